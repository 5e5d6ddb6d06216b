package com.qualeren.keyboard.inputmethod.latin.userdictionary;

import app.livescore.fixture.FixtureTextBinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.provider.UserDictionary;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceFragmentCompat;

import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;
import com.jalbedor.keyboard.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Lists the locales that have user dictionary words or enabled subtypes, each entry
 * opening the user dictionary settings for that locale.
 */
public class UserDictionaryList extends PreferenceFragmentCompat {
    /**
     * Returns the sorted locale strings taken from stored words, from the enabled subtypes of
     * every enabled input method, and from the default locale. Returns null when the content
     * resolver gives no cursor.
     */
    public static TreeSet<String> getUserDictionaryLocales(final Activity activity) {
        final Cursor cursor = activity.getContentResolver().query(UserDictionary.Words.CONTENT_URI, new String[] {
                UserDictionary.Words.LOCALE
        }, null, null, null);

        // The TreeSet keeps each locale once and in sorted order, so "" (all languages) always
        // sorts first.
        final TreeSet<String> localeList = new TreeSet<>();
        if (null == cursor) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndex(UserDictionary.Words.LOCALE);
                do {
                    String locale = cursor.getString(columnIndex);
                    if (null != locale) {
                        localeList.add(locale);
                    } else {
                        // A word with a null locale belongs to all languages, so it is stored as
                        // "" to map to that entry.
                        localeList.add("");
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        // Add current locales
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        final Iterator<InputMethodInfo> infos = imm.getEnabledInputMethodList().iterator();
        while (infos.hasNext()) {
            // Passing true also returns the subtypes the system enables implicitly.
            final List<InputMethodSubtype> subtypes = imm.getEnabledInputMethodSubtypeList(infos.next(), true);

            for (final InputMethodSubtype subtype : subtypes) {
                final String locale = subtype.getLocale();
                if (!TextUtils.isEmpty(locale)) {
                    localeList.add(locale);
                }
            }
        }
        // Add the default locale
        final String defaultLocale = Locale.getDefault().getLanguage().toString();
        // The check compares the language only, e.g. "en", but the added value is the full locale,
        // e.g. "en_US". So "en_US" is added only when no entry equals "en".
        if (!localeList.contains(defaultLocale)) {
            localeList.add(Locale.getDefault().toString());
        }

        return localeList;
    }

    @Override
    public final void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        androidx.preference.PreferenceManager prefManager = getPreferenceManager();
        String prefixName = FixtureTextBinder.prefixWithAppId("preferences");
        prefManager.setSharedPreferencesName(prefixName);
        final androidx.preference.PreferenceManager manager = getPreferenceManager();
        final FragmentActivity context = this.getActivity();
        manager.getClass();
        final PreferenceScreen screen = manager.createPreferenceScreen(context);
        // The screen changed; schedule binding it once the fragment is ready
        setPreferenceScreen(screen);
    }

    /**
     * @param localeString the locale string for the preference, e.g. "en_US". A null String will show
     * a "current locale" entry, while empty String will show an "all languages" entry.
     * @return the corresponding preference object
     */
    public final Preference createLocalePreference(final String localeString) {
        final Preference newPref = new Preference(getActivity());
        final Intent intent = new Intent(Settings.ACTION_USER_DICTIONARY_SETTINGS);
        if (null == localeString) {
            newPref.setTitle(Locale.getDefault().getDisplayName());
        } else {
            if (localeString.isEmpty()) {
                // The "All languages" pseudo-language.
                newPref.setTitle(getString(R.string.mocha_user_dict_settings_all_languages));
            } else {
                newPref.setTitle(LocaleUtils.toLocale(localeString).getDisplayName());
            }
            // The locale goes both into the intent extra and into the preference's extras bundle,
            // under the same "locale" key.
            intent.putExtra("locale", localeString);
            // The bundle is created on first use only.
            newPref.getExtras().putString("locale", localeString);
        }
        newPref.setIntent(intent);
        newPref.setFragment(UserDictionarySettings.class.getName());
        return newPref;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResume() {
        super.onResume();
        // The preferences in this screen may have changed in the context of this fragment, typically
        // by going into the settings for a language and coming back here. In this case the list is
        // showing stale information, so here we refresh it wholesale.
        final PreferenceScreen screen = getPreferenceScreen();
        final FragmentActivity context = this.getActivity();
        // Runs preferenceCount times and always removes index 0, so the shrinking list is drained
        // from the front.
        screen.removeAll();
        final TreeSet<String> localeSet = getUserDictionaryLocales(context);
        // If we have more then one locale, add the "for all languages" item at top.
        // If we have no locale at all, we need to insert one for the default locale.
        if (null != localeSet && localeSet.size() > 1) {
            // Because "" sorts first, this puts the all-languages entry at the top. With a single
            // locale, no such entry is added.
            localeSet.add("");
        }
        if (null == localeSet || localeSet.isEmpty()) {
            screen.addPreference(createLocalePreference(null));
        } else {
            for (final String localeString : localeSet) {
                screen.addPreference(createLocalePreference(localeString));
            }
        }
    }
}
