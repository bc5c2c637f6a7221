/*
 * createFailure wraps a Throwable in Result.Failure, and throwOnFailure rethrows it while letting
 * any other value pass.
 */
package functional

@PublishedApi
internal fun createFailure(exception: Throwable): Any {
   return Result.Failure(exception)
}

@PublishedApi
internal fun throwOnFailure(value: Any?) {
   if (value is Result.Failure) {
      throw value.exception
   }
}
