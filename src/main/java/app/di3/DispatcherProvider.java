/*
 * Supplies the kotlinx Dispatchers.IO dispatcher. LiveScoreFactory and
 * LiveScoreSocketRepositoryProvider both take the single INSTANCE kept in DispatcherHolder instead
 * of creating their own.
 */
package app.di3;

import dagger.internal.Preconditions;
import kotlinx.coroutines.Dispatchers;
import dagger.internal.Factory;

public final class DispatcherProvider implements Factory {

	@Override
	public final Object get() {
		kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
		Preconditions.checkNotNullFromProvides(dispatcher);
		return dispatcher;
	}

	public static final class DispatcherHolder {
		public static final DispatcherProvider INSTANCE = new DispatcherProvider();
	}
}
