package com.qualeren.sdk.vibes;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import nj.f0_2;

import qo.x_2;

public final class VibesFactory implements ok.c_2 {
    public final ml.a_2<DatabaseHolder> dbProvider;

    public final ml.a_2<f0_2> moshiProvider;

    public final ml.a_2<x_2> sourceProvider;

    public VibesFactory(ml.a_2<DatabaseHolder> dbProvider,
            ml.a_2<f0_2> moshiProvider, ml.a_2<x_2> sourceProvider) {
        this.dbProvider = dbProvider;
        this.moshiProvider = moshiProvider;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Each call builds a new VibesRepository from whatever the three providers return at that
     * moment; this class caches nothing itself.
     */
    @Override
    public VibesRepository get() {
        return new VibesRepository(dbProvider.get(), moshiProvider.get(), sourceProvider.get());
    }
}
