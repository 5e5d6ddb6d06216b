/*
 * Gives a view an outline that begins at the visible top inset, so its shadow follows the visible
 * keyboard rather than the whole view. setInsetsOutlineProvider installs the provider and returns
 * it as an InsetsUpdater. The caller passes each new Insets to setInsets, which invalidates the
 * outline only when visibleTopInsets changes, and the platform then calls getOutline.
 */
package com.qualeren.keyboard.inputmethod.compat;

import android.graphics.Outline;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Keeps the input view's outline (its shadow) at the top of the visible keyboard. */
public final class ViewOutlineProviderCompatUtils {
    private ViewOutlineProviderCompatUtils() {
    }

    public interface InsetsUpdater {
        void setInsets(InputMethodService.Insets insets);
    }

    public static InsetsUpdater setInsetsOutlineProvider(final View view) {
        final InsetsOutlineProvider provider = new InsetsOutlineProvider(view);
        view.setOutlineProvider(provider);
        return provider;
    }

    private static final class InsetsOutlineProvider extends ViewOutlineProvider implements InsetsUpdater {
        private final View mView;
        /**
         * -1 means no insets have arrived yet, so the first setInsets with a non-negative value
         * always differs and triggers an invalidate.
         */
        private int mLastVisibleTopInsets = -1;

        InsetsOutlineProvider(final View view) {
            mView = view;
        }

        @Override
        public void setInsets(final InputMethodService.Insets insets) {
            // Equal values are skipped, so repeated insets passes do not rebuild the outline.
            if (insets.visibleTopInsets != mLastVisibleTopInsets) {
                mLastVisibleTopInsets = insets.visibleTopInsets;
                mView.invalidateOutline();
            }
        }

        @Override
        public void getOutline(final View view, final Outline outline) {
            // Before any insets arrive, the outline is empty and no shadow is drawn.
            if (mLastVisibleTopInsets < 0) {
                outline.setEmpty();
                return;
            }
            // For example, a 1080x900 view with visibleTopInsets 300 gets the rect (0, 300, 1080,
            // 900).
            outline.setRect(0, mLastVisibleTopInsets, view.getWidth(), view.getHeight());
        }
    }
}
