/*
 * Single click listener reused across several views. The kind given at construction decides how
 * target is cast and which action runs: dismissing a WallpaperSetDialog, accepting in
 * CollectDataFragment, toggling the AI button of SuggestionStripView, calling MiviLorAdapter's
 * info-close callback, closing the GarmeRiaScreen navigator, running a plain function, or, for any
 * other kind, sending a spell-check prompt from the tooltip toolbar. A target whose type does not
 * match its kind fails with ClassCastException when the view is clicked.
 */
package app.click;

import android.view.View;

import app.activation3.CollectDataFragment;

import app.chat.GarmeRiaScreen;

import app.mivilor.MiviLorAdapter;

import assist.AssistPrompt;
import assist.GarmeRiaTooltipPresenter;

import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView;
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((WallpaperSetDialog) this.target).dismiss();
                return;
            case 1: {
                CollectDataFragment fragment = (CollectDataFragment) this.target;
                CollectDataFragment.CollectDataListener listener = fragment.getListener();
                // Without a listener the fragment finishes on its own.
                if (listener != null) {
                    listener.onAccept();
                } else {
                    fragment.presenter.a(false);
                }
                return;
            }
            case 2:
                SuggestionStripView.onAiToggleButtonClicked((SuggestionStripView) this.target);
                return;
            case 3:
                ((MiviLorAdapter) this.target).getOnInfoClose().invoke();
                return;
            case 4:
                ((GarmeRiaScreen) this.target).navigator.close();
                return;
            case 5:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            default: {
                GarmeRiaTooltipToolbarView toolbar = (GarmeRiaTooltipToolbarView) this.target;
                // Cancels the scheduled hideRunnable first, so the toolbar's timed hide does not
                // run after this click.
                toolbar.getHandler().removeCallbacks(toolbar.hideRunnable);
                GarmeRiaTooltipPresenter presenter = toolbar.presenter;
                // The current CharSequence is copied into a String at click time, so later edits
                // do not change the prompt.
                String text = presenter.textSource.currentText().toString();
                // Sends the current text as a spell-check prompt. ToolbarClickHandler sends the same
                // text as a rephrase prompt.
                presenter.sendPrompt(new AssistPrompt.SpellcheckPrompt(text));
                return;
            }
        }
    }
}
