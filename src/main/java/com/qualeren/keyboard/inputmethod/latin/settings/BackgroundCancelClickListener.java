/*
 * Runs a stored no-argument callback each time the view it is attached to is clicked; the clicked
 * view itself plays no part.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class BackgroundCancelClickListener implements View.OnClickListener
{
    public final Function0 cancel;
    
    public BackgroundCancelClickListener(final Function0 cancel) {
        this.cancel = cancel;
    }
    
    @Override
    public final void onClick(final View view) {
        final Function0 cancel = this.cancel;
        cancel.invoke();
    }
}
