/*
 * Serves four unrelated bindings from one Factory class, chosen by the kind index given at
 * construction. get() casts the target to the type that branch expects, then builds or fetches the
 * value on each call with no caching of its own. KeyboardModule wraps kind 0 in DoubleCheck.
 */
package app.keyboard.di;

import androidx.activity.ComponentActivity;

import browserdi.BrowserComponent;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository;
import com.qualeren.sdk.ml.internal.di.module.MlModule;
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPredictionModel;
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts;

import dagger.internal.Factory;

import app.browser.BrowserComponentHolder;

import di.modules.AppComponents;

import hub.SocialHubInfo;

import fragments.FragmentTransactions;

public final class ComponentFactory implements Factory {
    public final int kind;
    public final Object target;

    public ComponentFactory(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    // The kind selects what to build; target is the object that owns the dependency.
    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ComponentActivity) obj).getClass();
                BrowserComponent browserComponent = BrowserComponentHolder.browserComponent;
                if (browserComponent != null) {
                    return new BrowserPopupLifecycleOwnerProperty(browserComponent);
                }
                // This call always throws, so the throw null after it is never reached; it just
                // ends the case for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("browserComponent");
                throw null;
            case 1:
                ((AppComponents) obj).getClass();
                return new ClientConfigRepository();
            case 2:
                NextWordPredictionModel nextWordPredictionModel = (NextWordPredictionModel) ((MlModule) obj).nextWordPredictor.getValue();
                FragmentTransactions.checkNotNullProvided(nextWordPredictionModel);
                return nextWordPredictionModel;
            // Every kind other than 0, 1 or 2 lands here, negative values included.
            default:
                ((SocialHubInfo) obj).getClass();
                return new ImpressionCounts();
        }
    }
}
