/*
 * Records a suppressed exception via IMPLEMENTATIONS unless it is the receiver itself.
 */
package functional

import platform.IMPLEMENTATIONS

public fun Throwable.addSuppressed(exception: Throwable) {
   if (this !== exception) {
      IMPLEMENTATIONS.addSuppressed(this, exception)
   }
}
