package com.qualeren.sdk.internal.framework.security

/**
 * Signs messages with a private key and hands out the matching public key (X.509 encoded).
 */
interface MessageSigner {
    fun getPublicKey(): ByteArray

    fun sign(data: ByteArray): ByteArray

    /** Releases what the signer holds. */
    fun finalize()
}
