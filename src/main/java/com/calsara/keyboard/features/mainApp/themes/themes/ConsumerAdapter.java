/*
 * LiveData observer that chooses its reaction by classId and reads the stored target to match. The
 * target is either a Function1 to call with the value, an analytics object told whether quick
 * links are shown, or a tooltip toolbar view notified of the event.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.analytics.MochaAnalyticsSdk;
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Observer {
    public final int classId;
    public final Object target;

    public ConsumerAdapter(Object obj, int id) {
        this.classId = id;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int id = this.classId;
        Object target = this.target;
        switch (id) {
            case 0:
                // The target must match the type its id expects; a mismatch fails the cast with
                // ClassCastException when a value arrives.
                Function1 function1 = (Function1) target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                // For id 1 the emitted value must be a Boolean, or the cast fails.
                MochaAnalyticsSdk.onQuickLinksShown((MochaAnalyticsSdk) target, (Boolean) obj);
                return;
            default:
                // Any other id casts target to GarmeRiaTooltipToolbarView and ignores the emitted
                // value.
                GarmeRiaTooltipToolbarView.onEventObserved((GarmeRiaTooltipToolbarView) target);
                return;
        }
    }
}
