/*
 * A Dagger factory whose kind is set by the constructor used. Kind 0 builds a Room MiviLorDatabase
 * file named mivilor.db from the Context supplied by the provider. Kind 1 builds a DeepLinkHandler
 * from a Context provider and an IntentHandler provider. Nothing is cached, so each get() creates
 * a new object.
 */
package providers;

import android.content.Context;

import androidx.room.Room;

import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase;
import com.qualeren.sdk.internal.framework.route.DeepLinkHandler;
import com.qualeren.sdk.internal.framework.route.IntentHandler;

import cache.ItemCache;

/** Kind 0 builds the social hub database, kind 1 the deep link handler. */
public final class MiviLorFactory implements dagger.internal.Factory {

  public final int kind;

  public final javax.inject.Provider factory;

  public final Object arg;

  public MiviLorFactory(ItemCache factory, javax.inject.Provider provider) {
    this.kind = 0;
    this.arg = factory;
    this.factory = provider;
  }

  public MiviLorFactory(javax.inject.Provider factory, javax.inject.Provider arg) {
    this.kind = 1;
    this.factory = factory;
    this.arg = arg;
  }

  @Override
  public Object get(){
    // Any kind other than 0 takes the DeepLinkHandler branch, which needs arg to be a Provider.
    switch (this.kind) {
      case 0:
        return Room.databaseBuilder((Context) factory.get(), MiviLorDatabase.class, "mivilor.db").build();
      default:
        return new DeepLinkHandler(
            (Context) factory.get(),
            (IntentHandler) ((javax.inject.Provider) arg).get());
    }
  }
}
