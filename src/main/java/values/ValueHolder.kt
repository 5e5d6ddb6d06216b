package values

/**
 * Holds one configuration value for the keyboard's ad DI graph (KeyboardComponent's config holder;
 * MochaSdk builds it as AdmobArgs(admobConfig, 3)). SwitchingProvider id 0 reads [value].
 */
class ValueHolder(@JvmField val value: Any?, @JvmField val flags: Int)
