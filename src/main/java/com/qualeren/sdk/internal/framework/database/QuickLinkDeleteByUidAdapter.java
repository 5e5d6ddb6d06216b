package com.qualeren.sdk.internal.framework.database;

/**
 * Its statement deletes every quicklinks row whose uid equals the bound value.
 */
public final class QuickLinkDeleteByUidAdapter extends r1.j0_2 {
    public QuickLinkDeleteByUidAdapter(r1.d0 supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        return "DELETE from quicklinks WHERE uid=?";
    }
}
