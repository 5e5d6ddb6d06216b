package com.qualeren.sdk.internal.repository.conversations

import kotlin.comparisons.compareValues
import kotlin.Pair
import java.util.Comparator

internal class ConversationLastUpdatedComparator<T> : Comparator<T> {
	/**
	 * Each argument must be a Pair whose second is a Conversation; null or anything else fails the cast.
	 */
	override fun compare(a: T?, b: T?): Int {
		val l1 = (a as Pair<*, *>).second as Conversation
		val l2 = (b as Pair<*, *>).second as Conversation

		val ll1 = l1.lastUpdated
		val ll2 = l2.lastUpdated

		return compareValues(ll1, ll2)
	}
}
