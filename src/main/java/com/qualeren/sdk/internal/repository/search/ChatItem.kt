package com.qualeren.sdk.internal.repository.search

import android.database.Cursor

/** Column position of the suggestion rows' uid (the suggestion text), resolved once per cursor. */
internal class ChatItem(cursor: Cursor) {
    val uidIndex = cursor.getColumnIndexOrThrow("uid")
}
