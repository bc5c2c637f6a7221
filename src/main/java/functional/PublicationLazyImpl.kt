/*
 * Lazy value whose initializer may run on several threads at once, while only the first stored
 * result is published. Reads check b first; on a miss the initializer runs, and a compare-and-set
 * on b through valueUpdater decides which result wins.
 */
package functional

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class PublicationLazyImpl<T>(initializer: () -> T) : Lazy<T>, Serializable {
   @Volatile
   private var initializer: (() -> T)? = initializer
   // valueUpdater resolves this field by its name
   @Volatile
   private var b: Any? = UNINITIALIZED_VALUE
   private val finalValue: Any? = UNINITIALIZED_VALUE

   override val value: T
      get() {
         val currentValue = b
         if (currentValue !== UNINITIALIZED_VALUE) {
            @Suppress("UNCHECKED_CAST")
            return currentValue as T
         }
         val initializerValue = initializer
         if (initializerValue != null) {
            val newValue = initializerValue()
            // Only the thread whose CAS moves b away from UNINITIALIZED_VALUE drops the
            // initializer; losers discard their own computed value.
            if (valueUpdater.compareAndSet(this, UNINITIALIZED_VALUE, newValue)) {
               initializer = null
               return newValue
            }
         }
         // Reached when the CAS lost or the initializer was already null, and in both cases b has
         // been stored by another thread.
         @Suppress("UNCHECKED_CAST")
         return b as T
      }

   public override fun isInitialized(): Boolean {
      return this.b !== UNINITIALIZED_VALUE
   }

   public override fun toString(): String {
      return if (this.isInitialized()) {
         this.value.toString()
      } else {
         "Lazy value not initialized yet."
      }
   }

   companion object {
      private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
         PublicationLazyImpl::class.java, Any::class.java, "b"
      )
   }
}
