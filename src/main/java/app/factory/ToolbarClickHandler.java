package app.factory;

import android.view.View;

import assist.AssistPrompt;
import assist.GarmeRiaTooltipPresenter;

import com.jalbedor.browser.presentation.screen.BrowserToolbarView;
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView;

/**
 * kind 0 expects a ThemesButtonView target and kind 1 a BrowserToolbarView. Any other kind expects
 * a GarmeRiaTooltipToolbarView.
 */
public final class ToolbarClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToolbarClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ThemesButtonView) this.target).showEmptyState();
                return;
            case 1:
                BrowserToolbarView.onBackClicked((BrowserToolbarView) this.target);
                return;
            default: {
                GarmeRiaTooltipToolbarView toolbar = (GarmeRiaTooltipToolbarView) this.target;
                toolbar.getHandler().removeCallbacks(toolbar.hideRunnable);
                GarmeRiaTooltipPresenter presenter = toolbar.presenter;
                String text = presenter.textSource.currentText().toString();
                // These are the same steps as the ClickDispatcher default branch, but the text
                // goes out as a rephrase prompt.
                presenter.sendPrompt(new AssistPrompt.RephrasePrompt(text));
                return;
            }
        }
    }
}
