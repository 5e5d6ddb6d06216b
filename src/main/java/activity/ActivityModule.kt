package activity

/**
 * The module MonetisationProvider's flow binding is handed (SdkComponent passes its ComponentBuilder).
 */
interface ActivityModule
