// Stand-in for the Nimbus ads SDK (com.adsbynimbus, Android); the registry here does not serve it.
// No ad server is called: every ad request ends in a "no fill" NimbusError through the listeners.
package com.adsbynimbus.openrtb.request

/** An ad size. */
class Format(@JvmField val w: Int, @JvmField val h: Int) {
    companion object {
        @JvmField val BANNER_320_50 = Format(320, 50)
        @JvmField val INTERSTITIAL_PORT = Format(320, 480)
        @JvmField val LETTERBOX = Format(300, 250)
    }
}

class Banner(@JvmField val w: Int, @JvmField val h: Int)

class Impression(@JvmField val ext: Extension) {
    @JvmField var banner: Banner? = null

    class Extension(@JvmField val position: String)
}

class Source(@JvmField val tid: String?) {
    @JvmField val ext: MutableMap<String, Any?> = LinkedHashMap()
}

class BidRequest(@JvmField val imp: Array<Impression>) {
    @JvmField var source: Source? = null
    @JvmField val ext: MutableMap<String, Any?> = LinkedHashMap()
}
