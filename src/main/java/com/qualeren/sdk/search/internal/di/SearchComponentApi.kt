package com.qualeren.sdk.search.internal.di

/** The search widget's Dagger component (SearchComponent), as AppComponents.searchWidget holds it. */
interface SearchComponentApi
