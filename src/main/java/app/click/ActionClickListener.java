package app.click;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final zl.a_2 action;

    public ActionClickListener(zl.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call b(), so kind does not change what a click does.
        switch (this.kind) {
            case 0:
                this.action.b();
                return;
            default:
                this.action.b();
                return;
        }
    }
}
