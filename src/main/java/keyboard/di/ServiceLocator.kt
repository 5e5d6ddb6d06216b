/*
 * Builds the SDK DiContainer lazily, on first read of sdk.
 */
package keyboard.di

import com.qualeren.sdk.di.DiContainer

internal object ServiceLocator {

    val sdk = lazy(SdkFactory)



    private object SdkFactory : () -> DiContainer {
        override fun invoke(): DiContainer {
            return DiContainer()
        }
    }

}
