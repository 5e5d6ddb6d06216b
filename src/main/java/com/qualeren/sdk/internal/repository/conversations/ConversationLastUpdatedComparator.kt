package com.qualeren.sdk.internal.repository.conversations

import a0.e_2
import nl.k_2
import java.util.Comparator

internal class ConversationLastUpdatedComparator<T> : Comparator<T> {
	/**
	 * Each argument must be a k_2 whose c is a Conversation; null or anything else fails the cast.
	 */
	override fun compare(a: T?, b: T?): Int {
		val l1 = (a as k_2<*>).c as Conversation
		val l2 = (b as k_2<*>).c as Conversation

		val ll1 = l1.lastUpdated
		val ll2 = l2.lastUpdated

		return e_2.p(ll1, ll2)
	}
}
