package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** A dictionary built on the device from the user's data; subclasses load it in openDictionary. */
public abstract class ExpandableBinaryDictionary extends Dictionary {
    protected final Context mContext;
    protected final String mDictName;

    protected ExpandableBinaryDictionary(final Context context, final Locale locale, final File dictFile,
            final String dictNamePrefix, final String dictType) {
        super(dictType, locale);
        mContext = context;
        mDictName = dictNamePrefix + "." + locale;
    }

    /** Loads the words (called once the subclass is set up). */
    public void loadDictionary() {
        openDictionary();
    }

    protected void openDictionary() {
    }

    protected void closeDictionary() {
    }

    @Override
    public void close() {
        closeDictionary();
    }
}
