package di

/**
 * Marks an activity or fragment that takes part in injection: AppInitializer injects such
 * activities and registers FragmentCallbacks for their fragments, and the activation screens set
 * up such fragments when they attach.
 */
interface ActivationAwareFragment
