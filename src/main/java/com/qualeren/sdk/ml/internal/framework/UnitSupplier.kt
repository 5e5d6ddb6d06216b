/*
 * Singleton no-op callback, matching the parameter type of ModelBundle.deinitialize.
 */
package com.qualeren.sdk.ml.internal.framework

internal object UnitSupplier : () -> Unit {
    override fun invoke() {}
}
