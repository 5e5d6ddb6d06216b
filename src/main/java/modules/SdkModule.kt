package modules

/**
 * The module SdkComponent's factories are handed (MochaSdk.start passes a ComponentBuilder).
 */
interface SdkModule
