/*
 * Exposes the KeyboardEditor from KeyboardComponent.getEditor() as a javax.inject.Provider; the
 * component is asked on every get(), and Dagger's check throws NullPointerException on null.
 */
package providers;

import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.KeyboardEditor;

public final class EditorProvider implements javax.inject.Provider {
    public final KeyboardComponent source;

    public EditorProvider(final KeyboardComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final KeyboardEditor editor = this.source.getEditor();
        dagger.internal.Preconditions.checkNotNullFromComponent(editor);
        return editor;
    }
}
