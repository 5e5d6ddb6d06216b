// Stand-in for flag classes inside Play services measurement (play-services-measurement), which the registry here does not serve. Sends nothing.
package com.google.android.gms.internal.measurement;

/** One measurement flag and the value it was given. */
public class MeasurementFlags {
    private final boolean value;

    public MeasurementFlags(boolean value) {
        this.value = value;
    }

    public boolean flagValue() {
        return value;
    }
}
