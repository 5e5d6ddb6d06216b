package adapters;

import android.widget.TextView;

/**
 * The bindings' text adapter (data binding's setText form): sets the text only when it differs, so
 * an unchanged value does not reset the view's selection or relayout it.
 */
public final class TextBinder {
    private TextBinder() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && text.toString().equals(old.toString())) {
            return;
        }
        view.setText(text);
    }
}
