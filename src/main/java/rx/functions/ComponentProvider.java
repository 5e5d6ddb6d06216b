/*
 * A single factory class that builds one of five objects, chosen by kind. Kinds 0 to 3 expect
 * dependency to be a Provider, whose value goes to the new object's constructor. Any other kind
 * expects an AppModule. get() creates a new instance on every call.
 */
package rx.functions;

import android.content.Context;
import app.emoji.EmojiBank;
import app.search.SearchStore;
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;
import app.news.NewsRepository;
import com.qualeren.sdk.internal.repository.ime.ImeKeyboardContextResolver;
import dagger.internal.Factory;
import modules.AppModule;
import java.util.Objects;
import javax.inject.Provider;
import vibes.VibeIntentSender;

public final class ComponentProvider implements Factory {
    public final int kind;
    public final Object dependency;

    /**
     * The constructor does not check dependency's type, so a wrong type only shows up as a
     * ClassCastException when get() casts it.
     */
    public ComponentProvider(Object dependency, int kind) {
        this.kind = kind;
        this.dependency = dependency;
    }

    public static ComponentProvider create(Provider provider) {
        // Uses kind 3, so the returned factory builds a SearchStore and the given provider must
        // yield a Context.
        return new ComponentProvider(provider, 3);
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.kind) {
            case 0: {
                // The provider is read on each get(), so every NewsRepository receives whatever
                // client the provider returns at that moment.
                NewsApiClient newsApiClient = (NewsApiClient) ((Provider) this.dependency).get();
                return new NewsRepository(newsApiClient);
            }
            case 1: {
                Context context = (Context) ((Provider) this.dependency).get();
                return new EmojiBank(context);
            }
            case 2: {
                Context context = (Context) ((Provider) this.dependency).get();
                return new VibeIntentSender(context);
            }
            case 3: {
                Context context = (Context) ((Provider) this.dependency).get();
                return new SearchStore(context);
            }
            default: {
                // Any kind above 3 expects the app module. It is only null-checked and is not passed
                // to the resolver.
                Objects.requireNonNull((AppModule) this.dependency);
                return new ImeKeyboardContextResolver();
            }
        }
    }
}
