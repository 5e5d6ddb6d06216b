/*
 * Builds the keyboard's in-app settings screens as lists of SettingItemData and turns user actions
 * on those rows into stored preferences, enabled input subtypes and keyboard reloads. The root
 * list returned by settings holds link rows, and each link's onClick logs a screen event and
 * returns the next list to show, so moving between screens happens through return values rather
 * than through shared state. Switches and pickers read and write this class's own preference file,
 * while the system-language flag lives in the input method manager's preferences. Any change that
 * affects typing ends in reloadKeyboard, which pushes settings into the running IME and drops
 * cached layouts. The LiveData fields tell the view to refresh the list, show a message or run a
 * deferred action.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodSubtype
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.keyboard.theme.KeyboardDrawables
import app.keyboard.ui2.KeyboardComponent
import com.bumptech.glide.manager.g_2
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardLayoutSet
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardSwitcher
import com.qualeren.keyboard.inputmethod.latin.LatinIME
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.jalbedor.keyboard.R
import prefs.prefixWithAppId
import tooltips.TooltipStyle

/**
 * Every row here is built once in the constructor, apart from the language rows, which are built
 * lazily. The row lambdas close over the constructor's context, so they resolve strings and start
 * activities with it long after construction.
 */
class SettingsModel(
    context: Context,
    styles: KeyboardDrawables,
    private val analytics: AnalyticsBackend,
    private val keyboardComponents: KeyboardComponent,
    private val richInputMethodManager: RichInputMethodManager,
    private val imeLanguagesProvider: ImeLanguagesProvider,
) : SettingsContract.Model {

    /**
     * Set to Unit to ask the view to redraw the current list, after a language switch changes
     * state that other rows read.
     */
    override val loadingState = MutableLiveData<Unit>()
    override val toggleState = MutableLiveData<Unit>()
    /**
     * Holds a callback rather than plain data; clicking a link posts one here for the view to run.
     */
    override val status = MutableLiveData<SettingsStatus.Valid>()
    /**
     * Carries a one-off message for the view, such as the refusal to turn off the last active
     * language.
     */
    override val title = MutableLiveData<String>()

    /**
     * Separate from richInputMethodManager.preferences: picker, switch and tooltip keys live here,
     * while "system_locales_mode" lives in the manager's store.
     */
    private val preferences = context.getSharedPreferences(prefixWithAppId("preferences"), Context.MODE_PRIVATE)

    /**
     * Root screen: a header plus three links, each returning the list of the screen it opens.
     */
    private val mainSettingsItems = listOf(
        SettingItemData.HeaderData(
            title = context.getString(R.string.mocha_go_to_settings),
            tooltipIconVisible = false,
        ),
        SettingItemData.LinkData(
            icon = styles.getTintedDrawable(R.drawable.mocha_iks_languages),
            title = context.getString(R.string.mocha_language_selection_title),
            onClick = {
                analytics.logEvent(AnalyticsScreen.LANGUAGES.screenAnalyticsEvent())
                status.setValue {
                    // When the view runs the posted callback, it first signals toggleState and
                    // then clears status with null, so a LiveData observer that attaches later
                    // does not get the same callback replayed.
                    toggleState.setValue(Unit)
                    status.setValue(null)
                }
                languageSettingsItems
            },
        ),
        SettingItemData.LinkData(
            icon = styles.getTintedDrawable(R.drawable.mocha_iks_input_settings),
            title = context.getString(R.string.mocha_settings_screen_preferences),
            onClick = {
                analytics.logEvent(AnalyticsScreen.KEYBOARD_SETTINGS.screenAnalyticsEvent())
                status.setValue {
                    toggleState.setValue(Unit)
                    status.setValue(null)
                }
                preferenceSettingsItems
            },
        ),
        SettingItemData.LinkData(
            icon = styles.getTintedDrawable(R.drawable.mocha_iks_text_correction),
            title = context.getString(R.string.mocha_settings_screen_correction),
            onClick = {
                analytics.logEvent(AnalyticsScreen.TEXT_CORRECTION.screenAnalyticsEvent())
                status.setValue {
                    toggleState.setValue(Unit)
                    status.setValue(null)
                }
                textCorrectionSettingsItems
            },
        ),
    )

    /**
     * Lazy because building it queries the subtype provider, so the language list is fixed at
     * first open; subtypes that show up after that are not added until a new model is created.
     * Sorting by languageTag gives a stable alphabetical order.
     */
    private val languageSettingsItems by lazy {
        val languages = imeLanguagesProvider.getSubtypes().sortedBy { it.languageTag }
        (
            listOf(
                SettingItemData.HeaderData(title = context.getString(R.string.mocha_language_selection_title), tooltipIconVisible = false),
                SettingItemData.HeaderData(title = context.getString(R.string.mocha_keyboard_name), tooltipIconVisible = true),
                SettingItemData.SwitchItemLangData(
                    title = context.getString(R.string.mocha_language_settings_system_mode_title),
                    enabled = { true },
                    initialValue = { richInputMethodManager.preferences.getBoolean("system_locales_mode", true) },
                    onSwitched = { systemModeEnabled ->
                        analytics.logEvent(
                            AnalyticsEvent.EventFactory.buttonTapped(
                                elementName = "use_system_language",
                                screen = AnalyticsScreen.KEYBOARD_SETTINGS,
                                value = systemModeEnabled.toString(),
                            ),
                        )
                        richInputMethodManager.preferences.edit().putBoolean("system_locales_mode", systemModeEnabled).apply()
                        updateSubtype(currentSubtype = true)
                        if (systemModeEnabled) {
                            // In system mode the currently enabled subtypes are passed back in
                            // with the flag true, so the manager applies them under the new mode;
                            // the reloads before and after pick the first enabled subtype for the
                            // current IME.
                            richInputMethodManager.setEnabledSubtypes(
                                richInputMethodManager.getEnabledSubtypes(RichInputMethodManager.currentInputMethodId()), true,
                            )
                        }
                        updateSubtype(currentSubtype = true)
                        loadingState.setValue(Unit)
                    },
                ),
                SettingItemData.HeaderData(title = context.getString(R.string.mocha_language_settings_active_mode_title), tooltipIconVisible = true),
            ) +
                languages.map { subtype ->
                    SettingItemData.SwitchItemLangData(
                        title = subtype.languageTag,
                        enabled = { !richInputMethodManager.preferences.getBoolean("system_locales_mode", true) },
                        initialValue = { subtype.isActive },
                        onSwitched = { active ->
                            analytics.logEvent(
                                AnalyticsEvent.EventFactory.buttonTapped(
                                    elementName = "enable_" + subtype + "_language",
                                    screen = AnalyticsScreen.KEYBOARD_SETTINGS,
                                    value = active.toString(),
                                ),
                            )
                            subtype.isActive = active
                            // At least one language has to stay active
                            if (languages.none { it.isActive }) {
                                // Undoes the change that would have left no active language; the
                                // view is told to redraw so the switch flips back on, and no
                                // subtypes are written.
                                subtype.isActive = true
                                // Shown to the user as the reason the switch was refused.
                                title.setValue(context.getString(R.string.mocha_remove_all_languages_settings_message))
                                loadingState.setValue(Unit)
                            } else {
                                // Reloads with the current subtype before and after the enabled
                                // set changes, so the keyboard matches the new set; the enabled
                                // set is rebuilt from every row's isActive, not just the one
                                // tapped.
                                updateSubtype(currentSubtype = false)
                                val activeSubtypes = languages.filter { it.isActive }.map {
                                    it.rawSubtype
                                }
                                // The system mode flag is read again from preferences, not taken
                                // from a captured value, because the system mode switch may have
                                // changed it since these rows were built.
                                richInputMethodManager.setEnabledSubtypes(activeSubtypes, richInputMethodManager.preferences.getBoolean("system_locales_mode", true))
                                updateSubtype(currentSubtype = false)
                                // The new-language tooltip is shown only on the first activation;
                                // the flag stored in this class's preferences keeps it from
                                // showing again.
                                if (active && !preferences.getBoolean("new_language_tooltip_displayed", false)) {
                                    // Tapping the tooltip's dismiss action hides it through the
                                    // same views handler that shows it.
                                    val tooltip = g_2.tooltipView(context, R.string.jalbedor_tooltip_new_language, { keyboardComponents.viewsHandler.hideTooltip() }, TooltipStyle.Default)
                                    keyboardComponents.viewsHandler.showTooltip(tooltip)
                                    preferences.edit {
                                        putBoolean("new_language_tooltip_displayed", true)
                                    }
                                }
                            }
                        },
                    )
                }
            )
    }

    /**
     * Preference screen rows; unlike the language rows these are built eagerly, and their current
     * values are read through getCurrentValue or getIndex each time the view asks.
     */
    private val preferenceSettingsItems = listOf(
        SettingItemData.HeaderData(title = context.getString(R.string.mocha_settings_screen_preferences), tooltipIconVisible = false),
        SettingItemData.SwitchItemPrefData(
            title = context.getString(R.string.mocha_auto_cap),
            summary = context.getString(R.string.mocha_auto_cap_summary),
            getCurrentValue = { readSwitchPref(this, initial = true) },
            onSwitched = ::writeSwitchPref,
            setting = "auto_cap",
        ),
        SettingItemData.SwitchItemPrefData(
            title = context.getString(R.string.mocha_use_double_space_period),
            summary = context.getString(R.string.mocha_use_double_space_period_summary),
            getCurrentValue = { readSwitchPref(this, initial = true) },
            onSwitched = ::writeSwitchPref,
            setting = "pref_key_use_double_space_period",
        ),
        SettingItemData.SwitchItemPrefData(
            title = context.getString(R.string.mocha_vibrate_on_keypress),
            getCurrentValue = {
                val initial = context.resources.getBoolean(R.bool.mocha_config_default_vibration_enabled)
                readSwitchPref(this, initial)
            },
            onSwitched = ::writeSwitchPref,
            setting = "vibrate_on",
        ),
        SettingItemData.SwitchItemPrefData(
            title = context.getString(R.string.mocha_sound_on_keypress),
            getCurrentValue = {
                val initial = context.resources.getBoolean(R.bool.mocha_config_default_sound_enabled)
                readSwitchPref(this, initial)
            },
            onSwitched = ::writeSwitchPref,
            setting = "sound_on",
        ),
        SettingItemData.SwitchItemPrefData(
            title = context.getString(R.string.mocha_popup_on_keypress),
            getCurrentValue = {
                val initial = context.resources.getBoolean(R.bool.mocha_config_default_key_preview_popup)
                readSwitchPref(this, initial)
            },
            onSwitched = ::writeSwitchPref,
            setting = "popup_on",
        ),
        SettingItemData.PickerItemData(
            title = context.getString(R.string.mocha_prefs_keypress_vibration_duration_settings),
            textOptions = listOf(
                context.getString(R.string.mocha_settings_system_default),
                "0ms",
                "20ms",
                "40ms",
                "50ms",
                "60ms",
                "80ms",
                "100ms",
            ),
            setting = "pref_vibration_duration_settings",
            defaultOptionIndex = 0,
            getIndex = ::getPickerIndex,
            onIndexSelected = ::writePickerPref,
        ),
        SettingItemData.PickerItemData(
            title = context.getString(R.string.mocha_prefs_keypress_sound_volume_settings),
            textOptions = listOf(
                context.getString(R.string.mocha_settings_system_default),
                "0%",
                "20%",
                "40%",
                "50%",
                "60%",
                "80%",
                "100%",
            ),
            setting = "pref_keypress_sound_volume",
            defaultOptionIndex = 0,
            getIndex = {
                val volume = preferences.getFloat(this.setting, -1.0f)
                if (volume != -1.0f) {
                    // A stored fraction is turned back into a whole percentage and matched against
                    // the leading digits of the options; if no option matches, indexOfFirst gives
                    // -1.
                    this.textOptions.indexOfFirst { i -> i.startsWith((100 * volume).toInt().toString()) }
                } else {
                    // -1.0f is the sentinel for a missing key, meaning the user never picked a
                    // value or picked the system default.
                    this.defaultOptionIndex
                }
            },
            onIndexSelected = { value ->
                val prefsEditor = preferences.edit()
                if (value != this.defaultOptionIndex) {
                    // The volume is stored as a fraction of the percentage shown
                    this.textOptions[value].takeWhile { it.isDigit() }.toFloat().let { volume ->
                        prefsEditor.putFloat(this.setting, volume / 100)
                    }
                } else {
                    // Choosing the default removes the key instead of storing a number, so later
                    // reads fall back to defaultOptionIndex.
                    prefsEditor.remove(this.setting)
                }
                prefsEditor.apply()
                reloadKeyboard(null)
            },
        ),
        SettingItemData.PickerItemData(
            title = context.getString(R.string.mocha_prefs_key_longpress_timeout_settings),
            textOptions = listOf(
                "0ms",
                "100ms",
                "200ms",
                "300ms (" + context.getString(R.string.mocha_settings_system_default) + ")",
                "400ms",
                "500ms",
                "600ms",
                "700ms",
            ),
            setting = "pref_key_longpress_timeout",
            defaultOptionIndex = 3,
            getIndex = ::getPickerIndex,
            onIndexSelected = ::writePickerPref,
        ),
        SettingItemData.SwitchItemPrefData(
            title = context.getString(R.string.mocha_numbers_row),
            getCurrentValue = { readSwitchPref(this, initial = false) },
            onSwitched = ::writeSwitchPref,
            setting = "numbers_row",
        ),
        SettingItemData.PickerItemData(
            title = context.getString(R.string.mocha_settings_screen_keyboard_size),
            textOptions = listOf(
                context.getString(R.string.mocha_settings_keyboard_size_xs),
                context.getString(R.string.mocha_settings_keyboard_size_s),
                context.getString(R.string.mocha_settings_keyboard_size_m),
                context.getString(R.string.mocha_settings_keyboard_size_l),
                context.getString(R.string.mocha_settings_keyboard_size_xl),
            ),
            setting = "pref_keyboard_size",
            defaultOptionIndex = 2,
            getIndex = {
                preferences.getString(this.setting, "m")?.let { sizeTag ->
                    val sizeText = KeyboardSizeOptions().getSizeName(context, sizeTag)
                    // The stored tag is turned into its display name and looked up among the
                    // options; an unknown tag gives -1 from indexOf. The elvis fallback applies
                    // only if getString returns null.
                    this.textOptions.indexOf(sizeText)
                } ?: this.defaultOptionIndex
            },
            onIndexSelected = { value ->
                preferences.edit().putString(
                    this.setting,
                    KeyboardSizeOptions().getSizeTag(context, this.textOptions[value]),
                ).apply()
                reloadKeyboard(null)
            },
        ),
    )

    /**
     * Text correction rows; the first opens a system screen instead of another list.
     */
    private val textCorrectionSettingsItems = listOf(
        SettingItemData.HeaderData(title = context.getString(R.string.mocha_settings_screen_correction), tooltipIconVisible = false),
        SettingItemData.ChevronLinkData(
            icon = styles.getTintedDrawable(R.drawable.mocha_iks_personal_dictionary),
            title = context.getString(R.string.mocha_edit_personal_dictionary),
            onClick = {
                val settingsIntent = Intent("android.settings.USER_DICTIONARY_SETTINGS").apply {
                    // Must call addFlags(FLAG_ACTIVITY_NEW_TASK) to open new intent
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(settingsIntent)
                emptyList()
            },
        ),
        SettingItemData.SwitchItemPrefData(
            title = context.getString(R.string.mocha_prefs_block_potentially_offensive_title),
            summary = context.getString(R.string.mocha_prefs_block_potentially_offensive_summary),
            getCurrentValue = {
                val initial = context.resources.getBoolean(R.bool.mocha_config_block_potentially_offensive)
                readSwitchPref(this, initial)
            },
            onSwitched = ::writeSwitchPref,
            setting = "pref_key_block_potentially_offensive",
        ),
        SettingItemData.SwitchItemPrefData(
            title = context.getString(R.string.mocha_auto_correction),
            summary = context.getString(R.string.mocha_auto_correction_summary),
            getCurrentValue = { readSwitchPref(this, true) },
            onSwitched = ::writeSwitchPref,
            setting = "pref_key_auto_correction",
        ),
        SettingItemData.SwitchItemPrefData(
            title = context.getString(R.string.mocha_prefs_show_suggestions),
            summary = context.getString(R.string.mocha_prefs_show_suggestions_summary),
            getCurrentValue = { readSwitchPref(this, true) },
            onSwitched = ::writeSwitchPref,
            setting = "show_suggestions",
        ),
        SettingItemData.SwitchItemPrefData(
            title = context.getString(R.string.mocha_use_personalized_dicts),
            summary = context.getString(R.string.mocha_use_personalized_dicts_summary),
            getCurrentValue = { readSwitchPref(this, true) },
            onSwitched = ::writeSwitchPref,
            setting = "pref_key_use_personalized_dicts",
        ),
        SettingItemData.SwitchItemPrefData(
            title = context.getString(R.string.mocha_use_contacts_dict),
            summary = context.getString(R.string.mocha_use_contacts_dict_summary),
            getCurrentValue = { readSwitchPref(this, true) },
            onSwitched = ::writeSwitchPref,
            setting = "pref_key_use_contacts_dict",
        ),
    )

    /**
     * Stored picker values are whole numbers taken from the option text, so they are mapped back
     * by prefix. For example, a stored 40 matches "40ms" at index 3 of the vibration list. A
     * missing key reads as -1 and maps to defaultOptionIndex, and a stored number with no matching
     * option gives -1.
     */
    private fun getPickerIndex(d: SettingItemData.PickerItemData) = preferences.getInt(d.setting, -1).let { intValue ->
        if (intValue != -1) {
            // Prefix matching also covers option texts with trailing words: in the long-press
            // list, 300 would match "300ms (...)". The default entry itself is never stored,
            // though, because it is removed on write.
            d.textOptions.indexOfFirst { i -> i.startsWith(intValue.toString()) }
        } else {
            // Unset key: for the long-press list this is index 3, the 300ms entry, so removing the
            // key and reading it back agree.
            d.defaultOptionIndex
        }
    }

    /**
     * Inverse of getPickerIndex. The chosen option's leading digits are parsed and stored as an
     * Int, so "100ms" stores 100. Choosing defaultOptionIndex removes the key instead. The edit is
     * applied asynchronously, then the keyboard is reloaded with no subtype change.
     */
    private fun writePickerPref(d: SettingItemData.PickerItemData, value: Int) {
        preferences.edit().apply {
            if (value != d.defaultOptionIndex) {
                // Only safe for options whose text starts with a digit; the default entries that
                // lack digits never reach here, because they sit at defaultOptionIndex.
                d.textOptions[value].takeWhile { it.isDigit() }.toInt().let { intValue ->
                    putInt(d.setting, intValue)
                }
            } else {
                remove(d.setting)
            }
        }.apply()
        // A null subtype makes reloadKeyboard only reload settings and caches, without sending a
        // subtype change.
        reloadKeyboard(null)
    }

    /**
     * Root entry point for the view; the other screens are reached only through the links' onClick
     * return values.
     */
    override val settings: List<SettingItemData> get() = mainSettingsItems

    /**
     * The initial value is the default for an unset key, so it decides what a switch shows before
     * the user ever touches it.
     */
    private fun readSwitchPref(d: SettingItemData.SwitchItemPrefData, initial: Boolean): Boolean = preferences.getBoolean(d.setting, initial)

    /**
     * Uses commit so the returned Boolean is the real write result; the analytics event is logged
     * whether or not the write succeeded.
     */
    private fun writeSwitchPref(d: SettingItemData.SwitchItemPrefData, active: Boolean): Boolean = preferences.edit().putBoolean(
        d.setting,
        active,
    ).commit().also {
        analytics.logEvent(AnalyticsEvent.EventFactory.buttonTapped(d.setting, AnalyticsScreen.KEYBOARD_SETTINGS, active.toString()))
        if (it) {
            // The keyboard is reloaded only after a successful write, so it never reloads settings
            // that were not saved.
            reloadKeyboard(null)
        }
    }

    /**
     * With currentSubtype true, it reloads to the first subtype enabled for the current IME,
     * falling back to the current subtype if none is enabled. With false, it keeps the current
     * subtype.
     */
    private fun updateSubtype(currentSubtype: Boolean) {
        reloadKeyboard(
            richInputMethodManager.let { manager ->
                if (currentSubtype) {
                    manager.getEnabledSubtypes(RichInputMethodManager.currentInputMethodId()).firstOrNull() ?: manager.currentSubtype.rawSubtype
                } else {
                    manager.currentSubtype.rawSubtype
                }
            },
        )
    }

    // Reloads the settings into the IME and drops the cached keyboard layouts
    fun reloadKeyboard(subtype: InputMethodSubtype?) {
        // The cast throws ClassCastException if the keyboard components object is not that IME
        // class, so this model only works inside that service.
        val ime: LatinIME = keyboardComponents as MochaIME
        // Settings are loaded before any message is queued, so the reload and subtype messages run
        // against the new values.
        ime.loadSettings()
        val handler = ime.mHandler
        // Queues a reload on the IME's handler rather than rebuilding inline; the arguments are
        // passed as given.
        handler.postReload(1, true)
        if (subtype != null) {
            // Sent only when a subtype was chosen, carrying it as the message object.
            handler.obtainMessage(11, subtype).sendToTarget()
        }
        // The layout caches are cleared only once a layout set exists, so cached keyboards built
        // with old settings are not reused.
        if (KeyboardSwitcher.instance.layoutSet != null) {
            KeyboardLayoutSet.keyboardCache.clear()
            KeyboardLayoutSet.keysCache.clear()
        }
    }
}
