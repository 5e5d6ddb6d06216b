/*
 * Performs a creative insertion as an Rx Completable. On subscribe it increments an analytics
 * counter for the vibe type, sends the creative through the VibeSender, starts a GIF share
 * coroutine for GIF vibes, and then completes. Any throwable raised along the way goes to the
 * emitter as an error rather than escaping subscribe.
 */
package vibes;

import android.net.Uri;

import com.qualeren.sdk.Vibe;

import analytics.AnalyticsTracker;
import capabilities.Capability;
import kotlinx.coroutines.BuildersKt;
import io.reactivex.CompletableEmitter;
import kotlin.NoWhenBranchMatchedException;
import io.reactivex.CompletableOnSubscribe;

public final class InsertCreativeCallback implements CompletableOnSubscribe {
  public final VibeSender sender;
  public final Vibe.Type vibeType;
  public final Capability capability;
  public final VibeItem vibe;
  public final Uri uri;

  public InsertCreativeCallback(VibeSender sender, Vibe.Type vibeType, Capability capability, VibeItem vibe, Uri uri) {
    super();
    this.sender = sender;
    this.vibeType = vibeType;
    this.capability = capability;
    this.vibe = vibe;
    this.uri = uri;
  }

  @Override
  public final void subscribe(CompletableEmitter it) {
    VibeSender sender = this.sender;
    Vibe.Type vibeType = this.vibeType;
    Capability capability = this.capability;
    VibeItem vibe = this.vibe;
    Uri uri = this.uri;
    try {
      AnalyticsTracker keyboardAnalytics = sender.keyboardAnalytics;
      String customAnalyticsKey;
      // Sticker, GIF and wallpaper each have their own counter key; any other type throws
      // NoWhenBranchMatchedException before the counter changes or anything is sent.
      if (vibeType == Vibe.Type.STICKER) {
        customAnalyticsKey = "sticker_inserted_count";
      } else {
        String str = "gifs_inserted_count";
        if (vibeType != Vibe.Type.GIF) {
          str = "wallpaper_inserted_count";
          if (vibeType != Vibe.Type.WALLPAPER) {
            throw new NoWhenBranchMatchedException();
          }
        }
        customAnalyticsKey = str;
      }
      keyboardAnalytics.incrementCounter(customAnalyticsKey);
      Vibe.Creative creative = vibe.getFormat();
      // The boolean tells sendCreative whether the capability lists this creative's type among its
      // supported types.
      VibeSender.sendCreative(sender, capability.supportedTypes.contains(creative.getType()), uri, vibe.getFormat());
      if (vibe.getVibe().getType().isGif()) {
        GifShareCoroutine.launchIn(sender.mainScope, vibe);
      }
      it.onComplete();
    } catch (Throwable t) {
      it.onError(t);
    }
  }
}
