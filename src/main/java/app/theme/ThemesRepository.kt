/*
 * Keeps the keyboard's theme catalogue: bundled themes loaded from the keyboard config repository,
 * and themes published through the Mocha SDK that are downloaded, checksum-verified and imported
 * into the themes database. The repository watches SDK sync status and re-queues every SDK theme
 * when the synced theme data changes. Downloads already known in memory, in the database or in
 * flight are skipped. The current theme is resolved lazily from the "selected-theme" preference
 * and cached until applyTheme replaces it. Reactive entry points wrap coroutine helpers in RxJava
 * Single or Observable values for callers.
 */
package app.theme

import android.content.Context
import androidx.core.content.edit
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase
import com.qualeren.sdk.KeyboardTheme
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.SyncData
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeStateHandler
import app.themes2.BundledKeyboardTheme
import app.themes2.DownloadableKeyboardTheme
import app.themes2.KeyboardTheme2
import app.themes2.ResolvedThemeAttributes
import app.themes2.ThemeAttributes
import app.themes2.ThemeStoreContract
import app.themes2.UrlThemeStream
import logging.AppLogger
import gifs.providers.KeyboardConfigRepository
import util.DeviceUtils
import fragments.FragmentTransactions
import util.CursorUtil
import app.theme.ThemeColors.ThemeColorsFactory
import app.naming.StorageNames
import app.storage.LegacyStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import com.squareup.moshi.Moshi
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.EmptyCoroutineContext

class ThemesRepository(
    internal val context: Context,
    internal val moshi: Moshi,
    private val preferences: ThemePreferences,
    internal val database: ThemesDatabase,
    private val kbConfigRepository: KeyboardConfigRepository,
    internal val mainScope: CoroutineScope,
    internal val ioDispatcher: CoroutineDispatcher
): ThemeStoreContract {

    /**
     * Cache for getCurrentTheme; once set, the preference is not consulted again until applyTheme
     * overwrites it.
     */
    private var selectedTheme: BundledKeyboardTheme? = null
    /**
     * Starts empty and is filled asynchronously by init, so lookups and getThemeList made before
     * that load finishes see no bundled themes.
     */
    internal var themes: List<BundledKeyboardTheme> = emptyList()
    /**
     * Last synced theme data seen, so an unchanged sync status does not trigger a new download
     * pass.
     */
    private var lastSyncData : SyncData? = null
    internal var errorListener : ((ThemeDownloadState) -> Unit)? = null
    private val updateListeners: MutableList<() -> Unit> = mutableListOf()
    /**
     * Synchronized because downloads run concurrently on ioScope; ids are removed on success or in
     * notifyThemeDownloadError.
     */
    private val downloadingThemeIds: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf<String>())
    private val ioScope = CoroutineScope(ioDispatcher)
    /** Download progress goes to the same handler as the errors and successes (selectTheme). */
    internal val progressListener get() = errorListener

    /**
     * The three launches run independently with no ordering between cleanup, bundled-theme loading
     * and sync observation.
     */
    init {
        // Remove data left behind by the legacy theme repositories
        ioScope.launch {
            LegacyStorage.delete(context, StorageNames.of("DownloadableThemesRepo"))
            LegacyStorage.delete(context, StorageNames.of("SimpleKeyboardThemesRepo"))

            // getDir creates the directory if absent, so it exists for deleteRecursively even on a
            // fresh install.
            val dir: File = context.getDir("themes", Context.MODE_PRIVATE)
            dir.deleteRecursively()
        }

        ioScope.launch {
            themes = kbConfigRepository.loadThemes()
        }

        // observeForever needs the main thread, hence mainScope; the observer is never removed, so
        // it lives as long as the process.
        mainScope.launch {
            MochaSdk.syncStatusLiveData().observeForever { syncStatus ->
                if (syncStatus.keyboardThemes != lastSyncData) {
                    lastSyncData = syncStatus.keyboardThemes
                    AppLogger.info("queueAllThemesForDownload")
                    // Re-queueing every theme is cheap because downloadTheme returns early for
                    // themes already bundled, stored or downloading.
                    ioScope.launch {
                        MochaSdk.KeyboardThemes().getAllKeyboardThemes().forEach { downloadTheme(it) }
                    }
                }
            }
        }
    }

    /**
     * Lists SDK themes at version "4" that have no database row yet, mapped to downloadable
     * entries; the preview URL fills two constructor slots.
     */
    internal fun collectNewThemes(): ArrayList<DownloadableKeyboardTheme> {
        val kbSdk = MochaSdk.KeyboardThemes()
        val themes = kbSdk.getAllKeyboardThemes()

        return themes
            .filter { it.version == "4" }
            .filter { database.themeDao().getThemeById(it.id) == null }
            .map {
                DownloadableKeyboardTheme(
                    it.id,
                    it.urls.iconImage,
                    it.urls.previewImage,
                    it.urls.previewImage,
                    it.urls.theme,
                    it.checksum,
                    it.createdAt,
                    it.name,
                    it.sortOrder
                )
            } as ArrayList<DownloadableKeyboardTheme>
    }

    /** Queues [theme]'s archive download (the name the sync coroutine uses). */
    internal suspend fun queueThemeDownload(theme: KeyboardTheme) = downloadTheme(theme)

    internal suspend fun downloadTheme(theme: KeyboardTheme) {
        val themeId = theme.id

        // Cheap checks come first; a theme present in the bundled list or in the database is never
        // downloaded again.
        if (downloadingThemeIds.contains(themeId) ||
            themes.any { it.themeId == themeId } ||
            database.themeDao().getThemeById(themeId) != null) {
            return
        }

        val sdk = MochaSdk.KeyboardThemes()
        // Themes the SDK can no longer resolve by id are skipped silently.
        val sdkTheme = sdk.getKeyboardTheme(themeId) ?: return

        // Set.add returns false if another coroutine claimed this id after the contains check
        // above, so only one download per id proceeds.
        if (!downloadingThemeIds.add(themeId)) return
            AppLogger.info("queueThemeDownload queue theme: $themeId")

        // Temporary archive in the cache directory, deleted after import or failure.
        val zipFile = File.createTempFile("theme-", null, context.cacheDir)
        var error: Throwable? = null

        // Failures are captured by catch rather than thrown, so the collector sees progress while
        // the outcome is handled below.
        DownloadThemeCoroutine(
            ThemeStreamReader(UrlThemeStream(theme.urls.theme)),
            zipFile,
            theme.checksum,
            1024
        )
            .flow()
            .catch { error = it }
            .collect(ThemeDownloadProgressCollector(this, theme))

        val downloadError = error
        if (downloadError != null) {
            notifyThemeDownloadError(themeId, downloadError)
        } else {
            try {
                ThemeArchiveImporter(moshi, database).importTheme(sdkTheme, FileInputStream(zipFile))
                // The id leaves the in-flight set only after the import has written the theme to
                // the database, so a concurrent call is stopped by one check or the other.
                downloadingThemeIds.remove(themeId)
                mainScope.launch {
                    QueuedThemeDownload(this@ThemesRepository, theme).run()
                }
                AppLogger.info("queueThemeDownload success for ${themeId}")
            } catch (ex: Exception) {
                notifyThemeDownloadError(themeId, ex)
            }
        }
        // Runs on both the success and error paths.
        zipFile.delete()
    }

    /**
     * Reloads the current theme's attributes in place; the selection itself is unchanged.
     */
    override fun clearSelection() {
        getCurrentTheme().attributes?.reload()
    }

    /**
     * The handler receives download errors and, through progressListener, progress; only one
     * handler is kept at a time.
     */
    override fun selectTheme(callback: ThemeStateHandler?) {
        this.errorListener = callback
    }

    override fun getThemeByName(themeId: String): io.reactivex.Single<*> {
        return kotlinx.coroutines.rx2.rxSingle { GetThemeCoroutine(this@ThemesRepository, themeId)() }
    }

    /**
     * Only detaches the current handler.
     */
    override fun refreshThemes() {
        errorListener = null
    }

    override fun getThemeList(): io.reactivex.Single<List<BundledKeyboardTheme>> {
        return io.reactivex.Single.just(themes)
    }

    override fun isThemeSelected(theme: KeyboardTheme2): Boolean {
        return preferences.preferences.getString("selected-theme", null) == theme.id
    }

    /**
     * Two separate preference edits; listeners run synchronously, in registration order, after the
     * cache is replaced.
     */
    override fun applyTheme(theme: BundledKeyboardTheme, bordered: Boolean) {
        preferences.preferences.edit {
            putBoolean("selected-theme-bordered", bordered)
        }
        preferences.preferences.edit {
            putString("selected-theme", theme.themeId)
        }
        CursorUtil.themeChanged = true
        this.selectedTheme = theme
        updateListeners.forEach { it() }
    }

    /**
     * Throws if the resolved theme has null attributes.
     */
    override fun getThemeAttributes(): ThemeAttributes
        = getCurrentTheme().attributes!!

    /**
     * Resolution order: cached theme, database theme for the saved id, bundled theme with that id,
     * first bundled theme, then defaultTheme. Example: no saved id and bundled themes [A, B]
     * yields A, and "A" is written as the saved id.
     */
    override fun getCurrentTheme(): BundledKeyboardTheme {
        selectedTheme?.let { return it }
        val themeId = preferences.preferences.getString("selected-theme", null)
        var selected = themeId?.let { loadTheme(themeId) }
        if (selected == null) {
            selected = themes.firstOrNull { it.themeId == themeId }
        }
        if (selected != null) {
            selectedTheme = selected
            return selected
        }
        themes.firstOrNull()?.let {
            preferences.preferences.edit {
                putString("selected-theme", it.themeId)
            }
            selectedTheme = it
            return it
        }
        return defaultTheme
    }

    /**
     * Builds a theme from its database row, or returns null when no row exists.
     */
    internal fun loadTheme(id: String): BundledKeyboardTheme? {
        val themeEntity = database.themeDao().getThemeById(id) ?: return null
        val colors = ThemeColorsFactory.fromEntity(themeEntity)
        // Requires CursorUtil.component to be a ThemesComponentImpl; any other type raises
        // ClassCastException.
        val componentContext = (CursorUtil.component as ThemesComponentImpl).host.context
        FragmentTransactions.prepare(componentContext)
        val darkMode = DeviceUtils.isDarkMode(componentContext)
        val artwork = EntityThemeArtwork(context, themeEntity)
        val previewFactory = ThemePreviewFactory(context, darkMode, colors, artwork)
        val attributes = ThemePreviews(colors, previewFactory)
        // Attributes are reloaded before the theme is returned, so callers get resolved values.
        attributes.reload()
        return BundledKeyboardTheme(id, attributes)
    }

    override fun getDownloadState(): io.reactivex.Single<*> {
        return kotlinx.coroutines.rx2.rxSingle(ioDispatcher) { FeaturedThemesCoroutine(this@ThemesRepository)() }
    }

    override fun whenThemeDownloaded(callback: () -> Unit) {
        updateListeners.add(callback)
    }

    /**
     * Unregisters a callback added through whenThemeDownloaded; removal matches by reference, so a
     * different lambda instance is not removed.
     */
    override fun whenThemesReady(callback: () -> Unit) {
        updateListeners.remove(callback)
    }

    override fun getThemesFlow(): io.reactivex.Single<*> {
        return kotlinx.coroutines.rx2.rxSingle(ioDispatcher) { DownloadableThemesCoroutine(this@ThemesRepository)() }
    }

    override fun createDownloadJob(downloadableTheme: DownloadableKeyboardTheme, themeSource: UrlThemeStream): io.reactivex.Observable<*> {
        return DownloadThemeCoroutine2(this, downloadableTheme, themeSource)().asObservable(EmptyCoroutineContext)
    }

    override fun getPendingThemes(): io.reactivex.Single<List<BundledKeyboardTheme>> {
        return kotlinx.coroutines.rx2.rxSingle(ioDispatcher) { DownloadedThemesCoroutine(this@ThemesRepository)() }
    }

    /**
     * True only when borders are enabled globally and the last applied theme was applied as
     * bordered.
     */
    override fun isDownloading(): Boolean {
        return CursorUtil.bordersEnabled && preferences.preferences.getBoolean("selected-theme-bordered", false)
    }

    /**
     * Listener delivery happens on the main scope; clearing the id allows a later retry.
     */
    private fun notifyThemeDownloadError(themeId: String, th: Throwable) {
        AppLogger.error(th, "queueThemeDownload extract error for $themeId")
        downloadingThemeIds.remove(themeId)
        mainScope.launch {
            errorListener?.invoke( ThemeDownloadState.ThemeDownloadError(themeId, th) )
        }
    }

    /**
     * Fallback when neither the preference, the database nor the bundled list yields a theme.
     */
    companion object {
        @Deprecated("")
        val defaultTheme: BundledKeyboardTheme = BundledKeyboardTheme(
            "Default",
            ResolvedThemeAttributes().apply { reload() }
        )
    }
}
