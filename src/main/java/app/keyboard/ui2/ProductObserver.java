/*
 * Observes LiveData values and forwards each one to the target it was given. The kind decides how
 * the target is cast and called, and the two function kinds behave exactly the same.
 */
package app.keyboard.ui2;

import androidx.lifecycle.Observer;

import com.qualeren.sdk.Product;
import com.qualeren.sdk.analytics.MochaAnalyticsSdk;

public final class ProductObserver implements Observer {
    // 0 and 1 pass the value to a function; any other kind passes it to the analytics SDK
    public final int kind;
    public final Object target;

    public ProductObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.target;
                function.invoke(obj);
                break;
            case 1:
                ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
                break;
            default:
                // Here target must be the MochaAnalyticsSdk and every observed value a Product, or
                // the casts throw ClassCastException.
                MochaAnalyticsSdk.onProductShare((MochaAnalyticsSdk) this.target, (Product) obj);
                break;
        }
    }
}
