/*
 * Singleton Boolean callback that always reports true, matching ModelBundle.initialize's parameter
 * type.
 */
package com.qualeren.sdk.ml.internal.framework

internal object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
