package app.repository

import kotlin.coroutines.Continuation

/** The continuation HintDao.countRequestsSince hands to the user-message count query. */
class CountSinceContinuation(delegate: Continuation<Int?>) : Continuation<Int?> by delegate
