package a9;

import android.content.Context;
import android.view.LayoutInflater;

/** The layout inflater of a context. */
public final class c_2 {
    private c_2() {
    }

    public static LayoutInflater u(Context context) {
        return LayoutInflater.from(context);
    }
}
