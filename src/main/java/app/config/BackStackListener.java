/*
 * Forwards each fragment back-stack change to the main app activity given at construction by
 * calling its handleBackStackChanged, and does nothing else.
 */
package app.config;

import androidx.fragment.app.FragmentManager;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final MainAppActivity activity;

    public BackStackListener(MainAppActivity mainAppActivity) {
        this.activity = mainAppActivity;
    }

    @Override
    public final void onBackStackChanged() {
        this.activity.handleBackStackChanged();
    }
}
