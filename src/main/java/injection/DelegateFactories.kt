package injection

import dagger.internal.DelegateFactory
import javax.inject.Provider

/**
 * The provider a module's DelegateFactory stands for (LazyProviders reads the keyboard module's
 * panel sets through it); get() hands on to the delegate set in the module's constructor.
 */
fun <T> DelegateFactory<T>.getInjected(): Provider<T> = this
