package app.activation2;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import app.activation.ActivationLauncher;

import callback.ActivationCallbackWrapper;

import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.keyboard.inputmethod.latin.utils.UncachedInputMethodManagerUtils;

/**
 * Polls the input method state: once the check passes, the activity from
 * {@link ActivationLauncher} is started and the action is run; otherwise the check is
 * repeated after {@code retryDelayMs}.
 */
public class InputMethodRetryHandler extends DelayedActionHandler {
  public final InputMethodManager inputMethodManager;

  /**
   * Constructs the InputMethodRetryHandler.
   *
   * @param context the activity the action belongs to
   * @param action the delayed action to execute after activation
   */
  public InputMethodRetryHandler(ActivationActivity context, ActivationCallbackWrapper action) {
    super(context, action);

    // Looked up once from the activity and reused on every poll.
    inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  /**
   * Starts the activity and runs the action once the input method check passes,
   * else schedules another attempt.
   *
   * @param contextNotDead the still alive context
   * @param action the action to run, may be null
   */
  @Override
  public final void onActivationReady(Context contextNotDead, Runnable action) {
    boolean isImeEnabled = UncachedInputMethodManagerUtils.isImeEnabled(contextNotDead, inputMethodManager);

    if (isImeEnabled) {
      final Intent intent = new Intent();
      intent.setClass(contextNotDead, ActivationLauncher.getActivityClass());
      // Brings an existing instance of the target activity to the top and clears the activities
      // above it, instead of stacking a new one.
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
          | Intent.FLAG_ACTIVITY_CLEAR_TOP
          | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

      contextNotDead.startActivity(intent);

      // Runs after the start request, on this handler's thread.
      if (action != null) {
        action.run();
      }
    } else {
      // There is no attempt limit. Polling every 200 ms continues until the check passes or the
      // context is collected; for example, enabling after one second takes about five checks.
      sendMessageDelayed(obtainMessage(0), retryDelayMs);
    }
  }
}
