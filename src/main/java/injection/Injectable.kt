package injection

/** Marks a fragment whose @Inject members the app's injector fills when it is attached. */
interface Injectable
