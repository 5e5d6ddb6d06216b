/*
 * Receives a nullable callback from LiveData and installs it as the long-click action of the
 * presenter's toolbar button, then asks the button to redraw.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import app.keyboard.ui2.ToolbarButton;

public final class ButtonStateObserver implements Observer {

    public final SettingsPresenter presenter;

    public ButtonStateObserver(final SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(final Object o) {
        final Function0 action = (Function0)o;
        final SettingsPresenter presenter = this.presenter;
        final ToolbarButton toolbarButton = presenter.getButton();
        toolbarButton.onLongClickListener = action;
        // A null value clears the action and turns the back button off; any non-null callback
        // turns it on.
        toolbarButton.hasBackButton = (action != null);
        toolbarButton.notifyChanged();
    }
}
