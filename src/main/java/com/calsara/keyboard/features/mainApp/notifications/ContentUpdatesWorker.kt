/*
 * Decides, after each run of this background job, whether new sticker packs or featured themes
 * have appeared, and posts one notification about them. doWork injects the dependencies, checks
 * that the keyboard is enabled, and fetches the current pack and theme ids. It compares them with
 * the id sets saved in the "sync_triggers" preferences, then overwrites those sets. On the first
 * run it only seeds the saved sets and sets checked_initial_content. On later runs it picks one
 * message: a generic one when both lists grew, or one naming a single new pack or theme, with an
 * image from loadBitmap.
 */
package com.calsara.keyboard.features.mainApp.notifications

import app.activation.ActivationLauncher
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.core.content.edit
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.qualeren.sdk.Pack
import com.qualeren.sdk.featuredImageUrl
import com.jalbedor.keyboard.R
import data.DataSource
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import app.content.ContentKey as MainAppArgs
import app.content.ContentTab as MainAppTab
import notification.NotificationData
import notification.NotificationSender
import contentsync.SyncState
import app.themes2.ThemeStoreContract
import app.themes2.featuredThemes
import app.keyboard.collections.CollectionUtils2

class ContentUpdatesWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var dataSource: DataSource
    @Inject
    lateinit var notificationSender: NotificationSender
    @Inject
    lateinit var activationExtensions: ActivationLauncher
    @Inject
    lateinit var keyboardThemesRepo: ThemeStoreContract
    /**
     * Property initializers run before doWork injects anything, so this `context` is the
     * constructor parameter, which takes precedence over the lateinit field inside initializers.
     */
    val syncPreferences: SharedPreferences = context.getSharedPreferences(
        "sync_triggers",
        Context.MODE_PRIVATE
    )

    /**
     * A null url returns null without touching Glide. Otherwise submit() starts the load and get()
     * blocks the worker thread until it finishes. Any exception during the load gives null. The
     * finally block always clears the target, whether the load worked or failed.
     */
    fun loadBitmap(url: String?): Bitmap? = url?.let {
        val target = Glide.with(context)
            .asBitmap()
            .load(it)
            .submit()
        try {
            // The copy is made before clear() runs in finally, so the returned bitmap does not
            // belong to the cleared target. When the bitmap has no config, ARGB_8888 is used, and
            // the copy is immutable.
            target.get().let { bitmap -> bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false) }
        } catch (e: Exception) {
            null
        } finally {
            Glide.with(context).clear(target)
        }
    }

    override fun doWork(): Result {
        // This must run before any @Inject field is read, because lateinit fields throw until they
        // are assigned.
        SyncState.component.inject(this)

        if (!CollectionUtils2.initialized) {
            throw RuntimeException("VibesExtensions must be initialized first")
        }
        CollectionUtils2.component.createHelper()

        val enabledChecker = activationExtensions.enabledChecker()
        // This early return happens before the saved id sets are read or written. Content that
        // appears while the keyboard is disabled still counts as new on a later run.
        if (!enabledChecker.isInputMethodEnabled() || !enabledChecker.verifyKeyboardEnabled()) return Result.success()

        val checkedInitial = syncPreferences.getBoolean("checked_initial_content", false)

        val packs: List<Pack> = runBlocking { CollectionUtils2.fetchPacks() }
        val packIds = packs.map { it.id }.toSet()
        val storedPacks = syncPreferences.getStringSet("pack_ids", emptySet())!!
        // Take saved {a,b} and fetched {b,c}: diffedPacks is {c}, and the saved set becomes {b,c}.
        // Ids that disappeared are dropped, and c will not count as new again. Set subtraction
        // keeps the order of packIds, which follows the fetch order.
        val diffedPacks = packIds - storedPacks
        syncPreferences.edit { putStringSet("pack_ids", packIds) }

        val themes = keyboardThemesRepo.featuredThemes.blockingGet().sortedBy { it.priority }
        val themeIds = themes.map { it.id }.toSet()
        val storedThemes = syncPreferences.getStringSet("theme_ids", emptySet())!!
        val diffedThemes = themeIds - storedThemes
        syncPreferences.edit { putStringSet("theme_ids", themeIds) }

        // Only send the notification if this is a new update post-install
        if (checkedInitial && diffedPacks.isNotEmpty() && diffedThemes.isNotEmpty()) {
            // When both packs and themes are new, one general message opens the Home tab. All
            // three branches pass notificationId 2.
            val keyboardName = context.getString(R.string.mocha_keyboard_name)
            notificationSender.send(
                NotificationData(
                    title = context.getString(R.string.main_app_notifications_content, keyboardName),
                    intent = MainAppActivity.createIntent(context, MainAppTab.Home, null),
                    notificationId = 2
                )
            )
        } else if (checkedInitial && diffedPacks.isNotEmpty()) {
            // This picks the earliest new pack in fetch order. If no matching pack is found, the
            // job ends with success and sends nothing.
            val pack = packs.firstOrNull { it.id == diffedPacks.first() } ?: return Result.success()
            val id = pack.id
            val packName = pack.name
            val drawable = loadBitmap(pack.featuredImageUrl)
            notificationSender.send(
                NotificationData(
                    title = context.getString(R.string.main_app_notifications_sticker_pack_title, packName),
                    description = context.getString(R.string.main_app_notifications_sticker_pack_content),
                    bitmap = drawable,
                    intent = MainAppActivity.createIntent(context, MainAppTab.Stickers, MainAppArgs.StickersKey(id)),
                    notificationId = 2
                )
            )
        } else if (checkedInitial && diffedThemes.isNotEmpty()) {
            // The new theme first in priority order; diffedThemes holds ids of this list.
            val theme = themes.first { it.id in diffedThemes }
            val themeId = theme.id
            val drawable = loadBitmap(theme.previewUrl)
            val name = theme.name
            notificationSender.send(
                NotificationData(
                    title = context.getString(R.string.main_app_notifications_theme, name),
                    bitmap = drawable,
                    intent = MainAppActivity.createIntent(
                        context,
                        MainAppTab.Themes,
                        MainAppArgs.ThemesKey(MainAppArgs.ThemesKey.ThemeTarget.ThemeIdTarget(themeId))
                    ),
                    notificationId = 2
                )
            )
        }

        // The flag is set only after the first run has seeded both id sets, so that run never
        // notifies.
        if (!checkedInitial) {
            syncPreferences.edit { putBoolean("checked_initial_content", true) }
        }

        return Result.success()
    }

    companion object {
        init {
            // Touches the Kotlin class reference when the class loads
            ContentUpdatesWorker::class.simpleName
        }
    }
}
