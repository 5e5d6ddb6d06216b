package injection

import com.qualeren.sdk.ml.internal.di.component.MlComponent
import com.qualeren.sdk.ml.internal.di.component.ModelComponent

/**
 * The ML SDK's process-wide state: the error handler MochaMlSdk.initialize is given, the network
 * component (read by the download workers and model loaders) and the model component.
 */
object MlInjector {
    @JvmStatic
    var trackError: (Throwable) -> Unit = {}

    @JvmStatic
    var mlComponent: MlComponent? = null

    @JvmStatic
    var modelComponent: ModelComponent? = null
}
