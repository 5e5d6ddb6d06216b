package rp;

import android.view.View;

/** Told when a view is attached, as SharedUtils (the build's merged statics class) implements it. */
public interface ViewHolderCallback {
    void onViewAttached(View view);
}
