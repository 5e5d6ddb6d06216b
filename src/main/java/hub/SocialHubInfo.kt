package hub

/**
 * The search widget's Dagger module: SearchComponent's module, which its merged factories
 * (ModuleProvider, ModuleKindProvider, ComponentFactory, ...) are handed.
 */
class SocialHubInfo
