/*
 * One Observer class serves three unrelated targets, picked by the type code fixed at
 * construction. Type 0 reports a presenter's error message, type 1 forwards a clipboard flag to
 * the analytics SDK, and any other value hides a tooltip toolbar view. The target must be of the
 * class its type casts to, or onChanged throws ClassCastException.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualeren.sdk.analytics.MochaAnalyticsSdk;
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView;

/**
 * Shared observer; the type selects which target handles the value.
 */
public final class SettingsCallback implements Observer {
    public final int type;
    public final Object target;

    public SettingsCallback(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {
            case 0: {
                final SettingsPresenter presenter = (SettingsPresenter) target;
                final String message = (String) o;
                // A null message skips the whole branch, so nothing is reported for it.
                if (message != null) {
                    final Throwable error = new Throwable(message);
                    presenter.errorReporter.report(error);
                    final SettingsContract.Model model = presenter.model;
                    final MutableLiveData<String> errorMessage;
                    if (model != null) {
                        errorMessage = model.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    if (errorMessage != null) {
                        // Resetting the model's message to null keeps the same text from being
                        // reported again. If that null reaches this observer, the null check above
                        // ignores it.
                        errorMessage.setValue(null);
                    }
                }
                return;
            }
            case 1:
                MochaAnalyticsSdk.updateClipboardState((MochaAnalyticsSdk) target, (Boolean) o);
                return;
            default: {
                final GarmeRiaTooltipToolbarView view = (GarmeRiaTooltipToolbarView) target;
                // Acts only when translationX is exactly zero; at any other offset the pending
                // hide stays queued.
                if (view.getTranslationX() == 0.0F) {
                    final Handler handler = view.getHandler();
                    final Runnable hideTooltip = view.hideRunnable;
                    // The queued hide is removed before being run directly, so it does not run a
                    // second time later.
                    handler.removeCallbacks(hideTooltip);
                    hideTooltip.run();
                }
                return;
            }
        }
    }
}
