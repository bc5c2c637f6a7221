/*
 * Factories for Lazy: the one-argument form always uses SynchronizedLazyImpl, and the mode form
 * picks one implementation for each LazyThreadSafetyMode.
 */
package functional

public fun <T> lazy(initializer: () -> T): Lazy<T> {
   return SynchronizedLazyImpl(initializer)
}

public fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
   return when (mode) {
      LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
      LazyThreadSafetyMode.PUBLICATION -> PublicationLazyImpl(initializer)
      LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
   }
}
