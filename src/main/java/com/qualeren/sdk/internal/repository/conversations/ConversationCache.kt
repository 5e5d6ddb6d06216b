/*
 * Keeps conversations by key in insertion order and removes those not updated within the
 * configured retention. It also builds a search query adapter from the SDK component's app state
 * and settings.
 */
package com.qualeren.sdk.internal.repository.conversations

import com.qualeren.sdk.internal.CacheConfig
import com.qualeren.sdk.internal.repository.search.SearchContext
import com.qualeren.sdk.internal.repository.search.SearchQueryAdapter
import com.qualeren.sdk.internal.framework.di.SdkComponent
import di.modules.AppComponents
import java.util.LinkedHashMap

internal class ConversationCache(val host: CacheConfig) {

	var maxSize = 25

	private val maxAgeMillis = host.retention.toMillis()
	val entries = LinkedHashMap<String, Conversation>()
	private var searcher: SearchQueryAdapter

	init {
		val sdkComponent = AppComponents.framework
		val dependencies = sdkComponent as SdkComponent

		searcher = SearchQueryAdapter(
			SearchContext(
				dependencies.appStateProvider.get(), dependencies.settings
			)
		)
	}

	fun evictExpired() {
		val iterator = entries.iterator()
		while (iterator.hasNext()) {
			val (_, candidate) = iterator.next()
			// An entry expires once now reaches lastUpdated plus the retention. With 10 minutes of
			// retention, a conversation updated exactly 10 minutes ago is removed.
			val ageExceeded = System.currentTimeMillis() >= candidate.lastUpdated + maxAgeMillis

			if (ageExceeded) {
				// Removing through the iterator avoids a ConcurrentModificationException while
				// walking the map.
				iterator.remove()
			}
		}
	}

	/** MochaSdkSearch's name for the parser of conversation text. */
	val searchQueryAdapter: SearchQueryAdapter get() = searcher
}
