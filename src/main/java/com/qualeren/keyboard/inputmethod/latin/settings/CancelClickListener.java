/*
 * Invokes a stored no-argument callback on every click of its view; the view argument is ignored
 * and nothing else is read or changed.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CancelClickListener implements View.OnClickListener
{
    public final Function0 cancel;
    
    public CancelClickListener(final Function0 cancel) {
        this.cancel = cancel;
    }
    
    @Override
    public final void onClick(final View view) {
        final Function0 cancel = this.cancel;
        cancel.invoke();
    }
}
