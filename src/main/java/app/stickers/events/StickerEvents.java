package app.stickers.events;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sticker pack changes, shared app-wide (injection.AppComponent caches one): a StickerPacksViewModel
 * adds its listener when created and removes the same one when cleared.
 */
public final class StickerEvents {
    public final Set<Function0<Unit>> listeners = new CopyOnWriteArraySet<>();
}
