/*
 * Editor-action listener for the vibes search field; a search action runs the screen's back
 * action.
 */
package app.emoji2;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final VibesScreen host;

    public SearchEditorActionListener(VibesScreen vibesScreen) {
        this.host = vibesScreen;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        VibesScreen screen = this.host;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        boolean handled = actionId == 3;
        if (handled) {
            screen.getOnBackAction().invoke();
        }
        // True consumes the search action; any other action returns false so the text view's
        // default handling still runs.
        return handled;
    }
}
