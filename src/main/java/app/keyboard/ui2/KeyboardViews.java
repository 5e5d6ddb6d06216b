package app.keyboard.ui2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import overlay.OverlayCallback;

/** Places feature views around, over or instead of the keys and the toolbar. */
public interface KeyboardViews {
    void hideKeyboard();

    void attachViewAboveKeyboard(View view, boolean shouldAdjustInsets);

    void detachViewAboveKeyboard();

    void attachViewAboveKeyboardContent(View view, boolean shouldAdjustInsets);

    void attachViewAboveToolbar(View view, boolean shouldAdjustInsets);

    void detachViewAboveToolbar();

    View getViewAboveToolbar();

    /** The view attachViewAboveKeyboard put above the keys, or null. */
    View getViewAboveKeyboard();

    /** The view attachViewAboveKeyboardContent put above the keys' content (the search widget's), or null. */
    View getViewAboveKeyboardContent();

    /** Removes the view above the keys' content. */
    void detachViewAboveKeyboardContent();

    void attachViewOverKeyboardAndToolbar(View view);

    void detachViewOverKeyboardAndToolbar();

    void attachViewOverToolbar(View view);

    void attachViewBelowKeyboard(View view);

    void attachFullScreenView(View view);

    void detachFullScreenView();

    /** The view takes the place of the keys (a panel); the toolbar stays above it. */
    void replaceKeyboardOverlay(View view);

    void detachKeyboardOverlay();

    View getKeyboardContent();

    void attachToolbarAndKeyboardOverlay(OverlayCallback onEnd);

    void detachViewFromOverlay();

    void bringKeyboardViewToFront();

    void bringKeyboardAreaToFront();

    void setToolbarHeight(int height, boolean adjustInsets);

    int getKeyboardHeight();

    int getKeyboardViewHeight();

    int getKeyboardContentHeight();

    int getInputViewHeight();

    /** The panels' form of setToolbarHeight: the height of the view in place of the keys. */
    default void setHeight(int height, boolean adjustInsets) {
        setToolbarHeight(height, adjustInsets);
    }

    /** The form the expandable panels' height animation calls: setHeight. */
    default void updateHeight(int height, boolean adjustInsets) {
        setHeight(height, adjustInsets);
    }

    /** The panels' form of getKeyboardContentHeight. */
    default int getHeight() {
        return getKeyboardContentHeight();
    }

    /** The height an expandable panel (chat, browser) collapses to: the keyboard's. */
    default int getCollapsedHeight() {
        return getKeyboardHeight();
    }

    /** The view in place of the keys, whose parent an expandable panel grows into. */
    default View getRootView() {
        return getKeyboardContent();
    }

    /** The browser's and theme picker's form: the view covers the keys and the toolbar. */
    default void showView(View view) {
        attachViewOverKeyboardAndToolbar(view);
    }

    /**
     * The keyboard's browser page (BrowserController) takes the place of the keys, the toolbar above
     * it: the page's drag and a page field's focus grow that slot (setHeight), and the keys come in
     * front of it while a page field is typed into.
     */
    default void showScreen(View view) {
        replaceKeyboardOverlay(view);
    }

    /** A tooltip (the settings' new-language hint) over the keys and the toolbar, like the space bar's. */
    default void showTooltip(View tooltip) {
        attachViewOverKeyboardAndToolbar(tooltip);
    }

    default void hideTooltip() {
        detachViewOverKeyboardAndToolbar();
    }

    /** A settings field got focus: the keys come in front of the page so it can be typed into. */
    default void onInputFocused() {
        bringKeyboardViewToFront();
    }

    /** A dialog over the whole keyboard (the settings' picker): the full-screen slot. */
    default void showOverlay(View view) {
        attachFullScreenView(view);
    }

    default void hideOverlay() {
        detachFullScreenView();
    }

    /** Removes the view that showView put over the keys and the toolbar. */
    default void hideView() {
        detachViewOverKeyboardAndToolbar();
    }

    /** Closes the panel shown over the keyboard (the themes panel's name). */
    default void hidePanel() {
        hideView();
    }

    /** The themes panel takes the place of the keys; the toolbar stays above it. */
    default void showPanel(View view) {
        replaceKeyboardOverlay(view);
    }

    /** Clears the slot in place of the keys, so the keys show again (before and after the themes panel). */
    default void resetPanel() {
        detachKeyboardOverlay();
    }

    /** The themes panel gives the keys back (a theme was picked; its picker shows over them). */
    default void collapsePanel() {
        detachKeyboardOverlay();
    }

    /** Closes the view shown over the keys and the toolbar (the link popup's, the chat's, the tooltips'). */
    default void closeScreen() {
        hideView();
    }

    /** Takes the browser page out of the keys' place (showScreen). */
    default void removeScreen() {
        detachKeyboardOverlay();
    }

    /** The full-screen helpers' form of attachFullScreenView. */
    default void showFullScreenView(View view) {
        attachFullScreenView(view);
    }

    /** The full-screen helpers' form of detachFullScreenView. */
    default void removeFullScreenView() {
        detachFullScreenView();
    }

    /**
     * The ad slot's form (MonetizationPlugin): its view in its own band above the toolbar, on the
     * toolbar's top (the keyboard's window spans the screen).
     */
    default void addPluginView(View view, boolean shouldAdjustInsets) {
        final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.verticalBias = 1f;
        view.setLayoutParams(params);
        attachViewAboveToolbar(view, shouldAdjustInsets);
    }

    /** Removes the ad slot's view above the toolbar. */
    default void removePluginView() {
        detachViewAboveToolbar();
    }

    /** The ad slot's view above the toolbar, or null. */
    default View currentPluginView() {
        return getViewAboveToolbar();
    }

    /** Runs the action on the main thread after the current work (MonetizationPlugin's hide). */
    default void post(Runnable action) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(action);
    }
}
