/*
 * Copies the foreground container's measured width onto the picker dialogue's title, so the title
 * spans the same width as the container.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsPickerItemDialogueBinding;

public final class DialogueWidthRunnable implements Runnable
{
    public final MochaSettingsPickerItemDialogueBinding dialogue;
    
    public DialogueWidthRunnable(final MochaSettingsPickerItemDialogueBinding dialogue) {
        this.dialogue = dialogue;
    }
    
    @Override
    public final void run() {
        final MochaSettingsPickerItemDialogueBinding dialogue = this.dialogue;
        // A view's measured width stays zero until it has been measured, which is why this runs as
        // a posted task.
        dialogue.title.setWidth(dialogue.foreground.getMeasuredWidth());
    }
}
