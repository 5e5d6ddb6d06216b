package com.qualeren.keyboard.inputmethod.latin.settings;

/** The settings a dictionary looks at while finding candidates. */
public final class SettingsValuesForSuggestion {
    public final boolean mBlockPotentiallyOffensive;

    public SettingsValuesForSuggestion(final boolean blockPotentiallyOffensive) {
        mBlockPotentiallyOffensive = blockPotentiallyOffensive;
    }
}
