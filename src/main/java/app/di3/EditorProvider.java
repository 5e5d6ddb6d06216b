/*
 * Returns the KeyboardEditor from a KeyboardComponent on each get call, the kind of editor
 * provider that LiveScoreFactory passes into each presenter it builds.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.KeyboardEditor;
import javax.inject.Provider;

public final class EditorProvider implements Provider {
	public final KeyboardComponent editorSource;

	public EditorProvider(KeyboardComponent keyboardComponent) {
		this.editorSource = keyboardComponent;
	}

	@Override
	public final Object get() {
		KeyboardEditor editor = editorSource.getEditor();
		// A null from the component ends in a NullPointerException here.
		Preconditions.checkNotNullFromComponent(editor);
		return editor;
	}
}
