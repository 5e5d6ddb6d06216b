package persistence;

import app.mivilor.MiviLorInfoItemData;

/**
 * Provides the social hub's default info card data (the general title and description); needs no
 * dependencies, so one shared instance serves every caller.
 */
public final class CacheStorageFactory implements dagger.internal.Factory<MiviLorInfoItemData> {

    @Override
    public final MiviLorInfoItemData get() {
        return new MiviLorInfoItemData();
    }

    public static final class InstanceHolder {
        public static final CacheStorageFactory INSTANCE = new CacheStorageFactory();
    }
}
