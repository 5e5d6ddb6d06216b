package vibes

import android.view.inputmethod.EditorInfo
import app.keyboard.ui2.KeyboardEditor

/** The field being typed into (the vibes screens read it to resolve what the field accepts). */
internal val KeyboardEditor.editorInfo: EditorInfo? get() = currentEditorInfo()

/** Shows [items] in the panel's list (renderItems), as the vibes presenter hands them over. */
internal fun app.emoji2.VibesScreen<VibeItem>.submitItems(items: List<VibeItem>) = renderItems(items)

/** The keyboard's text colour, as the vibes views read it. */
internal val app.themes2.ThemeAttributes.textColor: Int get() = keyboardTextColor

/** The colour dividers are drawn from (the keyboard's text colour, faded by the caller). */
internal val app.themes2.ThemeAttributes.dividerColor: Int get() = keyboardTextColor

/** The keyboard's background drawable, in the property form the vibes views read. */
internal val di.providers.BackgroundStyles.backgroundDrawable: android.graphics.drawable.Drawable?
    get() = backgroundDrawable()

/** The panel's view parameters (getParams), in the property form the view handler reads. */
internal val app.keyboard.di.KeyboardPresenter<VibeItem, VibeViewTypeParams>.params: VibeViewTypeParams?
    get() = getParams()

/** The image of the bottom-right button (the GIF provider's attribution). */
internal val VibeViewTypeParams.bottomRightImage: android.graphics.drawable.Drawable get() = bottomRightImageDrawable

/** The abc bar's active item colour, in property form. */
internal val di.providers.ActiveItemStyles.activeItemColor: Int get() = activeItemColor()

/** Takes the long-press full-screen preview off the keyboard. */
internal fun app.keyboard.ui2.KeyboardViews.hideOverlay() = detachFullScreenView()

/** The long-press preview's image. */
internal val com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesFullScreenPreviewBinding.vibe: android.widget.ImageView
    get() = previewImage

/*
 * The vibes screen binding's views the GIF and sticker panels read (layout/mocha_vibes_screen.xml).
 */
private typealias ScreenBinding = com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesScreenBinding

/** The panel's expandable item list. */
internal val ScreenBinding.contentRecyclerView: com.qualeren.keyboard.framework.internal.ExpandableRecyclerView get() = vibes

/** The bottom bar, which shows the panel's section tabs as its context view. */
internal val ScreenBinding.contextBar: com.qualeren.keyboard.framework.AbcBarView get() = bottomBar

internal val ScreenBinding.closeButton: android.widget.ImageView get() = root.requireViewById<android.widget.ImageView>(com.jalbedor.keyboard.R.id.close_button)

/** The offline message and its separator, shown and hidden together. */
internal val ScreenBinding.errorGroup: androidx.constraintlayout.widget.Group get() = root.requireViewById<androidx.constraintlayout.widget.Group>(com.jalbedor.keyboard.R.id.error_group)

internal val ScreenBinding.errorText: android.widget.TextView get() = root.requireViewById<android.widget.TextView>(com.jalbedor.keyboard.R.id.error_text)

internal val ScreenBinding.errorSeparator: android.view.View get() = root.requireViewById<android.view.View>(com.jalbedor.keyboard.R.id.error_separator)

/** The skeleton list shown while the items load. */
internal val ScreenBinding.placeholders: androidx.recyclerview.widget.RecyclerView get() = root.requireViewById<androidx.recyclerview.widget.RecyclerView>(com.jalbedor.keyboard.R.id.placeholders)

/** Points the panel's list at [adapter] laid out by [layoutManager] (bindAdapter). */
internal fun app.emoji2.VibesScreen<VibeItem>.setAdapterAndLayoutManager(
    adapter: androidx.recyclerview.widget.ListAdapter<VibeItem, *>,
    layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager,
) = bindAdapter(adapter, layoutManager)

/**
 * After new items were applied: a panel taller than the list's current max expand height is
 * brought down to it.
 */
internal fun com.qualeren.keyboard.framework.internal.ExpandableRecyclerView.updateMaxExpandHeight() {
    val max = maxExpandHeight
    if (max > 0 && viewsHandler.getHeight() > max) viewsHandler.setHeight(max, false)
}
