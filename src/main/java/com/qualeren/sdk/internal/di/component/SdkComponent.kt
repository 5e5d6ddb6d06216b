/*
 * Names the repositories that MochaSdk and its MochaSdk* entry points take from the repositories'
 * component. Each member is a javax.inject Provider, so a caller asks for the instance when it
 * needs one instead of holding it from construction. Whether get returns a shared or a fresh
 * object is decided by the component's bindings, not by this interface.
 */
package com.qualeren.sdk.internal.di.component

import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository
import com.qualeren.sdk.internal.repository.conversations.ConversationCache
import com.qualeren.sdk.internal.repository.ime.ImeKeyboardContextResolver
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeRepository
import com.qualeren.sdk.internal.repository.location.LocationRepository
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import com.qualeren.sdk.internal.repository.search.SearchController
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The repositories' component (AppComponent) as MochaSdk and its MochaSdk* entry points read it:
 * each repository under the name those callers use.
 */
internal interface SdkComponent {
    val quickLinksRepository: Provider<QuickLinksRepository>
    val searchRepository: Provider<SearchController>
    val monetisationRepository: Provider<MonetisationRepository>
    val locationRepository: Provider<LocationRepository>
    val imeRepository: Provider<ImeKeyboardContextResolver>
    val conversationsRepository: Provider<ConversationCache>
    val clientConfigRepository: Provider<ClientConfigRepository>
    /**
     * The coroutine dispatcher, handed out through a Provider like the repositories.
     */
    val ioDispatcher: Provider<CoroutineDispatcher>
    val keyboardThemesRepositoryProvider: Provider<KeyboardThemeRepository>
}
