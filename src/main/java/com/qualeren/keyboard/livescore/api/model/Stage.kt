package com.qualeren.keyboard.livescore.api.model

import com.google.gson.annotations.SerializedName

/**
 * The competition stage a fixture belongs to ("League", "Round of 16", ...).
 */
data class Stage(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,
)
