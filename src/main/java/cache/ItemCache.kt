package cache

import android.content.Context
import androidx.room.Room
import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase

/**
 * The social hub's storage module: builds the feed database that [providers.ItemCacheProvider] hands
 * to the hub's cache.
 */
class ItemCache {

    internal fun provideDatabase(context: Context): MiviLorDatabase =
        Room.databaseBuilder(context, MiviLorDatabase::class.java, "mivilor.db").build()
}
