/*
 * Provides two SyncWaiter instances, each given a mapper that takes an item count out of a
 * SyncStatus; the themes waiter serves as the first strategy and the vibes waiter as the second.
 */
package app.di2

import app.strategy.StrategyProvider
import app.sync.SyncWaiter
import com.qualeren.sdk.SyncStatus

class SyncSources: StrategyProvider {

	val vibes = SyncWaiter(VibesMapper)
	val themes = SyncWaiter(KeyboardThemesMapper)

	override val firstStrategy: SyncWaiter
		get() = themes

	override val secondStrategy: SyncWaiter
		get() = vibes


	private object KeyboardThemesMapper : (SyncStatus) -> Int {

		override fun invoke(res: SyncStatus): Int = res.keyboardThemes.items
	}

	private object VibesMapper : (SyncStatus) -> Int {

		override fun invoke(res: SyncStatus): Int = res.vibes.items
	}

}
