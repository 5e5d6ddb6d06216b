/*
 * Holds one lazily created DiContainer: SdkFactory builds it on the first sdkProvider.value
 * access, and later accesses reuse it.
 */
package app.di2

import com.qualeren.sdk.di.DiContainer

internal object SdkModule {

	val sdkProvider: Lazy<DiContainer> = lazy(SdkFactory)

	private object SdkFactory : ()-> DiContainer{

		override fun invoke(): DiContainer= DiContainer()
	}

}
