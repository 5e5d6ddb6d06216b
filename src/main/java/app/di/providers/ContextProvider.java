/*
 * Hands out the Context held by the app component. Each get call asks the component anew and
 * passes the result through FragmentTransactions.checkNotNull before returning it.
 */
package app.di.providers;

import fragments.FragmentTransactions;

import android.content.Context;

import app.keyboard.setup.AppComponent;

import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {

    public final AppComponent component;

    public ContextProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // javax.inject.Provider
    public final Context get() {
        Context context = this.component.getContext();
        FragmentTransactions.checkNotNull(context);
        return context;
    }
}
