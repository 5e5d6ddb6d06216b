package app.permissions

/** Something to run once a permission request has been answered (see app.listener.Action). */
interface PermissionCallback
