/*
 * Turns a user dictionary locale string into the title shown for it in the user dictionary
 * settings.
 */
package com.qualeren.keyboard.inputmethod.latin.userdictionary;

import android.app.Activity;
import android.text.TextUtils;

import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;
import com.jalbedor.keyboard.R;

public class UserDictionarySettingsUtils {
    public static String getLocaleDisplayName(final Activity activity, final String localeString) {
        // A null or empty locale string stands for the "all languages" entry, so it gets that
        // resource string instead of a locale name.
        if (TextUtils.isEmpty(localeString)) {
            return activity.getResources().getString(R.string.mocha_user_dict_settings_all_languages);
        }
        return LocaleUtils.toLocale(localeString).getDisplayName(
                activity.getResources().getConfiguration().locale);
    }
}
