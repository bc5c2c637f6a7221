/*
 * Lazy value computed at most once under a lock. A volatile read of _value serves the fast path,
 * and a miss enters synchronized(lock), where the value is checked again before the initializer
 * runs.
 */
package functional

import java.io.Serializable

internal class SynchronizedLazyImpl<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
   private var initializer: (() -> T)? = initializer
   @Volatile
   private var _value: Any? = UNINITIALIZED_VALUE
   // the instance itself is the monitor unless a lock is supplied
   private val lock: Any = lock ?: this

   override val value: T
      get() {
         val currentValue = _value
         if (currentValue !== UNINITIALIZED_VALUE) {
            @Suppress("UNCHECKED_CAST")
            return currentValue as T
         }
         return synchronized(lock) {
            // The second check catches a value stored by a thread that held the lock first.
            val lockedValue = _value
            if (lockedValue !== UNINITIALIZED_VALUE) {
               @Suppress("UNCHECKED_CAST")
               lockedValue as T
            } else {
               // If the initializer throws, _value stays uninitialized and the initializer is
               // kept, so the next read retries.
               val typedValue = initializer!!()
               _value = typedValue
               initializer = null
               typedValue
            }
         }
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
