/*
 * SDK exception that can carry a message, a cause, or both.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep class MochaSdkException : Exception {
    constructor(message: String) : this(message, null)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable) : this(null, cause)
}
