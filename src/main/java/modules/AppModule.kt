package modules

/**
 * The module the repository and sync components' factories are handed (MochaSdk.start passes an
 * AppComponents instance).
 */
interface AppModule
