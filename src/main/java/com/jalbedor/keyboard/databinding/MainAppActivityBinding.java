/*
 * Holds the two views of main_app_activity, looked up once in the constructor. The layout binds no
 * variables, so the ViewDataBinding hooks for executing, invalidating and field changes are empty
 * or report nothing pending.
 */
package com.jalbedor.keyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalbedor.keyboard.R;

/**
 * Binding of main_app_activity: the bottom tab bar and the toolbar. The layout binds no
 * variables, so there is nothing to execute.
 */
public class MainAppActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Toolbar toolbar;

  public MainAppActivityBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 is the count of observed local fields; with none, onFieldChange has nothing to react
    // to and returns false.
    super(0, root, bindingComponent);
    this.bottomNavigation = root.findViewById(R.id.bottomNavigation);
    this.toolbar = root.findViewById(R.id.toolbar);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
