package app.activation2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import callback.ActivationCallbackWrapper;

import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;

import java.lang.ref.WeakReference;

/**
 * Handler that hands a delayed action to {@link #onActivationReady} as long as the
 * activity it was created for is still alive. Both are only weakly referenced.
 */
public abstract class DelayedActionHandler extends Handler {

  public final WeakReference<Context> contextRef;
  public final WeakReference<Runnable> actionRef;
  public final int initialDelayMs;
  public final int retryDelayMs;

  /**
   * Constructs the DelayedActionHandler.
   *
   * @param context the activity the action belongs to
   * @param action the delayed action to execute after activation
   */
  public DelayedActionHandler(ActivationActivity context, ActivationCallbackWrapper action) {
    // The no-argument Handler constructor binds to the calling thread's Looper, so this must be
    // built on a thread that has one.
    contextRef = new WeakReference<>(context);
    initialDelayMs = 200;
    retryDelayMs = 200;
    actionRef = new WeakReference<>(action);
  }

  /**
   * Passes the context and the action retrieved from the weak references to
   * {@link #onActivationReady}, unless the context is gone.
   *
   * @param msg the received message
   */
  @Override
  public final void handleMessage(Message msg) {
    // The action is also held weakly. If nothing else references it, it can be collected, and null
    // is then passed on. The message content is ignored.
    final Runnable action = actionRef.get();
    final Context contextNotDead = contextRef.get();

    // Only a collected context drops the message, and no further attempt is scheduled after that.
    if(contextNotDead==null){
      return;
    }

    onActivationReady(contextNotDead, action);
  }

  public abstract void onActivationReady(Context context, Runnable action);
}
