/*
 * Singleton two-argument function named loadFunction; invoking it calls e on the first argument
 * with the second.
 */
package metadata.deserialization

import ao.z_2
import gm.d_2
import `in`.h_2

internal object LoadFunctionReference : am.h_2(2), Function2<z_2, h_2, Any?> {
    override fun d(): d_2 = am.a0_2.a(z_2::class.java)

    override val name: String
        get() = "loadFunction"

    override fun e(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    /**
     * The result is returned as Any? to satisfy Function2's signature.
     */
    override fun invoke(p1: z_2, p2: h_2): Any? = p1.e(p2)
}
