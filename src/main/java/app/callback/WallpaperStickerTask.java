/*
 * Serves four callback roles, and what owner and packId hold depends on the entry point, so each
 * instance must be built with the types that entry point casts to. subscribe downloads a bitmap
 * from the presenter's wallpaper URL and applies it through the wallpaper manager for the chosen
 * screen target. The two-argument invoke resolves the event flags to registered factories before
 * calling onEvents, the one-argument invoke picks a player callback by mode, and run drops a pack
 * id from the download service's pending pack ids.
 */
package app.callback;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.SparseArray;

import actions.RunAction;

import app.click.WallpaperSetPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

import com.google.ads.interactivemedia.v3.internal.j0_2;
import com.google.android.material.datepicker.f0_2;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService;

import io.reactivex.CompletableEmitter;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import io.reactivex.CompletableOnSubscribe;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class WallpaperStickerTask implements ListenerSet.IterationFinishedEvent, ListenerSet.Event, CompletableOnSubscribe, RunAction {
    public final int mode;
    public final Object owner;
    public final Object packId;

    public WallpaperStickerTask(int mode, Object owner, Object packId) {
        this.mode = mode;
        this.owner = owner;
        this.packId = packId;
    }

    @Override
    public final void subscribe(CompletableEmitter task) {
        WallpaperSetPresenterImpl presenter = (WallpaperSetPresenterImpl) this.owner;
        WallpaperSetPresenterImpl.ScreenTarget flag = (WallpaperSetPresenterImpl.ScreenTarget) this.packId;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(flag, "$flag");
        try {
            String url = presenter.wallpaperUrl;
            // A missing URL skips the download and throws UninitializedPropertyAccessException
            // below, which is not an IOException and so leaves subscribe instead of reaching
            // onError.
            if (url != null) {
                InputStream stream = new URL(url).openStream();
                Bitmap bitmap;
                try {
                    // The stream is closed even if decoding throws; a null bitmap, which is
                    // returned when the data cannot be decoded, fails the following check outside
                    // the IOException handler.
                    bitmap = BitmapFactory.decodeStream(stream);
                } finally {
                    stream.close();
                }
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                int sdkInt = Build.VERSION.SDK_INT;
                WallpaperManager feedback = presenter.wallpaperManager;
                // From API 24 the target's ordinal selects the calls: 0 uses f0_2.f, 1 uses
                // j0_2.d, 2 uses both in that order, and any other ordinal sets nothing yet still
                // completes. Older versions ignore the target and call setBitmap.
                if (sdkInt >= 24) {
                    int ordinal = flag.ordinal();
                    int ordinalOne = 1;
                    if (ordinal != 0) {
                        if (ordinal == ordinalOne) {
                            j0_2.d(feedback, bitmap);
                        } else if (ordinal == 2) {
                            f0_2.f(feedback, bitmap);
                            j0_2.d(feedback, bitmap);
                        }
                    } else {
                        f0_2.f(feedback, bitmap);
                    }
                } else {
                    feedback.setBitmap(bitmap);
                }
                task.onComplete();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperUrl");
            throw null;
        } catch (IOException e) {
            task.onError(e);
        }
    }

    @Override
    public final void invoke(Object rtId, FlagSet safeRef) {
        AdProvider provider = (AdProvider) this.owner;
        Target observer = (Target) rtId;
        SparseArray<Target.Factory> factories = provider.factories;
        SparseArray resolved = new SparseArray(safeRef.size());
        for (int i = 0; i < safeRef.size(); ++i) {
            int key = safeRef.get(i);
            Target.Factory factory = factories.get(key);
            // getClass on a missing factory throws NullPointerException, so every flag in the set
            // needs a registered factory.
            factory.getClass();
            resolved.append(key, factory);
        }
        observer.onEvents();
    }

    @Override
    public final void invoke(Object owner) {
        // Mode 1 fires onSeekStarted; every other mode fires onPlayerReleased.
        switch (this.mode) {
            case 1:
                ((Target) owner).onSeekStarted();
                return;
            default:
                ((Target) owner).onPlayerReleased();
                return;
        }
    }

    @Override
    public final void run() {
        StickerPackDownloadService service = (StickerPackDownloadService) this.owner;
        String pid = (String) this.packId;
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(pid, "$packId");
        service.pendingPackIds.remove(pid);
    }
}
