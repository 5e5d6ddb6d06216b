/*
 * Adapts one stored target object to three unrelated callbacks, and each callback casts target to
 * the type it needs. A target of another type makes that callback's cast fail. As an RxJava single
 * source, it turns a MochaEmojiRepo's cached pack summaries into emojis tagged "recent". As a
 * bottom-bar listener, it forwards tab picks to the main activity. As a database hook, it runs a
 * query on a DatabaseHolder's database.
 */
package app.config;

import android.database.Cursor;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.ml.MlSdkDatabase;

import app.emoji.EmojiRepository;
import app.emoji.MochaEmojiRepo;
import app.listing.PackSummary;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import io.reactivex.SingleOnSubscribe;

import com.google.android.material.navigation.NavigationBarView;

public final class RecentsProvider implements NavigationBarView.OnItemSelectedListener, SingleOnSubscribe, MlSdkDatabase {
    public final Object target;

    public RecentsProvider(Object obj) {
        this.target = obj;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        MochaEmojiRepo mochaEmojiRepo = (MochaEmojiRepo) this.target;
        try {
            Iterable<PackSummary> cached = mochaEmojiRepo.getCache().get();
            // The list starts at the cached collection's size when that is a Collection, and at 10
            // otherwise.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cached, 10));
            Iterator<PackSummary> it = cached.iterator();
            while (it.hasNext()) {
                // Each summary's label becomes one Emoji in cache order, so an empty cache emits
                // an empty list instead of an error.
                arrayList.add(new EmojiRepository.Emoji(it.next().getLabel(), "recent"));
            }
            emitter.onSuccess(arrayList);
        } catch (Throwable error) {
            // When emitter.tryOnError(error) returns false, the error is passed to RxJavaPlugins.onError instead.
            if (!emitter.tryOnError(error)) {
                io.reactivex.plugins.RxJavaPlugins.onError(error);
            }
        }
    }

    /** The main app's bottom bar (target: the MainAppActivity): a picked tab is opened. */
    @Override
    public final boolean onNavigationItemSelected(android.view.MenuItem item) {
        // The activity's boolean goes back to the navigation bar, which shows the item as selected
        // only when it is true.
        return ((com.calsara.keyboard.features.mainApp.MainAppActivity) this.target).onTabSelected(item.getItemId());
    }

    @Override
    public final Cursor query(String sql, String[] selectionArgs) {
        DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
        // The cursor is handed to the caller open, so closing it is up to the caller.
        return databaseHolder.getDatabase().query(sql, selectionArgs);
    }
}
