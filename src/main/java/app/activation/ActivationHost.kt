package app.activation

import com.qualeren.keyboard.framework.activation.internal.ActivationActivity

/**
 * Defines the host into which the activation module will be inserted.
 */
interface ActivationHost {
    /**
     * Attach the activation experience into the host activation flow.
     *
     * @param[activationActivity] is the activity implementation that is hosting the
     * activation workflow.
     * @param[onActivationCompleteCallback] is the callback that should be called
     * when the activation completes.
     */
    fun attach(
        activationActivity: ActivationActivity,
        onActivationCompleteCallback: (() -> Unit)?
    )

    /**
     * Remove the configured activation experience from the host.
     */
    fun detach(
    )
}
