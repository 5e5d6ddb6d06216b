package com.qualeren.sdk.internal.repository.search

/**
 * The search entry point that MochaSdkSearch and the search widget hold: a [SearchRepository].
 */
internal class SearchController : SearchRepository()
