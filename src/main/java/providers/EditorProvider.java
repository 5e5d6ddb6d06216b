package providers;

import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.KeyboardEditor;

public final class EditorProvider implements ml.a_2 {
    public final KeyboardComponent source;

    public EditorProvider(final KeyboardComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Nothing is cached; each call returns what the keyboard component's getEditor returns at
        // that moment.
        final KeyboardEditor editor = this.source.getEditor();
        a0.g_2.o(editor);
        return editor;
    }
}
