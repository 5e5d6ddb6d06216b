package callback

/**
 * Runs the activation-complete callback [action] as a Runnable; [kind] tells the call sites apart
 * (5: the input method settings timeout of InputMethodActivator).
 */
class ActivationCallbackWrapper(
  val action: () -> Unit,
  val kind: Int,
) : Runnable {
  override fun run() {
    action()
  }
}
