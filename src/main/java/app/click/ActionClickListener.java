/*
 * Click listener that invokes a Kotlin no-argument function on every click; both switch branches
 * call action in the same way, so kind does not change the result.
 */
package app.click;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public ActionClickListener(kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
