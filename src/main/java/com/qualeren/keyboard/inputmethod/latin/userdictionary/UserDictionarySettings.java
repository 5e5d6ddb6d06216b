/*
 * Fragment that queries the system user dictionary content provider when its view is created. It
 * shows each word with its shortcut in a two-line list, sorted by word without regard to case. The
 * cursor it opens stays in a field from onCreateView until onDestroyView closes it, so the list's
 * adapter must not outlive the view.
 */
package com.qualeren.keyboard.inputmethod.latin.userdictionary;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.UserDictionary;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.fragment.app.Fragment;

/**
 * The words of the user dictionary for one locale (the "locale" argument that UserDictionaryList's
 * entries carry; an empty locale lists the words kept for all languages, none lists every word).
 */
public class UserDictionarySettings extends Fragment {
    private Cursor mCursor;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        final String locale = arguments == null ? null : arguments.getString("locale");
        final String selection;
        final String[] selectionArgs;
        // A given locale is bound as a ? argument rather than pasted into the SQL text. The empty
        // case needs "is null" because "=?" never matches a NULL column. For example, "fr" gives
        // LOCALE=? with the argument "fr".
        if (locale == null) {
            selection = null;
            selectionArgs = null;
        } else if (locale.isEmpty()) {
            selection = UserDictionary.Words.LOCALE + " is null";
            selectionArgs = null;
        } else {
            selection = UserDictionary.Words.LOCALE + "=?";
            selectionArgs = new String[] { locale };
        }
        // If query() returns null, the adapter gets no cursor and the list stays empty, and
        // onDestroyView then skips the close.
        mCursor = requireContext().getContentResolver().query(UserDictionary.Words.CONTENT_URI,
                new String[] { UserDictionary.Words._ID, UserDictionary.Words.WORD, UserDictionary.Words.SHORTCUT },
                selection, selectionArgs, UserDictionary.Words.WORD + " COLLATE NOCASE");
        final ListView list = new ListView(requireContext());
        list.setAdapter(new SimpleCursorAdapter(requireContext(), android.R.layout.simple_list_item_2, mCursor,
                new String[] { UserDictionary.Words.WORD, UserDictionary.Words.SHORTCUT },
                new int[] { android.R.id.text1, android.R.id.text2 }, 0));
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView opens a new cursor, so closing here releases the one from the view
        // being torn down. Clearing the field keeps a later call from closing the same cursor
        // twice.
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
    }
}
