package app.emoji;

import app.keyboard.ui.AnimationsKt;

/**
 * Creates the emoji list's click holder around a new click animator; each call builds a new one.
 */
public final class ListenerFactory implements dagger.internal.Factory<EmojiListAdapter.EmojiClickHolder> {
    @Override
    public final EmojiListAdapter.EmojiClickHolder get() {
        return new EmojiListAdapter.EmojiClickHolder(new AnimationsKt());
    }
}
