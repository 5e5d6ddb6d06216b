package app.di2

import com.qualeren.sdk.di.DiContainer
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils

object SdkModule {

	val sdkProvider: Lazy<DiContainer> = KeyboardThemeUtils.createLazy(SdkFactory)

	private object SdkFactory : ()-> DiContainer{

		// Each call builds a new DiContainer; sharing relies on the Lazy keeping one.
		override fun invoke(): DiContainer= DiContainer()
	}

}
