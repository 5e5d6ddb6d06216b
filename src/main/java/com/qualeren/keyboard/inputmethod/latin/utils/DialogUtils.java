/*
 * Builds a picker dialog whose radio list has one button per enabled subtype of this keyboard,
 * followed by one per other enabled input method. Creating it logs a screen-shown event. Tapping a
 * subtype logs a tap and switches this keyboard's subtype. Tapping another input method logs a tap
 * plus a switch event and asks the input method manager to change keyboards. Both loops share one
 * position counter, every click dismisses the dialog, and the dialog is returned without being
 * shown.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.inputmethodservice.InputMethodService;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import analytics.AnalyticsBackend;
import analytics.AnalyticsEvent;
import analytics.AnalyticsScreen;

import app.di2.AppComponent;
import app.di2.AppDependencies;

import com.qualeren.keyboard.inputmethod.latin.LatinIME;
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.jalbedor.keyboard.R;

import events.AnalyticsEventBuilder;

import java.util.List;

public final class DialogUtils {

    public static Dialog createInputMethodPickerDialog(final InputMethodService inputMethodService){
        final Dialog mInputMethodPickerDialog = new Dialog(inputMethodService);

        final String keyboardName = inputMethodService.getResources().getString(R.string.mocha_keyboard_name);
        mInputMethodPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mInputMethodPickerDialog.setContentView(R.layout.mocha_input_method_picker_dialog);
        final RichInputMethodManager richImm = RichInputMethodManager.instance;
        // RichInputMethodManager must be initialized before its subtypes, input method info and
        // wrapped manager are read below.
        richImm.ensureInitialized();
        final RadioGroup radioGroup = mInputMethodPickerDialog.findViewById(R.id.inputMethodsList);
        AnalyticsScreen screen = AnalyticsScreen.INPUT_METHOD_PICKER;
        AppComponent component = AppDependencies.ServiceHolder.instance;
        // A missing dependency container makes the Kotlin intrinsic throw
        // UninitializedPropertyAccessException instead of logging through a null backend. The same
        // check repeats inside each click listener.
        if(component == null){
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        AnalyticsBackend analytics = component.analytics();
        AnalyticsEvent screenEvent = AnalyticsEventBuilder.create(screen, "screen", "ui_screen_shown", 4);
        screenEvent.putString("name", screen.screenName);
        String screenType = screen.screenType;
        if (screenType != null) {
            screenEvent.putString("type", screenType);
        }
        analytics.logEvent(screenEvent);
        // Running position across both loops: with two subtypes and one other keyboard, the
        // buttons get positions 0, 1 and 2.
        int i = 0;

        final List<InputMethodSubtype> subtypes = richImm.getEnabledSubtypes();
        richImm.ensureInitialized();
        final List<InputMethodInfo> enabledImis = richImm.immWrapper.imm.getEnabledInputMethodList();

        // One entry per subtype of this keyboard, then one per other enabled input method
        for (final InputMethodSubtype subtype : subtypes) {
             // Copied into a per-iteration local so the listener keeps this button's position
             // after i is incremented.
             int position = i;
            // On click, logs a button tap with the subtype locale as extra and its position, then
            // hands the subtype to LatinIME and dismisses the dialog. The cast requires
            // inputMethodService to be a LatinIME, or it throws.
            final View.OnClickListener StateListener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final AppComponent component = AppDependencies.ServiceHolder.instance;
                    if(component == null){
                        Intrinsics.throwUninitializedPropertyAccessException("component");
                        throw null;
                    }
                    final AnalyticsBackend analytics = component.analytics();
                    final String button = subtype.getLocale();
                    final Integer order = position;
                    Intrinsics.checkNotNull(screen, "screen");
                    AnalyticsEvent event = new AnalyticsEvent("ui_button_tapped", 4);
                    event.putString("name", "calsaraLocale");
                    event.putString("screen_name", screen.screenName);
                    String type = screen.screenType;
                    if (type != null){
                        event.putString("screen_type", type);
                    }
                    if(button != null) {
                        event.putString("extra", button);
                    }
                    if(order != null){
                        // Reported one-based, so the first subtype button logs order 1.
                        event.putInt(order.intValue() + 1, "order");
                    }
                    analytics.logEvent(event);
                    ((LatinIME) inputMethodService).onCurrentInputMethodSubtypeChanged(subtype);
                    mInputMethodPickerDialog.dismiss();
                }
            };
            i++;

            final InputMethodInfo currentImeInfo = richImm.getInputMethodInfo();
            final CharSequence subtypeLabel = subtype.getDisplayName(inputMethodService,
                    currentImeInfo.getPackageName(), currentImeInfo.getServiceInfo().applicationInfo);
            // Puts the subtype label over the keyboard name. For example, "English (US)" and
            // "Keyboard" give a 21-character text whose last 8 characters, indices 13 to 21, the
            // span below shrinks to 90%.
            CharSequence text = String.format("%s\n%s", subtypeLabel, keyboardName);
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(
                    new RelativeSizeSpan(0.9f),
                    text.length() - keyboardName.length(),
                    text.length(),
                    0);

            final RadioButton radioButton = new RadioButton(inputMethodService);
            radioButton.setText(spannable);
            radioButton.setOnClickListener(StateListener);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            radioButton.setLayoutParams(params);
            // Only the button whose subtype equals the current one starts checked; buttons for
            // other input methods are never checked.
            radioButton.setChecked(richImm.getCurrentSubtype().subtype.equals(subtype));
            radioGroup.addView(radioButton);
        }
        for(InputMethodInfo info : enabledImis){
            // This keyboard is skipped because its subtypes were already listed above.
            if(info.getId().equals(richImm.getInputMethodInfo().getId())) {
                continue;
            }
            int position = i;
               final View.OnClickListener btnListener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final AppComponent component = AppDependencies.ServiceHolder.instance;
                    if(component == null){
                        Intrinsics.throwUninitializedPropertyAccessException("component");
                        throw null;
                    }
                    final AnalyticsBackend analytics = component.analytics();
                    final String button = info.getPackageName();
                    final Integer order = position;
                    // Logs the tap with the package name and shared position, then a separate
                    // switch event naming the source and target packages with reason
                    // keyboard_picker.
                    analytics.logEvent(AnalyticsEvent.EventFactory.buttonTapped(button, screen, null, order));
                    final AnalyticsEvent keyboardEvent = new AnalyticsEvent("keyboard_switched_to_other", 4);
                    final InputMethodService ims = inputMethodService;
                    keyboardEvent.putString("from", ims.getPackageName());
                    keyboardEvent.putString("to", info.getPackageName());
                    keyboardEvent.putString("reason", "keyboard_picker");
                    AppComponent component2 = AppDependencies.ServiceHolder.instance;
                    if(component2 == null){
                        Intrinsics.throwUninitializedPropertyAccessException("component");
                        throw null;
                    }
                    AnalyticsBackend backend = component2.analytics();
                    backend.logEvent(keyboardEvent);
                    // The token of the service's input window identifies the caller to
                    // InputMethodManager.setInputMethod, which switches to the chosen input method
                    // by its id.
                    final IBinder token = ims.getWindow().getWindow().getAttributes().token;
                    richImm.ensureInitialized();
                    richImm.immWrapper.imm.setInputMethod(token, info.getId());
                    mInputMethodPickerDialog.dismiss();
                }
            };
            i++;

            final CharSequence label = info.loadLabel(inputMethodService.getPackageManager());
            final RadioButton radioButton = new RadioButton(inputMethodService);
            radioButton.setText(label);
            radioButton.setOnClickListener(btnListener);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 10, 10, 10);
            radioButton.setLayoutParams(lp);
            radioGroup.addView(radioButton);
        }
        return mInputMethodPickerDialog;
    }

}
