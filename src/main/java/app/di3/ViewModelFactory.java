/*
 * Builds either a LiveScoreViewImpl or a BrowserScreenPresenter from six raw providers, choosing
 * by the type given at construction. The providers carry no type, so what each slot must hold
 * depends on type. Each get call casts the resolved values and returns a new object, and a
 * provider in the wrong slot surfaces only as a ClassCastException inside get.
 */
package app.di3;

import android.content.Context;

import app.browser.screen.BrowserScreenPresenter;
import app.browser.screen.BrowserStyles;
import app.browser.screen.SubscriptionSet;
import app.keyboard.ui2.KeyboardViews;
import app.keyboard.ui2.LifecycleObserverRegistry;
import app.keyboard.ui2.SizeChangedRegistry;
import app.livescore.ui.LiveScoreCardStyler;
import app.livescore.ui.LiveScoreStyles;
import di.providers.ActiveItemStyles;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ViewModelFactory implements Factory {
	/**
	 * This is fixed for the life of the factory, so one instance always builds the same kind of
	 * object.
	 */
	public final int type;
	public final Provider contextProvider;
	public final Provider secondProvider;
	public final Provider thirdProvider;
	public final Provider fourthProvider;
	public final Provider fifthProvider;
	public final Provider sixthProvider;


	/**
	 * The argument order matters. For type 0 the slots hold Context, KeyboardViews,
	 * LifecycleObserverRegistry, LiveScoreStyles, ActiveItemStyles and LiveScoreCardStyler. For
	 * any other type they hold Context, BrowserStyles, KeyboardViews, LifecycleObserverRegistry,
	 * SizeChangedRegistry and SubscriptionSet.
	 */
	public ViewModelFactory(Provider contextProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int type) {
		this.type = type;
		this.contextProvider = contextProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
		this.fifthProvider = fifthProvider;
		this.sixthProvider = sixthProvider;
	}

	@Override
	public final Object get() {
		// Type 0 builds the live score view, any other type the browser screen presenter
		switch (type) {
			case 0:

				Context context = (Context) contextProvider.get();
				KeyboardViews views = (KeyboardViews) secondProvider.get();
				LifecycleObserverRegistry lifecycleObserverRegistry = (LifecycleObserverRegistry) thirdProvider.get();
				LiveScoreStyles liveScoreStyles = (LiveScoreStyles) fourthProvider.get();
				ActiveItemStyles styles = (ActiveItemStyles) fifthProvider.get();
				LiveScoreCardStyler liveScoreCardStyler = (LiveScoreCardStyler) sixthProvider.get();
				return new LiveScoreViewImpl(context, views, lifecycleObserverRegistry, liveScoreStyles, styles, liveScoreCardStyler);
			default:
				// Only the first slot means the same in both branches. KeyboardViews and
				// LifecycleObserverRegistry each sit one slot later here than in case 0.
				Context context2 = (Context) contextProvider.get();
				BrowserStyles browserStyles = (BrowserStyles) secondProvider.get();
				KeyboardViews keyboardViews = (KeyboardViews) thirdProvider.get();
				LifecycleObserverRegistry lifecycleObserverRegistry2 = (LifecycleObserverRegistry) fourthProvider.get();
				SizeChangedRegistry sizeChangedRegistry = (SizeChangedRegistry) fifthProvider.get();
				SubscriptionSet subscriptionSet = (SubscriptionSet) sixthProvider.get();
				return new BrowserScreenPresenter(context2, browserStyles, keyboardViews, lifecycleObserverRegistry2, sizeChangedRegistry, subscriptionSet);
		}
	}
}
