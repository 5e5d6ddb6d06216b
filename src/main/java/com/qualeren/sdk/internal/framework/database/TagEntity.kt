package com.qualeren.sdk.internal.framework.database

class TagEntity(
    val firstValue: String,
    val secondValue: String,
    val thirdValue: String,
) {
    /**
     * entityId is not a constructor parameter, so every TagEntity carries 0 here.
     */
    val entityId: Int = 0
}
