/*
 * Three string values; entityId is not a constructor parameter and starts at 0.
 */
package com.qualeren.sdk.internal.framework.database

class TagEntity(
    @JvmField val firstValue: String,
    @JvmField val secondValue: String,
    @JvmField val thirdValue: String,
) {
    @JvmField val entityId: Int = 0
}
