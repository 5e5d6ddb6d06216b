package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import functions.Action;

public final class BackgroundCancelClickListener implements View.OnClickListener
{
    public final Action cancel;
    
    public BackgroundCancelClickListener(final Action cancel) {
        this.cancel = cancel;
    }
    
    @Override
    public final void onClick(final View view) {
        final Action cancel = this.cancel;
        // Taps on the dialogue root cancel it, the same as the negative button.
        cancel.invoke();
    }
}
