package app.sources

import app.emoji.MochaEmojiRepo
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Whether the emoji history (the repo's cache of used emojis) holds anything. */
class RecentsSource(private val repo: MochaEmojiRepo) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        try {
            emitter.onSuccess(repo.cache.count > 0)
        } catch (error: Throwable) {
            emitter.tryOnError(error)
        }
    }
}
