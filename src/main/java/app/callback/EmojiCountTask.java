/*
 * Commits an emoji through the editor as an RxJava Completable and, as a listener event, fires one
 * of three error callbacks chosen by mode.
 */
package app.callback;

import analytics.AnalyticsTracker;

import app.emoji.EmojiEditorDependencies;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.CompletableEmitter;

import com.google.android.exoplayer2.util.ListenerSet;

import io.reactivex.CompletableOnSubscribe;

import java.io.Serializable;

public final class EmojiCountTask implements ListenerSet.Event, CompletableOnSubscribe {
    public final int mode;
    public final Object owner;
    public final Serializable emoji;

    public EmojiCountTask(Object owner, Serializable emoji, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.emoji = emoji;
    }

    @Override
    public final void subscribe(CompletableEmitter task) {
        // Only a default branch exists, so every mode runs this commit, with owner used as the
        // editor dependencies and emoji as a String.
        switch (this.mode) {
            default:
                EmojiEditorDependencies deps = (EmojiEditorDependencies) this.owner;
                String emoji = (String) this.emoji;
                // These checks sit outside the try, so a null owner or emoji throws out of
                // subscribe rather than reaching onError.
                Intrinsics.checkNotNullParameter(deps, "this$0");
                AnalyticsTracker analytics = deps.keyboardAnalytics;
                Intrinsics.checkNotNullParameter(emoji, "$emoji");
                try {
                    analytics.setSearchQuery("emoji_count");
                    analytics.setSearchQuery("word_count");
                    deps.editor.commitEmoji(emoji);
                    task.onComplete();

                } catch (Throwable t11) {
                    task.onError(t11);
                }
                break;
        }
    }

    @Override
    public final void invoke(Object owner) {
        // Mode 0 reports the DRM session manager error, 1 the video codec error, and any other
        // mode the audio codec error.
        switch (this.mode) {
            case 0:
                ((Target) owner).onDrmSessionManagerError();
                break;
            case 1:
                ((Target) owner).onVideoCodecError();
                break;
            default:
                ((Target) owner).onAudioCodecError();
        }
    }
}
