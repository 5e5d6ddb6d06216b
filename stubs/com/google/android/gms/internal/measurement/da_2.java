// Stand-in for a Play services measurement flag supplier, an obfuscated library class that the
// build merged into app classes (FixtureTextBinder, AdUtils, SharedUtils read it): c is the
// supplier, k() its flags, and every flag reads its default (no flag service here).
package com.google.android.gms.internal.measurement;

public final class da_2 {
    public static final da_2 c = new da_2();

    private final Flags flags = new Flags();

    private da_2() {
    }

    public Flags k() {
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
