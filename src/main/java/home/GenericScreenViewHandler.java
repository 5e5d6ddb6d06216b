/*
 * Sends a click to the handler picked by the type given at construction, and casts target to that
 * case's class. The home, strip and theme cases delegate straight to their target. The search-info
 * case reopens the info popup; Editor's default branch closes it using the same height animator.
 * The tooltip case cancels its pending hide and sends the current text as a translation prompt.
 */
package home;

import android.view.View;

import assist.AssistPrompt;
import assist.GarmeRiaTooltipPresenter;
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView;
import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents;
import com.qualeren.sdk.search.PopupShowAnimatorListener;
import com.qualeren.sdk.search.PrivateSearchInfoView;
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel;
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView;
import kotlin.jvm.internal.Intrinsics;
import app.theme.picker.ThemeButtonViewImpl;

// Shared click listener; the type selects which target handles the click.
public final class GenericScreenViewHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Type 0 expects a HomeFragment, 1 a SuggestionStripView, 2 a ThemeButtonViewImpl, 3 a
     * PrivateSearchInfoView and any other value a GarmeRiaTooltipToolbarView.
     */
    public GenericScreenViewHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ThemeButtonViewImpl themeButtonViewImpl;
        switch (this.type) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.getPresenter().onNewsButtonClicked();
                return;
            case 1:
                // The strip case passes the clicked view on and has no not-null check of its own.
                SuggestionStripView.onStripClicked((SuggestionStripView) this.target, view);
                return;
            case 2:
                themeButtonViewImpl = (ThemeButtonViewImpl) this.target;
                Intrinsics.checkNotNullParameter(themeButtonViewImpl, "this$0");
                themeButtonViewImpl.dismiss();
                return;
            case 3:
                PrivateSearchInfoView privateSearchInfoView = (PrivateSearchInfoView) this.target;
                Intrinsics.checkNotNullParameter(privateSearchInfoView, "this$0");
                SearchWidgetViewModel viewModel2 = privateSearchInfoView.getViewModel$keyboard_sdk_release();
                // The closed flag is cleared before the router check, so the change is saved even
                // if the branch then throws for an unset router.
                viewModel2.preferences.infoClosed.set(Boolean.FALSE);
                PersonalisedSearchEvents personalisedSearchEvents = viewModel2.dependencies.routes.personalisedSearchRouter;
                if (personalisedSearchEvents != null) {
                    personalisedSearchEvents.showInfoPressedEvents.emit(AnalyticEvent.PersonalisedSearchShowInfoPressedEvent.INSTANCE);
                    // Expand the info popup from its current height to the full popup height.
                    privateSearchInfoView.heightAnimator.setIntValues(new int[]{privateSearchInfoView.binding.container.getHeight(), privateSearchInfoView.popupHeight});
                    // Starting from the container's current height makes the expansion begin at
                    // the view's present size. Removing listeners first drops any hide listener
                    // left by a close click, so only the show listener runs when the animation
                    // ends.
                    privateSearchInfoView.heightAnimator.removeAllListeners();
                    privateSearchInfoView.heightAnimator.addListener(new PopupShowAnimatorListener(privateSearchInfoView));
                    privateSearchInfoView.heightAnimator.start();
                    return;
                }
                // Reached only when personalisedSearchRouter was never set; the throw null after
                // it never executes.
                Intrinsics.throwUninitializedPropertyAccessException("personalisedSearchRouter");
                throw null;
            default:
                GarmeRiaTooltipToolbarView garmeRiaTooltipToolbarView = (GarmeRiaTooltipToolbarView) this.target;
                Intrinsics.checkNotNullParameter(garmeRiaTooltipToolbarView, "this$0");
                // Removing hideRunnable from the view's handler cancels a scheduled hide, so that
                // delayed call does not hide the tooltip after this click.
                garmeRiaTooltipToolbarView.getHandler().removeCallbacks(garmeRiaTooltipToolbarView.hideRunnable);
                GarmeRiaTooltipPresenter garmeRiaTooltipPresenter = garmeRiaTooltipToolbarView.presenter;
                // The prompt carries the text source's current text as a String, read at the
                // moment of the click.
                String charSequence = garmeRiaTooltipPresenter.textSource.currentText().toString();
                garmeRiaTooltipPresenter.sendPrompt(new AssistPrompt.TranslatePrompt(charSequence));
                return;
        }
    }
}
