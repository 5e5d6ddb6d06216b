/*
 * Imports a downloaded theme archive into the themes database. importTheme walks the zip entries
 * once, copying the bytes of three fixed image entries and parsing the first theme from the JSON
 * entry; any other entry is skipped. After the stream is closed, it requires all four parts. It
 * then builds one ThemeEntity from the KeyboardTheme's identity fields, the parsed colours and the
 * raw image bytes, and inserts it through the DAO.
 */
package app.theme

import android.graphics.Color
import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase
import com.qualeren.sdk.KeyboardTheme
import com.qualeren.sdk.MochaSdkException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okio.buffer
import okio.source
import themes.store.ThemeEntity
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.util.zip.ZipInputStream

class ThemeArchiveImporter(private val moshi: Moshi, private val database: ThemesDatabase) {

    fun importTheme(kbTheme: KeyboardTheme, archive: FileInputStream) {
        val zipStream = ZipInputStream(archive)
        var config: KeyboardConfigTheme? = null
        var iconRaw: ByteArray? = null
        var portraitRaw: ByteArray? = null
        var landscapeRaw: ByteArray? = null
        zipStream.use {
            // The sequence ends at the first null from ZipEntrySupplier, which happens when the
            // archive has no more entries. Each step moves the stream to the next entry.
            generateSequence(ZipEntrySupplier(zipStream)).forEach {
                // Accepts names with one leading slash, so '/KBThemes.json' matches like
                // 'KBThemes.json'. Entries inside subfolders never match.
                val fileName = if (it.name.startsWith("/")) it.name.substring(1) else it.name
                when (fileName) {
                    "kb_toolbar_items_logo_icon_0.png" -> {
                        val iconBytes = ByteArrayOutputStream()
                        // ZipInputStream reads only to the end of the current entry, so this
                        // copies just this file. A repeated name overwrites the earlier bytes.
                        zipStream.copyTo(iconBytes)
                        iconRaw = iconBytes.toByteArray()
                    }
                    "kb_wallpaper_portrait_image_0.png" -> {
                        val portraitBytes = ByteArrayOutputStream()
                        zipStream.copyTo(portraitBytes)
                        portraitRaw = portraitBytes.toByteArray()
                    }
                    "kb_wallpaper_landscape_image_0.png" -> {
                        val landscapeBytes = ByteArrayOutputStream()
                        zipStream.copyTo(landscapeBytes)
                        landscapeRaw = landscapeBytes.toByteArray()
                    }
                    "KBThemes.json" -> {
                        val jsonAdapter = moshi.adapter<List<KeyboardConfigTheme>>(Types.newParameterizedType(MutableList::class.java, KeyboardConfigTheme::class.java))
                        val source = zipStream.source().buffer()
                        // The JSON holds a list of themes and only the first is kept. An empty
                        // list or a null result leaves config null, which fails below.
                        config = jsonAdapter.fromJson(source)?.firstOrNull()
                    }
                }
            }
        }
        // The checks run in this order, so the first missing part in this order is the only one
        // reported.
        val themeConfig = config ?: throw MochaSdkException("Error extracting theme config")
        val iconRawFin = iconRaw ?: throw MochaSdkException("Error extracting theme icon")
        val portraitRawFin = portraitRaw ?: throw MochaSdkException("Error extracting theme portrait wallpaper")
        val landscapeRawFin = landscapeRaw ?: throw MochaSdkException("Error extracting theme landscape wallpaper")
        // Every colour comes from the config through parseColorOrBlack, so unset colours are
        // stored as black rather than as the defaults fromConfig would use.
        database.themeDao().insert(
            ThemeEntity(
                id = kbTheme.id,
                version = kbTheme.version,
                position = kbTheme.sortOrder,
                createdAt = kbTheme.createdAt,
                name = kbTheme.name,
                toolbarItemsColor = themeConfig.toolbarItemsColor.parseColorOrBlack(),
                toolbarActiveItemColor = themeConfig.toolbarActiveItemColor.parseColorOrBlack(),
                toolbarBackgroundColor = themeConfig.toolbarBgColor.parseColorOrBlack(),
                mainElementsColor = themeConfig.mainElementsColor.parseColorOrBlack(),
                secondaryElementsColor = themeConfig.secondaryElementsColor.parseColorOrBlack(),
                miscElementsColor = themeConfig.miscElementsColor.parseColorOrBlack(),
                keyBordersBackgroundColor = themeConfig.keyBordersBgColor.parseColorOrBlack(),
                keyBordersTextColor = themeConfig.keyBordersTextColor.parseColorOrBlack(),
                noKeyBordersTextColor = themeConfig.noKeyBordersTextColor.parseColorOrBlack(),
                neutralStatusColor = themeConfig.neutralStatusColor.parseColorOrBlack(),
                goodStatusColor = themeConfig.goodStatusColor.parseColorOrBlack(),
                warningStatusColor = themeConfig.warningStatusColor.parseColorOrBlack(),
                badStatusColor = themeConfig.badStatusColor.parseColorOrBlack(),
                mainColorForegroundColor = themeConfig.mainColorForegroundColor.parseColorOrBlack(),
                keyboardBackgroundColor = themeConfig.keyboardBackgroundColor.parseColorOrBlack(),
                keyboardCardsColor = themeConfig.keyboardCardsColor.parseColorOrBlack(),
                abcItemsColor = themeConfig.abcItemsColor.parseColorOrBlack(),
                abcBarBackgroundColor = themeConfig.abcBarBackgroundColor.parseColorOrBlack(),
                keyboardTextColor = themeConfig.keyboardTextColor.parseColorOrBlack(),
                icon = iconRawFin,
                portrait = portraitRawFin,
                landscape = landscapeRawFin)
        )
    }

    /**
     * Null gives opaque black. Any other string goes to Color.parseColor unchanged, which throws
     * IllegalArgumentException for an unknown format and keeps any alpha given in '#AARRGGBB'.
     */
    fun String?.parseColorOrBlack() = if (this != null) Color.parseColor(this) else 0xFF000000.toInt()
}
