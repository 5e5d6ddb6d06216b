package com.qualeren.sdk.internal.framework.data;

/**
 * Hands out StateHolder instances through the dagger.internal.Factory interface.
 */
public final class FactoryProvider implements dagger.internal.Factory {
	@Override
	public final Object get(){
		// Each call builds a new StateHolder, so callers never share one through this factory.
		return new StateHolder();
	}

	public static final class SingletonHolder {
		/**
		 * Created once, when SingletonHolder is first touched, under the JVM's
		 * class-initialisation rules.
		 */
		public static final FactoryProvider instance = new FactoryProvider();
	}
}
