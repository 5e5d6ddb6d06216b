/*
 * Configures an emoji tab on construction and passes its collaborators to EditorBoundPresenter. It
 * enables search and calls refresh, then sets the type, icon and label, so refresh runs before
 * those three are assigned.
 */
package app.emoji

import app.emoji2.EditorBoundPresenter
import app.emoji2.GenericScreenPresenter
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import com.jalbedor.keyboard.R

class EmojiTab(
	editor: KeyboardEditor,
	presenter: dagger.Lazy<GenericScreenPresenter<EmojiRepository.Emoji, String, Unit>>,
	navigator: Navigator,
	lifecycleOwner: LifecycleObserverRegistry,
) : EditorBoundPresenter<EmojiRepository.Emoji, String, Unit>(
	editor,
	presenter,
	navigator,
	lifecycleOwner
) {

	init {

		searchEnabled = true

		refresh()

		type = "emoji"

		setIcon(R.drawable.mocha_vibes_emoji)

		setLabel(R.string.mocha_vibes_emoji_label)
	}
}
