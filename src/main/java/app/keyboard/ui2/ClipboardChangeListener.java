/*
 * Reacts to system clipboard changes. It reads the current clip text from the watcher, turns on
 * the keyboard's clipboard toolbar flag, and passes the text to each listener registered on the
 * watcher.
 */
package app.keyboard.ui2;

import android.content.ClipboardManager;

import com.qualeren.keyboard.framework.MochaIME;

import java.util.Iterator;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final MochaIME.KeyboardClipboardWatcher owner;
    public final MochaIME ime;

    public ClipboardChangeListener(MochaIME.KeyboardClipboardWatcher serviceViewModel, MochaIME mochaIME) {
        this.owner = serviceViewModel;
        this.ime = mochaIME;
    }

    @Override
    public final void onPrimaryClipChanged() {
        ClipboardWatcher watcher = this.owner;
        String text = watcher.getClipText();
        // The flag is set before any listener runs, so listeners already see the toolbar flag on.
        this.ime.showToolbarClipboard = true;
        // Iterate over a copy of the listeners
        for (Iterator iterator = kotlin.collections.CollectionsKt.toList(watcher.listeners).iterator(); iterator.hasNext();) {
            kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) iterator.next();
            listener.invoke(text);
        }
    }
}
