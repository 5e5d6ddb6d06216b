/*
 * Builds the SDK's search stack by hand: Moshi with the SDK's adapters, encrypted SdkPreferences,
 * the mocha.db session holder and a SearchContext over it. It then stores one filter word and
 * parses two queries on a worker thread. The checks cover which words become terms and whether the
 * censored flag is set.
 */
package com.qualeren.sdk.internal.repository.search

import android.app.Application
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.qualeren.sdk.internal.framework.api.response.ApiTriggerConditionContextContextAdapter
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.data.StopwordLoader
import com.qualeren.sdk.internal.framework.database.DatabaseConverters
import com.qualeren.sdk.internal.framework.database.FilterWordEntity
import com.qualeren.sdk.internal.framework.database.di.DatabaseComponent
import com.squareup.moshi.Moshi
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Search text is split into terms, and a word that sync stored as censored is left out and flagged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchQueryAdapterTest {

    @Test
    fun censoredWordsAreLeftOutAndFlagged() {
        // MasterKey and EncryptedSharedPreferences use the Android key store, so the provider must
        // be installed before either is built.
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(LocalDateTimeJsonAdapter()).add(ApiTriggerConditionContextContextAdapter())
            .add(ApiImplementationConfigAdapter()).build()
        // This is a static assignment, made before the DatabaseComponent below is built.
        DatabaseConverters.moshi = moshi
        val key = MasterKey.Builder(app).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        val prefs = SdkPreferences(moshi, EncryptedSharedPreferences.create(app, "mocha_preferences", key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM) as EncryptedSharedPreferences)
        // The same holder backs both the filter-word insert and the adapter's SearchContext, so
        // the word stored below is the one parseQuery sees.
        val holder = DatabaseComponent(app, prefs, File(app.noBackupFilesDir, "mocha.db").path).sessionProvider.get()
        val adapter = SearchQueryAdapter(SearchContext(StopwordLoader(app), holder))

        // These are written on the worker thread and read after join(), which also makes the
        // writes visible here.
        var clean: SearchQuery? = null
        var censored: SearchQuery? = null
        // mocha.db may not be opened on the main thread.
        Thread {
            holder.database.filterWordDao().insert(arrayListOf(FilterWordEntity(name = "darn", diffUid = "w1")))
            // "Coffee, coffee shops!" loses its case and punctuation and its repeated word, giving
            // the terms coffee and shops with no censored flag.
            clean = adapter.parseQuery("Coffee, coffee shops!")
            // "darn" matches the stored filter word, so only coffee is left in allWords and
            // hasCensoredWords is true.
            censored = adapter.parseQuery("darn Coffee")
        }.apply { start(); join() }

        println("parsed: $clean / $censored")
        assertEquals(setOf("coffee", "shops"), clean!!.terms)
        assertEquals(false, clean!!.hasCensoredWords)
        assertEquals(setOf("coffee"), censored!!.allWords)
        assertTrue(censored!!.hasCensoredWords)
    }
}
