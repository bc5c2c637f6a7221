/*
 * Inline wrapper whose value is either a success value or a Failure carrying a Throwable.
 * isFailure and exceptionOrNull tell the two apart, and exceptionOrNull returns null for a
 * success. Failure equality and hash depend only on the wrapped exception.
 */
package functional

import java.io.Serializable

@JvmInline
public value class Result @PublishedApi internal constructor(internal val value: Any?) : Serializable {

   public val isFailure: Boolean
      get() = value is Failure

   public fun exceptionOrNull(): Throwable? {
      return when (value) {
         is Failure -> value.exception
         else -> null
      }
   }

   public companion object

   @PublishedApi
   internal class Failure(@JvmField val exception: Throwable) : Serializable {

      public override fun equals(other: Any?): Boolean {
         return other is Failure && exception == other.exception
      }

      public override fun hashCode(): Int {
         return this.exception.hashCode()
      }

      public override fun toString(): String {
         return "Failure($exception)"
      }
   }
}
