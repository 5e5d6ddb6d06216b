package providers

import android.content.Context
import cache.ItemCache
import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the social hub's feed database from the storage module and the context provider. */
internal class ItemCacheProvider(
    private val module: ItemCache,
    private val contextProvider: Provider<*>,
) : Factory<MiviLorDatabase> {

    override fun get(): MiviLorDatabase = module.provideDatabase(contextProvider.get() as Context)
}
