package com.qualeren.sdk.adverts.di

/**
 * Declares no members, so implementing it adds no behaviour or obligations.
 */
interface AdvertsDiMarker
