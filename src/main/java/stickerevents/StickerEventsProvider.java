package stickerevents;

import app.stickers.events.StickerEvents;

import dagger.internal.Factory;

/**
 * Builds a new StickerEvents on every get; injection.AppComponent caches it through SingleCheck.
 */
public final class StickerEventsProvider implements Factory<StickerEvents> {
  @Override
  public final StickerEvents get() {
    return new StickerEvents();
  }

  public static final class Holder {
    public static final StickerEventsProvider INSTANCE = new StickerEventsProvider();
  }
}
