/*
 * Sends a click to one of five handlers, chosen by the type given at construction, and casts
 * target to the class that case expects: 0 a HomeFragment, 1 a PageOneFragment, 2 a ToolbarView, 3
 * a no-argument function, and any other value a PrivateSearchInfoView. A target of the wrong class
 * fails with ClassCastException on click, and a null target fails the not-null check. The
 * search-info branch closes the popup using the view's height animator, which the show path in
 * GenericScreenViewHandler also uses.
 */
package home;

import android.view.View;

import app.activation.ActivationLauncher;
import app.activation2.ActivationPageNavigator;
import app.activation2.KeyboardEnabledChecker;
import analytics.AnalyticsEvent;
import analytics.AnalyticsScreen;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents;
import com.qualeren.sdk.search.PopupHideAnimatorListener;
import com.qualeren.sdk.search.PrivateSearchInfoView;
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.activation.benefits.PageOneFragment;
import app.activation.benefits.BenefitsViewModel;

// Shared click listener; the type selects which target handles the click.
public final class Editor implements View.OnClickListener {
    public final int type;
    public final Object target;

    public Editor(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.getPresenter().onWallpapersButtonClicked();
                return;
            case 1:
                PageOneFragment pageOneFragment = (PageOneFragment) this.target;
                Intrinsics.checkNotNullParameter(pageOneFragment, "this$0");
                BenefitsViewModel pageOneViewModel = pageOneFragment.viewModel;
                if (pageOneViewModel != null) {
                    // The tap is logged before navigating, so it is recorded whichever step is
                    // shown next.
                    AnalyticsEvent nextEvent = AnalyticsEvent.EventFactory.buttonTapped("next", AnalyticsScreen.MARKETING_SLIDES, null, null);
                    pageOneViewModel.getAnalytics().logEvent(nextEvent);
                    KeyboardEnabledChecker activationState = ActivationLauncher.getActivationState();
                    boolean isInputMethodEnabled = activationState.isInputMethodEnabled();
                    ActivationPageNavigator activationPageNavigator = pageOneViewModel.getNavigator();
                    // Routing: an enabled input method goes to step three; otherwise a true result
                    // from verifyKeyboardEnabled goes to step four; otherwise step one.
                    if (isInputMethodEnabled) {
                        activationPageNavigator.showStepThree();
                        return;
                    } else if (activationState.verifyKeyboardEnabled()) {
                        activationPageNavigator.showStepFour();
                        return;
                    } else {
                        activationPageNavigator.showStepOne();
                        return;
                    }
                } else {
                    // Reached when viewModel was never assigned; the throw null after it never
                    // executes and only ends the branch for Java.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 2:
                ToolbarView toolbarView = (ToolbarView) this.target;
                Intrinsics.checkNotNullParameter(toolbarView, "this$0");
                toolbarView.getOnSwitcherButtonPressed().invoke();
                return;
            case 3:
                Function0 function0 = (Function0) this.target;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            default:
                PrivateSearchInfoView privateSearchInfoView = (PrivateSearchInfoView) this.target;
                Intrinsics.checkNotNullParameter(privateSearchInfoView, "this$0");
                SearchWidgetViewModel viewModel = privateSearchInfoView.getViewModel$keyboard_sdk_release();
                // The closed flag is stored before the router check, so it stays saved even when
                // an unset router makes this branch throw.
                viewModel.preferences.infoClosed.set(Boolean.TRUE);
                PersonalisedSearchEvents personalisedSearchEvents = viewModel.dependencies.routes.personalisedSearchRouter;
                if (personalisedSearchEvents != null) {
                    personalisedSearchEvents.closeInfoPressedEvents.emit(AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent.INSTANCE);
                    // Collapse the info popup from its full height to zero.
                    privateSearchInfoView.heightAnimator.setIntValues(new int[]{privateSearchInfoView.popupHeight, 0});
                    // The show path uses the same animator and adds its own listener; clearing
                    // listeners first stops a show listener from running at the end of this hide.
                    privateSearchInfoView.heightAnimator.removeAllListeners();
                    privateSearchInfoView.heightAnimator.addListener(new PopupHideAnimatorListener(privateSearchInfoView));
                    privateSearchInfoView.heightAnimator.start();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("personalisedSearchRouter");
                throw null;
        }
    }
}
