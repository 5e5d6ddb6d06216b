package com.jalbedor.keyboard;

/**
 * The app's data-binding field ids, written by hand like the generated class: _all (0) is the id
 * a whole-object change is reported with (notifyChange). ThemeItemBindingImpl compares with it.
 */
public class BR {
    public static final int _all = 0;
}
