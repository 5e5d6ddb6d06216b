package com.google.android.gms.internal.ads;

/**
 * String helper of the generated Room code: joins two labels and two values, as in the schema
 * validation messages of Database_Impl and EventsDatabase_Impl.
 */
public final class r9_2 {
    private r9_2() {
    }

    public static String c(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }
}
