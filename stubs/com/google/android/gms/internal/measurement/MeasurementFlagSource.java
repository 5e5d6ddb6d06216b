// Stand-in for flag classes inside Play services measurement (play-services-measurement), which the registry here does not serve. Sends nothing.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the measurement flags; with no flag service here the flag keeps its default, off. */
public final class MeasurementFlagSource {
    public static final MeasurementFlagSource INSTANCE = new MeasurementFlagSource();

    public final Supplier<MeasurementFlags> supplier = Suppliers.ofInstance(new MeasurementFlags(false));
}
