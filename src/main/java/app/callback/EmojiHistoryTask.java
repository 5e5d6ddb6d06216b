/*
 * Records an emoji in a capped history as an RxJava Completable, and as a listener event fires
 * onDrmSessionReleased. subscribe uses owner as the emoji repository, whose cache receives the
 * entry, and emoji as the emoji to record.
 */
package app.callback;

import app.emoji.EmojiRepository;
import app.emoji.MochaEmojiRepo;
import app.listing.PackSummary;
import app.listing.PackSummaryList;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.CompletableEmitter;

import com.google.android.exoplayer2.util.ListenerSet;

import io.reactivex.CompletableOnSubscribe;

import java.util.List;

public final class EmojiHistoryTask implements ListenerSet.Event, CompletableOnSubscribe {
    public final Object owner;
    public final Object emoji;

    public EmojiHistoryTask(Object owner, Object emoji) {
        this.owner = owner;
        this.emoji = emoji;
    }

    @Override
    public final void subscribe(CompletableEmitter task) {
        MochaEmojiRepo repo = (MochaEmojiRepo) this.owner;
        EmojiRepository.Emoji emoji = (EmojiRepository.Emoji) this.emoji;
        List<EmojiRepository.CategoryKey> categories = MochaEmojiRepo.Companion.getCATEGORIES();
        Intrinsics.checkNotNullParameter(repo, "this$0");
        PackSummaryList dao = repo.getCache();
        Intrinsics.checkNotNullParameter(emoji, "$emoji");
        try {
            String key = emoji.getLabel();
            // The current time in milliseconds becomes the entry id, and the emoji label fills
            // both text fields of the summary.
            long id = System.currentTimeMillis();
            dao.select(new PackSummary(id, key, key));
            // Empties the history once it holds more than 100 entries.
            if (dao.getCount() > 100) {
                dao.clear();
            }
            task.onComplete();
        } catch (Throwable err) {
            task.onError(err);
        }
    }

    @Override
    public final void invoke(Object owner) {
        ((Target) owner).onDrmSessionReleased();
    }
}
