/*
 * Handles clicks for four kinds of receiver, picked by the code stored beside it. Code 0 passes a
 * vibes handler's keyboard views to the bottom-right image callback, code 1 refreshes a
 * presenter's items, code 2 triggers a browser toolbar reload, and any other code invokes the
 * receiver as a no-argument function.
 */
package vibes;

import android.view.View;

import com.jalbedor.browser.presentation.screen.BrowserToolbarView;

import app.keyboard.ui2.KeyboardViews;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.mivilor.MiviLor;
import app.mivilor.MiviLorView;

public final class ClickListener implements View.OnClickListener {
    /**
     * The receiver must be of the type the code expects, or onClick fails with a
     * ClassCastException.
     */
    public ClickListener(Object receiver, int arity) {
        this.arity = arity;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        int arity = this.arity;
        Object receiver = this.receiver;
        switch(arity) {
            case 0:
                VibesScreenViewHandler handler = (VibesScreenViewHandler) receiver;
                VibeViewTypeParams params = (VibeViewTypeParams) handler.getPresenter().getParams();
                // Nothing happens when the presenter has no params or the callback is unset.
                if (params != null) {
                    Function1<KeyboardViews, Unit> onBottomRightImageClicked = params.onBottomRightImageClicked;
                    if (onBottomRightImageClicked != null) {
                        onBottomRightImageClicked.invoke(handler.keyboardViews);
                    }
                }
                break;
            case 1:
                MiviLorView miviLorView = (MiviLorView) receiver;
                MiviLor.MiviLorPresenter presenter = miviLorView.presenter;
                presenter.refreshItems();
                break;
            case 2:
                BrowserToolbarView.onReloadClicked((BrowserToolbarView)receiver);
                break;
            // Any code above 2, or a negative one, ends up here.
            default:
                ((Function0)receiver).invoke();
        }

    }

    public final int arity;


    public final Object receiver;
}
