/*
 * Adapts a lambda into a LiveData Observer that passes each value through unchanged. Two instances
 * are equal, and hash alike, exactly when they wrap equal functions.
 */
package cn.zaltalia.app.ui.industrial

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将回调函数包装为 LiveData 的 Observer
 */
internal class LeaseObserver internal constructor(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * 回调方法的声明
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality is decided only by the wrapped function, so the wrapper object's identity does not
     * matter.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
