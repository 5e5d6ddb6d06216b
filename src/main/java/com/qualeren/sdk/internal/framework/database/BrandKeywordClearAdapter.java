package com.qualeren.sdk.internal.framework.database;

/**
 * Its statement removes every row from brands_keywords but keeps the table.
 */
public final class BrandKeywordClearAdapter extends r1.j0_2 {
    public BrandKeywordClearAdapter(r1.d0 supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM brands_keywords";
    }
}
