package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import functions.Action;

public final class CancelClickListener implements View.OnClickListener
{
    public final Action cancel;
    
    public CancelClickListener(final Action cancel) {
        this.cancel = cancel;
    }
    
    @Override
    public final void onClick(final View view) {
        final Action cancel = this.cancel;
        // Runs the shared cancel action; the background click listener runs the same one.
        cancel.invoke();
    }
}
