package di

import com.qualeren.sdk.internal.di.component.AppComponent
import di.modules.AppComponents

/** The repositories' component MochaSdk.start built (MochaSdkInternal takes its adverts repository from it). */
internal object Injector {
    val repository: AppComponent
        get() = AppComponents.repository as AppComponent
}
