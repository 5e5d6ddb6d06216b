/*
 * Loads the platform user dictionary into two maps keyed by locale, one of word sets and one of
 * shortcut-to-word expansions, and answers word and shortcut lookups from them. open registers a
 * content observer on the user dictionary and loads once, each later change reloads both maps, and
 * close stops the observer. A load fills fresh maps and only then assigns them to the fields, so
 * lookups never see a map still being filled. Word lookups fall back from the full locale to its
 * language to the any-locale entries; shortcut lookups use the exact locale only.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.UserDictionary;
import android.text.TextUtils;

import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * The words and shortcuts of the user's personal dictionary (the platform's user dictionary),
 * kept by locale and reloaded whenever the user dictionary changes.
 */
public final class PersonalDictionaryLookup {
    /** The locale of entries that apply to every language. */
    public static final Locale ANY_LOCALE = new Locale("");

    /**
     * Read by callers through getShortcutsByLocale and passed to getShortcutForLocale; volatile so
     * the assignment at the end of load is seen by other threads.
     */
    public volatile HashMap<Locale, HashMap<String, String>> shortcutsByLocale = new HashMap<>();
    private volatile HashMap<Locale, HashSet<String>> mWordsByLocale = new HashMap<>();
    private final Context mContext;
    /**
     * Its Handler runs on the main looper, so every reload after a dictionary change runs on the
     * main thread.
     */
    private final ContentObserver mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(final boolean selfChange) {
            load();
        }
    };
    /**
     * Guards open and close against a second call, so open registers the observer at most once.
     */
    private boolean mOpen;

    public PersonalDictionaryLookup(final Context context) {
        mContext = context;
    }

    public HashMap<Locale, HashMap<String, String>> getShortcutsByLocale() {
        return shortcutsByLocale;
    }

    public void open() {
        if (mOpen) {
            return;
        }
        mOpen = true;
        try {
            mContext.getContentResolver().registerContentObserver(UserDictionary.Words.CONTENT_URI, true, mObserver);
        } catch (SecurityException e) {
            // No access to the user dictionary: it reads as empty.
        }
        load();
    }

    public void close() {
        if (mOpen) {
            mOpen = false;
            mContext.getContentResolver().unregisterContentObserver(mObserver);
        }
    }

    private void load() {
        // New maps are filled and assigned at the end rather than the live ones changed in place,
        // so a lookup during a reload is unaffected.
        final HashMap<Locale, HashMap<String, String>> shortcuts = new HashMap<>();
        final HashMap<Locale, HashSet<String>> words = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(UserDictionary.Words.CONTENT_URI,
                    new String[] { UserDictionary.Words.WORD, UserDictionary.Words.SHORTCUT, UserDictionary.Words.LOCALE },
                    null, null, null);
        } catch (SecurityException | IllegalArgumentException e) {
            cursor = null;
        }
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    final String word = cursor.getString(0);
                    final String shortcut = cursor.getString(1);
                    final String localeString = cursor.getString(2);
                    // An empty or null locale column files the row under ANY_LOCALE, which both
                    // word lookups consult.
                    final Locale locale = TextUtils.isEmpty(localeString)
                            ? ANY_LOCALE : LocaleUtils.constructLocaleFromString(localeString);
                    // Rows without a word are dropped along with their shortcut, so no shortcut
                    // maps to an empty expansion.
                    if (TextUtils.isEmpty(word)) {
                        continue;
                    }
                    HashSet<String> localeWords = words.get(locale);
                    if (localeWords == null) {
                        localeWords = new HashSet<>();
                        words.put(locale, localeWords);
                    }
                    localeWords.add(word);
                    if (!TextUtils.isEmpty(shortcut)) {
                        HashMap<String, String> localeShortcuts = shortcuts.get(locale);
                        if (localeShortcuts == null) {
                            localeShortcuts = new HashMap<>();
                            shortcuts.put(locale, localeShortcuts);
                        }
                        // When two rows of one locale share a shortcut, the row read later
                        // replaces the earlier expansion.
                        localeShortcuts.put(shortcut, word);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // A denied or failed query still reaches here and leaves both maps empty.
        shortcutsByLocale = shortcuts;
        mWordsByLocale = words;
    }

    /** Whether the user added the word for the locale, its language, or every locale. */
    public boolean isValidWord(final String word, final Locale locale) {
        // One snapshot of the field serves all three lookups, so a reload midway cannot mix two
        // loads.
        final HashMap<Locale, HashSet<String>> byLocale = mWordsByLocale;
        // Example: for en_US it tries en_US, then en, then ANY_LOCALE; a stored hello accepts a
        // typed Hello through the lower-case check, but a stored Hello does not accept a typed
        // hello.
        for (final Locale l : new Locale[] { locale, new Locale(locale.getLanguage()), ANY_LOCALE }) {
            final HashSet<String> words = byLocale.get(l);
            if (words != null && (words.contains(word) || words.contains(word.toLowerCase(locale)))) {
                return true;
            }
        }
        return false;
    }

    /** The words the user added for the locale (with its language and every locale). */
    public HashSet<String> getWords(final Locale locale) {
        // Returns a new set, so callers may change it without touching the loaded words.
        final HashSet<String> result = new HashSet<>();
        for (final Locale l : new Locale[] { locale, new Locale(locale.getLanguage()), ANY_LOCALE }) {
            final HashSet<String> words = mWordsByLocale.get(l);
            if (words != null) {
                result.addAll(words);
            }
        }
        return result;
    }

    /** The expansion of the shortcut for exactly this locale, or null. */
    public static String getShortcutForLocale(final HashMap<Locale, HashMap<String, String>> shortcutsByLocale,
            final String shortcut, final Locale locale) {
        // Unlike the word lookups there is no fallback to the language or ANY_LOCALE: a shortcut
        // stored for en does not answer for en_US.
        if (shortcutsByLocale == null || locale == null) {
            return null;
        }
        final HashMap<String, String> shortcuts = shortcutsByLocale.get(locale);
        return shortcuts == null ? null : shortcuts.get(shortcut);
    }
}
