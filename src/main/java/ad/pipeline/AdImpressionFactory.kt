package ad.pipeline

import ce.c_2
import ce.e_2
import com.bumptech.glide.manager.g_2

class AdImpressionFactory(private val creativeType: e_2, private val session: AdErrorListener) :
    () -> c_2 {
    override fun invoke(): c_2 {
        val impressionOwner = session.impressionOwner
        g_2.i(creativeType, "CreativeType is null")
        // DEFINED_BY_JAVASCRIPT is always rejected here with IllegalArgumentException, whatever
        // the impression owner is.
        require(creativeType != e_2.DEFINED_BY_JAVASCRIPT) {
            "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript"
        }
        return c_2(creativeType, impressionOwner)
    }
}
