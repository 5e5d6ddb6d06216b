package injection

/**
 * Marks a fragment whose @Inject members the app's injector fills when it is attached: it is an
 * [di.ActivationAwareFragment], the mark FragmentCallbacks injects by.
 */
interface Injectable : di.ActivationAwareFragment
