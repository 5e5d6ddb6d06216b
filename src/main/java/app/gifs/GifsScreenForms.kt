package app.gifs

import app.emoji2.BaseVibesPresenter
import app.emoji2.SpacingMode
import app.network.NetworkMonitor
import app.themes2.ThemeAttributes
import app.util.ComponentProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import vibes.VibesScreenPresenter

/*
 * The property forms the GIF panel's presenter reads, joined to the calls that answer them.
 */

internal val NetworkMonitor.isConnected: Boolean get() = isConnected()

/** The main-thread scheduler. */
internal val ComponentProvider.component: Scheduler get() = getComponent()

/** The background scheduler. */
internal val ComponentProvider.session: Scheduler get() = getSession()

/** The presenter's subscriptions, released with it. */
internal val VibesScreenPresenter.disposables: CompositeDisposable get() = disposables()

/** The tint of the panel's icons and the GIF provider's attribution. */
internal val ThemeAttributes.iconTint: Int get() = toolbarItemsColor

/** Lays the panel's content out with [mode]'s spacing. */
internal fun BaseVibesPresenter<*, *>.setState(mode: SpacingMode) = createContentViews(mode)
