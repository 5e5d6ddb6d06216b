package app.keyboard.ui2;

import android.view.View;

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

    /** The panels' form of getKeyboardContentHeight. */
    default int getHeight() {
        return getKeyboardContentHeight();
    }
}
