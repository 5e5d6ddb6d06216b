/*
 * Builds the language list for the settings screen. Every subtype the input method manager knows
 * becomes a SettingsSubtype, which is checked when its id string matches the id of an enabled
 * subtype. Enabled subtypes are wrapped and then unwrapped before their ids are taken, so matching
 * depends only on the id strings from AdditionalSubtypeUtils.
 */
package app.keyboard.ui2;

import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.common.CollectionUtils;
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsSubtype;
import com.qualeren.keyboard.inputmethod.latin.utils.AdditionalSubtypeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class EnabledSubtypesProvider implements ImeLanguagesProvider {
    public final ServiceProviderStub owner;

    public EnabledSubtypesProvider(ServiceProviderStub serviceProviderStub) {
        this.owner = serviceProviderStub;
    }

    @Override
    public final ArrayList getLanguages() {
        RichInputMethodManager manager = RichInputMethodManager.instance;
        // The shared manager must be initialized before its subtype lists are read.
        manager.ensureInitialized();
        List<InputMethodSubtype> allSubtypes = manager.getAllSubtypes();
        List<InputMethodSubtype> enabledSubtypes = manager.getEnabledSubtypes();

        List<SettingsSubtype> enabledSettingsSubtypes = new ArrayList<>();
        for (InputMethodSubtype subtype : enabledSubtypes) {
            enabledSettingsSubtypes.add(new SettingsSubtype(subtype));
        }

        List<InputMethodSubtype> arrayList = new ArrayList<>();
        for (SettingsSubtype settingsSubtype : enabledSettingsSubtypes) {
            arrayList.add(settingsSubtype.inputMethodSubtype);
        }

        ArrayList<SettingsSubtype> mImeLanguages = new ArrayList<>();
        List<String> arrayList2 = new ArrayList<>();
        // An empty enabled list leaves the id set empty, so every returned entry comes back
        // unchecked.
        if (!CollectionUtils.isNullOrEmpty(arrayList)) {
            for (InputMethodSubtype subtype2 : arrayList) {
                arrayList2.add(AdditionalSubtypeUtils.getSubtypeIdString(subtype2));
            }
        }
        // A set gives constant-time membership tests per subtype, and duplicate enabled ids
        // collapse into one.
        HashSet<String> enabledIds = new HashSet<>(arrayList2);
        for (InputMethodSubtype subtype3 : allSubtypes) {
            SettingsSubtype uiSubtype = new SettingsSubtype(subtype3);
            // Example: with all subtypes A, B and C and only B enabled, B's entry is checked and A
            // and C are not; the order follows the all-subtypes list.
            uiSubtype.checked = enabledIds.contains(AdditionalSubtypeUtils.getSubtypeIdString(subtype3));
            mImeLanguages.add(uiSubtype);
        }

        return mImeLanguages;
    }
}
