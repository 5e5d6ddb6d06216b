package com.qualeren.sdk.internal.framework.database;

/**
 * Its statement removes every row from quicklinks but keeps the table.
 */
public final class QuickLinkClearAdapter extends r1.j0_2 {
    public QuickLinkClearAdapter(r1.d0 supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM quicklinks";
    }
}
