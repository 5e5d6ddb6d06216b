// Stand-in for a Play services measurement flag supplier, an obfuscated library class that the
// build merged into app classes (FixtureTextBinder, AdUtils, SharedUtils read it): INSTANCE is the
// supplier, get() its flags, and every flag reads its default (no flag service here).
package com.google.android.gms.internal.measurement;

public final class MeasurementFlagSupplier {
    public static final MeasurementFlagSupplier INSTANCE = new MeasurementFlagSupplier();

    private final Flags flags = new Flags();

    private MeasurementFlagSupplier() {
    }

    public Flags get() {
        return flags;
    }

    public static final class Flags {
        public boolean d() {
            return false;
        }

        public boolean i() {
            return false;
        }

        public long y() {
            return 0L;
        }
    }
}
