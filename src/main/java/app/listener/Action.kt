/*
 * An operation that can be performed and also receives permission callbacks.
 */
package app.listener

import app.permissions.PermissionCallback

internal interface Action : PermissionCallback {
    fun perform()
}
