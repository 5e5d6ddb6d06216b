package com.qualeren.sdk

import androidx.annotation.Keep

/** Sync status details for each synced data list. */
@Keep
data class SyncStatus(
  val adverts: SyncData,
  val banners: SyncData,
  val brands: SyncData,
  val brandsKeywords: SyncData,
  val clientConfig: SyncData,
  val filterWords: SyncData,
  val keyboardThemes: SyncData,
  val products: SyncData,
  val productsKeywords: SyncData,
  val quickLinks: SyncData,
  val triggers: SyncData,
  val suggestions: SyncData,
  val vibes: SyncData,
)
