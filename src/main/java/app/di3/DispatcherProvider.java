package app.di3;

import a0.Preconditions;
import qo.o0_2;
import ok.Factory;

public final class DispatcherProvider implements Factory {

	@Override
	public final Object get() {
		xo.b_2 dispatcher = o0_2.b;
		Preconditions.p(dispatcher);
		return dispatcher;
	}

	/**
	 * The provider holds no state, so every user shares this one instance.
	 */
	public static final class DispatcherHolder {
		public static final DispatcherProvider INSTANCE = new DispatcherProvider();
	}
}
