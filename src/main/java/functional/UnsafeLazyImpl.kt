/*
 * Lazy value with no synchronization: the first read runs the initializer, stores the result and
 * drops the initializer, so concurrent first reads may each run it.
 */
package functional

import java.io.Serializable

internal class UnsafeLazyImpl<T>(initializer: () -> T) : Lazy<T>, Serializable {
   private var initializer: (() -> T)? = initializer
   private var _value: Any? = UNINITIALIZED_VALUE

   override val value: T
      get() {
         if (_value === UNINITIALIZED_VALUE) {
            // If the initializer throws, nothing is stored and a later read retries.
            _value = initializer!!()
            initializer = null
         }
         @Suppress("UNCHECKED_CAST")
         return _value as T
      }

   public override fun isInitialized(): Boolean {
      return this._value !== UNINITIALIZED_VALUE
   }

   public override fun toString(): String {
      return if (this.isInitialized()) {
         this.value.toString()
      } else {
         "Lazy value not initialized yet."
      }
   }
}
