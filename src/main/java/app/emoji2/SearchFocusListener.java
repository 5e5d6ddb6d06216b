/*
 * Switches the vibes screen between normal and search input as the search field gains or loses
 * focus. On gaining focus it marks input active and puts the vibes view in search mode if the
 * presenter has started. It then registers a text watcher, redirects keyboard input into the
 * search field, shows the back button and brings the keyboard view forward. Finally it enables key
 * uid 10 when the text is long enough, runs the search on the current text and hides the vibes
 * view. On losing focus it undoes the input redirect and the watcher, brings the keyboard area
 * forward and shows the vibes view again. Each use of viewHandler is null-checked and skipped when
 * it is absent.
 */
package app.emoji2;

import android.view.View;

import app.keyboard.ui2.KeyboardEditor;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final GenericScreenPresenter searchView;

    public SearchFocusListener(GenericScreenPresenter genericScreenPresenter) {
        this.searchView = genericScreenPresenter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        GenericScreenPresenter presenter = this.searchView;
        KeyboardEditor editor = presenter.editor();
        if (hasFocus) {
            presenter.inputActive = true;
            BaseVibesPresenter viewHandler;
            if (presenter.started) {
                viewHandler = presenter.viewHandler;
                if (viewHandler != null) {
                    // Search mode is set only after the presenter has started; before that, this
                    // step is skipped but the rest still runs.
                    viewHandler.screenViewHandler.getBinding().vibes.setSearchMode(true);
                }
            }
            // A new watcher is registered on each focus gain.
            editor.addOnInputConnectionTextChangedCallback(new SearchTextWatcher(presenter));
            viewHandler = presenter.viewHandler;
            if (viewHandler != null) {
                // Typed keys go to the search edit text instead of the host app's field while it
                // has focus.
                editor.mockInputConnection(viewHandler.getSearchEditText());
            }
            viewHandler = presenter.viewHandler;
            if (viewHandler != null) {
                View searchBackButton = viewHandler.screenViewHandler.getBinding().searchBackButton;
                searchBackButton.setVisibility(0);
            }
            viewHandler = presenter.viewHandler;
            if (viewHandler != null) {
                viewHandler.viewsHandler.bringKeyboardViewToFront();
            }
            // Key uid 10 is enabled only when the text reaches minQueryLength. For example, with a
            // minimum of 3, "ca" disables it and "cat" enables it.
            editor.setStateForKeyUid(10, editor.getText().toString().length() >= presenter.minQueryLength());
            // The search runs at once on the existing text, so text kept from an earlier focus
            // shows results without a new keystroke.
            presenter.onSearchTextChanged(editor.getText().toString());
            viewHandler = presenter.viewHandler;
            if (viewHandler != null) {
                View vibes = viewHandler.screenViewHandler.getBinding().vibes;
                // 8 is View.GONE, hiding the vibes content while the search has focus.
                vibes.setVisibility(8);
            }
            return;
        }
        presenter.inputActive = false;
        // Input goes back to the real input connection before the watcher is removed.
        editor.undoMockInputConnection();
        editor.removeOnInputConnectionTextChangedCallback(new SearchTextWatcherAlt(presenter));
        presenter.viewsHandler.bringKeyboardAreaToFront();
        BaseVibesPresenter viewHandler2 = presenter.viewHandler;
        if (viewHandler2 != null) {
            View vibes2 = viewHandler2.screenViewHandler.getBinding().vibes;
            // 0 is View.VISIBLE, restoring what the focus gain hid.
            vibes2.setVisibility(0);
        }
    }
}
