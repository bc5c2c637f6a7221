/*
 * Wraps a lambda as a LiveData Observer that forwards every new value to it. Equality and hash
 * code follow the wrapped function, so two wrappers around one function compare equal.
 */
package cn.zaltalia.app.ui.industrial

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将回调函数包装为 LiveData 的 Observer
 */
internal class LeaseListObserver internal constructor(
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
     * Any Observer that is also a FunctionAdapter matches when its delegate equals this one's,
     * whatever its concrete class.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
