/*
 * Declares the typed handle for the add-keyboard activation screen, a ViewDataBinding subclass
 * exposing its add button and title view, while its Impl subclass does the view lookup.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MochaActivationAddKeyboardFragmentBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ConstraintLayout addButton;

  @NonNull
  public final TextView title;

  public MochaActivationAddKeyboardFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout addButton, TextView title) {
    // Zero matches LOCAL_FIELD_COUNT, so the binding watches no observable fields.
    super(0, _root, _bindingComponent);
    this.addButton = addButton;
    this.title = title;
  }
}
