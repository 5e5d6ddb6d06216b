package home;

import analytics.AnalyticsTracker;
import app.emoji.EmojiEditorDependencies;
import app.emoji.EmojiRepository;
import app.keyboard.ui2.KeyboardEditor;

/**
 * Creates the emoji screen's [EmojiEditorDependencies] (editor, emoji repository and keyboard
 * analytics). The keyboard module asks for kind 1; the kind is kept as given.
 */
public final class HomeScreenFactory implements dagger.internal.Factory<EmojiEditorDependencies> {
    public final int kind;
    public final javax.inject.Provider editorProvider;
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider analyticsProvider;

    public HomeScreenFactory(javax.inject.Provider editorProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider analyticsProvider, int kind) {
        this.kind = kind;
        this.editorProvider = editorProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final EmojiEditorDependencies get() {
        return new EmojiEditorDependencies((KeyboardEditor) editorProvider.get(), (EmojiRepository) repositoryProvider.get(),
                (AnalyticsTracker) analyticsProvider.get());
    }
}
