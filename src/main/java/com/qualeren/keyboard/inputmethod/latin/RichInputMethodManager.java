/*
 * Keeps the keyboard's subtypes in a process-wide singleton: init reads every subtype element of
 * the method XML resource, and the enabled set is derived on each call from shared preferences,
 * either by the system language or by saved subtype ids. The current subtype is the saved one when
 * it is enabled, else the first enabled one, and refreshSubtype recomputes it after every change
 * to the enabled set or the saved id. init must run before the enabled-subtype methods, since
 * preferences, immWrapper and the subtype list are unset until then.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.jalbedor.keyboard.R;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.qualeren.keyboard.inputmethod.latin.utils.AdditionalSubtypeUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * The keyboard's languages: every subtype of res/xml/method.xml, the ones the user switched on
 * (or, in system mode, the ones of the system's languages) and the one in use.
 */
public final class RichInputMethodManager {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String PREF_ENABLED_SUBTYPES = "enabled_subtypes";
    private static final String PREF_CURRENT_SUBTYPE = "current_subtype";
    private static final String PREF_SYSTEM_LOCALES_MODE = "system_locales_mode";

    public static final RichInputMethodManager instance = new RichInputMethodManager();

    /** Wraps the system's input method manager. */
    public static final class InputMethodManagerWrapper {
        public final InputMethodManager imm;

        InputMethodManagerWrapper(final InputMethodManager imm) {
            this.imm = imm;
        }
    }

    /**
     * Static and null until init; built from the package name plus a fixed service class path.
     */
    private static String sInputMethodId;
    private Context mContext;
    public SharedPreferences preferences;
    public InputMethodManagerWrapper immWrapper;
    private List<InputMethodSubtype> mAllSubtypes = new ArrayList<>();
    private RichInputMethodSubtype mCurrentSubtype;

    public static RichInputMethodManager getInstance() {
        return instance;
    }

    public static void init(final Context context) {
        // The application context is kept when there is one, since the singleton holds it for the
        // life of the process.
        instance.initInternal(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The id of this input method ("package/.Service"). */
    public static String currentInputMethodId() {
        return sInputMethodId;
    }

    private void initInternal(final Context context) {
        // Only the first init takes effect; later calls, even with another context, change
        // nothing.
        if (mContext != null) {
            return;
        }
        mContext = context;
        preferences = context.getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE);
        immWrapper = new InputMethodManagerWrapper(
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        sInputMethodId = context.getPackageName() + "/com.calsara.keyboard.CalsaraIME";
        // The subtypes and preferences are set before refreshSubtype, which needs both to pick the
        // current subtype.
        mAllSubtypes = readSubtypes(context);
        refreshSubtype();
    }

    public void ensureInitialized() {
        if (mContext == null) {
            throw new IllegalStateException("RichInputMethodManager.init was not called");
        }
    }

    private static List<InputMethodSubtype> readSubtypes(final Context context) {
        final ArrayList<InputMethodSubtype> subtypes = new ArrayList<>();
        // Walks the XML events and builds one subtype per subtype start tag, in document order;
        // try-with-resources closes the parser.
        try (XmlResourceParser parser = context.getResources().getXml(R.xml.method)) {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event != XmlPullParser.START_TAG || !"subtype".equals(parser.getName())) {
                    continue;
                }
                // A missing label gives resource id 0 and a missing extra value gives the empty
                // string.
                final int labelRes = parser.getAttributeResourceValue(ANDROID_NS, "label", 0);
                final String extra = parser.getAttributeValue(ANDROID_NS, "imeSubtypeExtraValue");
                subtypes.add(new InputMethodSubtype.InputMethodSubtypeBuilder()
                        .setSubtypeNameResId(labelRes)
                        .setSubtypeLocale(parser.getAttributeValue(ANDROID_NS, "imeSubtypeLocale"))
                        .setSubtypeMode(parser.getAttributeValue(ANDROID_NS, "imeSubtypeMode"))
                        .setSubtypeExtraValue(extra == null ? "" : extra)
                        .build());
            }
        } catch (Exception e) {
            // Any read or parse failure makes init fail rather than leave the keyboard with no
            // subtypes.
            throw new IllegalStateException("res/xml/method.xml cannot be read", e);
        }
        return subtypes;
    }

    public List<InputMethodSubtype> getAllSubtypes() {
        return mAllSubtypes;
    }

    public List<InputMethodSubtype> getEnabledSubtypes() {
        return getEnabledSubtypes(sInputMethodId);
    }

    /** In system mode the subtypes of the system's language, else the ones the user chose; never empty. */
    public List<InputMethodSubtype> getEnabledSubtypes(final String inputMethodId) {
        final ArrayList<InputMethodSubtype> enabled = new ArrayList<>();
        // System mode is the default when the preference was never saved. Example: with the
        // default language en, subtypes whose locale string starts with en, such as en_US and
        // en_GB, are enabled.
        if (preferences.getBoolean(PREF_SYSTEM_LOCALES_MODE, true)) {
            final String language = Locale.getDefault().getLanguage();
            for (final InputMethodSubtype subtype : mAllSubtypes) {
                if (subtype.getLocale().startsWith(language)) {
                    enabled.add(subtype);
                }
            }
        } else {
            // Saved ids are matched against the ids of the subtypes from the method XML, so a
            // saved id with no matching subtype is ignored.
            final HashSet<String> ids = new HashSet<>(preferences.getStringSet(PREF_ENABLED_SUBTYPES, new HashSet<>()));
            for (final InputMethodSubtype subtype : mAllSubtypes) {
                if (ids.contains(AdditionalSubtypeUtils.getSubtypeIdString(subtype))) {
                    enabled.add(subtype);
                }
            }
        }
        // When nothing matches, the first subtype of the method XML is used, so the list is empty
        // only when that resource has no subtypes.
        if (enabled.isEmpty() && !mAllSubtypes.isEmpty()) {
            enabled.add(mAllSubtypes.get(0));
        }
        return enabled;
    }

    /** Saves the subtypes the user switched on and whether the system's languages decide instead. */
    public void setEnabledSubtypes(final List<InputMethodSubtype> subtypes, final boolean systemLocalesMode) {
        final HashSet<String> ids = new HashSet<>();
        for (final InputMethodSubtype subtype : subtypes) {
            ids.add(AdditionalSubtypeUtils.getSubtypeIdString(subtype));
        }
        // apply writes to disk later but updates the in-memory preferences at once, so
        // refreshSubtype below already reads the new values.
        preferences.edit().putStringSet(PREF_ENABLED_SUBTYPES, ids)
                .putBoolean(PREF_SYSTEM_LOCALES_MODE, systemLocalesMode).apply();
        refreshSubtype();
    }

    /** Makes the saved current subtype the one in use, or the first enabled one when it is off. */
    public void refreshSubtype() {
        final String saved = preferences.getString(PREF_CURRENT_SUBTYPE, null);
        final List<InputMethodSubtype> enabled = getEnabledSubtypes();
        // Starts from the first enabled subtype, so a saved id that is null or no longer enabled
        // falls back to it.
        InputMethodSubtype chosen = enabled.isEmpty() ? null : enabled.get(0);
        for (final InputMethodSubtype subtype : enabled) {
            if (AdditionalSubtypeUtils.getSubtypeIdString(subtype).equals(saved)) {
                chosen = subtype;
            }
        }
        // A new wrapper is made on every refresh; callers holding an older one keep the previous
        // subtype.
        mCurrentSubtype = chosen == null ? null : new RichInputMethodSubtype(chosen);
    }

    public void setCurrentSubtype(final InputMethodSubtype subtype) {
        // The id is saved even when that subtype is not enabled; refreshSubtype then picks the
        // first enabled one instead.
        preferences.edit().putString(PREF_CURRENT_SUBTYPE, AdditionalSubtypeUtils.getSubtypeIdString(subtype)).apply();
        refreshSubtype();
    }

    public RichInputMethodSubtype currentSubtype() {
        return mCurrentSubtype;
    }

    public RichInputMethodSubtype getCurrentSubtype() {
        return mCurrentSubtype;
    }

    /** The next enabled subtype after the current one (the language key). */
    public InputMethodSubtype getNextSubtype() {
        final List<InputMethodSubtype> enabled = getEnabledSubtypes();
        // indexOf gives -1 when there is no current subtype or it is no longer enabled, which
        // yields the first one. Example: with three enabled and the current at index 2, (2 + 1) %
        // 3 gives 0, wrapping to the first.
        final int index = mCurrentSubtype == null ? -1 : enabled.indexOf(mCurrentSubtype.rawSubtype);
        return enabled.get((index + 1) % enabled.size());
    }

    /** This keyboard's entry among the system's enabled input methods, or null. */
    public InputMethodInfo getInputMethodInfo() {
        for (final InputMethodInfo info : immWrapper.imm.getEnabledInputMethodList()) {
            // Matches on package name alone, so the first enabled entry from this package is
            // returned.
            if (info.getPackageName().equals(mContext.getPackageName())) {
                return info;
            }
        }
        return null;
    }
}
