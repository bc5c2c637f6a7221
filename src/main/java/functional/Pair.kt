/*
 * Serializable two-field data class that prints itself as (first, second).
 */
package functional

import java.io.Serializable

public data class Pair<A, B>(
   public val first: A,
   public val second: B
) : Serializable {
   public override fun toString(): String {
      return "($first, $second)"
   }
}
