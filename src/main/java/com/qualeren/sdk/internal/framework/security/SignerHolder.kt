package com.qualeren.sdk.internal.framework.security

/**
 * Holds a reference to a signer
 */
class SignerHolder(val signer: MessageSigner)
