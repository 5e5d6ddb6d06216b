/*
 * Holds a conversation's words under an id, and decides equality by that id alone.
 */
package com.qualeren.sdk.internal.repository.conversations

internal class Conversation(
	val id: String,
) {

	val words = ArrayList<String>()
	var lastUpdated = System.currentTimeMillis()

	/** Appends the words and keeps only the newest [maxSize] of the conversation. */
	fun addAndTrim(newWords: Collection<String>, maxSize: Int) {
		words.addAll(newWords)
		// The oldest words are dropped from the front. For example, words [a, b] plus [c, d] with
		// maxSize 3 leave [b, c, d]. lastUpdated is not changed here.
		while (words.size > maxSize) {
			words.removeAt(0)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Conversation) return false

		// words and lastUpdated are ignored, so two instances with the same id are equal and hash
		// alike.
		if (id != other.id) return false
		return true
	}

	override fun hashCode(): Int {
		return id.hashCode()
	}

	override fun toString(): String {
		return "Conversation(id='$id', lastUpdated=$lastUpdated, _words=${words.joinToString()})"
	}
}
