package dictionary

import android.content.Intent
import android.provider.Settings
import androidx.preference.Preference

/**
 * The "edit personal dictionary" row: opens the platform's user-dictionary editor, the dictionary
 * the keyboard's suggestions read (PersonalDictionaryLookup).
 */
class EditPersonalDictionaryClickListener : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        val intent = Intent(Settings.ACTION_USER_DICTIONARY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        preference.context.startActivity(intent)
        return true
    }
}
