package com.qualeren.sdk

import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import fragments.FragmentTransactions
import com.qualeren.sdk.events.SdkSearchPerformedEvent
import com.qualeren.sdk.internal.di.component.AppComponent
import com.qualeren.sdk.internal.framework.di.SdkComponent
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository
import com.qualeren.sdk.internal.repository.conversations.Conversation
import com.qualeren.sdk.internal.repository.conversations.ConversationCache
import com.qualeren.sdk.internal.repository.conversations.ConversationLastUpdatedComparator
import com.qualeren.sdk.internal.repository.ime.ImeKeyboardContextResolver
import com.qualeren.sdk.internal.repository.search.SearchController
import di.modules.AppComponents
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.AppLogger
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Entry point to search. It also exposes the [searchResultsLiveData]
 * which emits once your [Search] executes. To make a search request, simply call the method [search] on this object.
 *
 * Conversations can be tracked with [updateConversation] and searched again with [matchConversation].
 */
@Keep
@Suppress("unused", "TooManyFunctions")
class MochaSdkSearch internal constructor() {
    internal lateinit var searchRepository: SearchController
    internal lateinit var imeRepository: ImeKeyboardContextResolver
    internal lateinit var conversationsRepository: ConversationCache
    internal lateinit var clientConfigRepository: ClientConfigRepository
    internal lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Adds a custom rule to the resolver.
     * @param rule rule that is being added
     */
    fun addKeyboardContextRule(rule: KeyboardContextRule) {
        // Rules are added on every call with no duplicate check.
        imeRepository.imeContext.rules.add(rule)
    }

    /**
     * Clear the results for the given channel. This has no effect on internal conversation cache.
     */
    @JvmOverloads
    fun clear(channel: SearchChannel = SearchChannel.defaultChannel) {
        searchRepository.emitEmptyResults(channel)
    }

    /**
     * Sets the maximum size of the internal conversation cache.
     * The value is clamped to the range 5..100.
     * @param maxSize sets how many words long the conversation should be kept in local cache
     */
    @SuppressWarnings("MagicNumber")
    fun configureConversations(maxSize: Int) {
        conversationsRepository.maxSize =
            when {
                // Out-of-range values are clamped rather than rejected: 3 becomes 5, 250 becomes
                // 100, and 40 stays 40.
                maxSize > 100 -> 100
                maxSize < 5 -> 5
                else -> maxSize
            }
    }

    /**
     * Emitter for the text submitted when the submit key is pressed.
     */
    val onSubmitPressedEmitter: MutableSharedFlow<String> get() {
        return (AppComponents.framework as SdkComponent).onSubmitPressedEmitter.get()
    }

    /**
     * Emits the search results.
     */
    fun searchResultsLiveData(): LiveData<SearchResults> {
        return searchRepository.results
    }

    suspend fun searchVibes(type: Vibe.Type, query: String): List<Vibe> {
        return withContext(ioDispatcher) {
            AppLogger.logger.log("searchVibes: $type for $query")
            // Suspends until the search callback fires. That callback must fire exactly once,
            // because a second resume throws IllegalStateException.
            suspendCoroutine { continuation ->
                search(Search(query, SearchChannel.vibesChannel).vibes(type)) { result ->
                    continuation.resume(result.results.filterIsInstance<Vibe>())
                }
            }
        }
    }

    /**
     * overrides default channel
     */
    fun setDefaultChannel(channel: SearchChannel = SearchChannel.defaultChannel) {
        // Only the channel name is stored.
        clientConfigRepository.preferences.channelOverride.set(channel.name)
    }

    /**
     * Update the keyboard based on input type information.
     * @param editorInfo information from the keyboard
     */
    @SuppressWarnings("MethodOverloading")
    fun updateEditorInfo(editorInfo: EditorInfo?): KeyboardContext {
        return imeRepository.resolveContext(editorInfo)
    }

    /**
     * Searches again with the words cached for the conversation identified by id
     * @param conversationId Identifier of the conversation
     * @param search will be applied to the current conversation cache
     * @param callback results handler
     */
    @JvmOverloads
    fun matchConversation(conversationId: String, search: Search, callback: ((SearchResults) -> Unit)? = null) {
        val conversations = conversationsRepository
        // Expired conversations are evicted before the lookup so stale words are never searched.
        // An unknown id does nothing and the callback is never called.
        conversations.evictExpired()
        conversations.entries[conversationId]?.let { conversation ->
            val words = conversation.words.toList()
            // The search text is replaced by the cached words joined with single spaces, so ["hi",
            // "there"] gives "hi there".
            val conversationSearch = search.clone().text(words.joinToString(" "))
            searchRepository.search(conversationSearch, callback)
        }
    }

    /**
     * Searches for vibes matching these search parameters.
     *
     * @param search Filters, and the text query.
     * @param callback handler, defaults to null but returns vibes found
     */
    @JvmOverloads
    fun search(search: Search, callback: ((SearchResults) -> Unit)? = null) {
        // The context is resolved from this search's editorInfo before the search is issued.
        imeRepository.resolveContext(search.editorInfo)
        searchRepository.search(search, callback)
        // Empty or whitespace-only text is searched but not tracked as a performed search.
        if (!search.text.isBlank()) {
            FragmentTransactions.getFrameworkTracker().trackEvent(SdkSearchPerformedEvent())
        }
    }

    /** Updates the internal conversations
     *  @param conversationId needed to update an conversation
     *  @param text message text that has been inserted by the user
     *  @param nextSearch optional alternative search. If not @null mochaSdkSearch will automatically call next search
     */
    @JvmOverloads
    fun updateConversation(conversationId: String, text: String, nextSearch: Search? = null) {
        with(conversationsRepository) {
            val query = searchQueryAdapter.parseQuery(text)
            // An unseen id starts a new conversation.
            val conversation = entries.getOrPut(conversationId) { Conversation(conversationId) }
            // maxSize limits the number of words kept per conversation.
            conversation.addAndTrim(query.terms, maxSize)
            conversation.lastUpdated = System.currentTimeMillis()
            // Eviction runs after the timestamp update, so the conversation just touched is judged
            // with its new time.
            evictExpired()
            // Trim the cache to the configured maximum number of entries
            if (entries.size > host.maxItems) {
                // Entries are ordered by ConversationLastUpdatedComparator and only the first
                // host.maxItems are kept. With maxItems 10 and 12 entries, the last two after
                // sorting are dropped.
                val s = entries.map { it.toPair() }
                    .sortedWith(ConversationLastUpdatedComparator())
                val sorted = s.take(host.maxItems).toMap()
                entries.clear()
                entries.putAll(sorted)
            }
        }
        // The follow-up search gets no callback.
        nextSearch?.let { matchConversation(conversationId, it) }
    }

    init {
        // Throws ClassCastException if AppComponents.repository is not an AppComponent.
        val appComponent = AppComponents.repository as AppComponent
        searchRepository = appComponent.searchRepository.get()
        imeRepository = appComponent.imeRepository.get()
        conversationsRepository = appComponent.conversationsRepository.get()
        clientConfigRepository = appComponent.clientConfigRepository.get()
        ioDispatcher = appComponent.ioDispatcher.get()
    }

    companion object
}
