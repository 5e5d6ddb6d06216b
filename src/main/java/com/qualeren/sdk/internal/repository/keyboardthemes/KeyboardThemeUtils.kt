package com.qualeren.sdk.internal.repository.keyboardthemes

import android.os.CancellationSignal
import android.view.View
import android.view.ViewGroup
import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/**
 * Shared helpers of the generated code. The database ones run a DAO's query as a suspend call:
 * on the database's executor, or in place when the caller already holds a transaction. The view
 * ones are the view bindings' child lookups; the rest are lazy values and Dagger's map builder.
 */
object KeyboardThemeUtils {

    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R =
        if (db.isOpen && db.inTransaction()) callable.call()
        else withContext(db.transactionExecutor.asCoroutineDispatcher()) { callable.call() }

    // The form the Java DAOs call: a query run with a cancellation signal.
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        executeCancellable(db, signal, callable)

    @JvmStatic
    suspend fun <R> executeCancellable(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        if (db.isOpen && db.inTransaction()) callable.call()
        else withContext(db.queryExecutor.asCoroutineDispatcher()) {
            try {
                callable.call()
            } catch (e: Throwable) {
                signal.cancel()
                throw e
            }
        }

    /** The view with [id] among [rootView]'s children and their descendants (not [rootView] itself), or null. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }

    @JvmStatic
    fun <T : View> findView(rootView: View, id: Int): T? = findChildViewById(rootView, id)

    @JvmStatic
    fun findChild(rootView: View, id: Int): View? = findChildViewById(rootView, id)

    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun <T> lazyValue(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun <T> createLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** A map that keeps insertion order and holds [expectedSize] entries without rehashing. */
    @JvmStatic
    fun <K, V> mapWithCapacity(expectedSize: Int): MutableMap<K, V> =
        LinkedHashMap(if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt())
}

/** The first value of the flow for which [predicate] is true (suspends until one comes). */
suspend fun <T> kotlinx.coroutines.flow.Flow<T>.firstMatching(predicate: suspend (T) -> Boolean): T =
    first(predicate)
