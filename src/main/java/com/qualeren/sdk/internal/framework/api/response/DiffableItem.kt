package com.qualeren.sdk.internal.framework.api.response

/**
 * One item of a sync diff document: its uid and the operation ("insert", "update" or "delete")
 * that DiffParser sorts it by.
 */
interface DiffableItem {
    val uid: String?
    val diffOperation: String?
}
