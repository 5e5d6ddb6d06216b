package androidx.activity

/**
 * The module object MochaSdk.start hands the wallet component; its API factories (ApiValueProvider,
 * ApiServiceProvider_Factory, WalletServiceFactory) keep it without reading anything from it.
 */
class n_2 {
    companion object
}
