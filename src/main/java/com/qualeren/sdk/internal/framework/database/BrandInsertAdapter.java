/*
 * Turns each BrandEntity into one INSERT OR REPLACE on brands for BrandDaoImpl.insertAll, which
 * hands it the whole list through Room's EntityInsertionAdapter. Strings are bound as text or
 * NULL, the four array fields are flattened with DatabaseConverters.joinCommas, and recommendable
 * is stored as an integer, matching how the queries in BrandDaoImpl read rows back.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a BrandEntity to an insert on brands. Positions 1 to 18 follow the column list in
 * createQuery, so a column added there needs its bind at the same position.
 */
public final class BrandInsertAdapter extends EntityInsertionAdapter {
    public BrandInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // A row whose rowid already exists is replaced. nullif(?, 0) turns an id of 0 into NULL,
        // and SQLite then assigns a fresh rowid, so a new entity with id 0 is added instead of
        // overwriting row 0.
        return "INSERT OR REPLACE INTO `brands` (`rowid`,`uid`,`type`,`title`,`short_name`,`link`,`offer_label`,`description`,`mocha_rank`,`root_domain`,`site`,`thumbnail`,`icons`,`search_terms`,`hashtags`,`keywords`,`search_url`,`recommendable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // Room passes entities as Object; anything that is not a BrandEntity fails this cast with
        // a ClassCastException.
        BrandEntity brandEntity2 = (BrandEntity) entity;
        Integer num;
        // The id is the rowid; insertAll returns the rowid SQLite actually used, which differs
        // from the bound value when 0 was bound.
        supportSQLiteStatement.bindLong(1, brandEntity2.id);
        String uid = brandEntity2.uid;
        if (uid == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, uid);
        }
        String type = brandEntity2.type;
        if (type == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, type);
        }
        String title = brandEntity2.title;
        if (title == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, title);
        }
        String shortName = brandEntity2.shortName;
        if (shortName == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, shortName);
        }
        String link = brandEntity2.link;
        if (link == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, link);
        }
        String offerLabel = brandEntity2.offerLabel;
        if (offerLabel == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, offerLabel);
        }
        String description = brandEntity2.description;
        if (description == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, description);
        }
        // mocha_rank is a primitive field, so it is always bound as a number and never as NULL.
        supportSQLiteStatement.bindLong(9, brandEntity2.mochaRank);
        String rootDomain = brandEntity2.rootDomain;
        if (rootDomain == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, rootDomain);
        }
        String site = brandEntity2.site;
        if (site == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, site);
        }
        String thumbnail = brandEntity2.thumbnail;
        if (thumbnail == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, thumbnail);
        }
        // Reads the converters' shared instance; the value itself is not used here.
        com.squareup.moshi.Moshi codec = DatabaseConverters.moshi;
        // Arrays are joined into one string column that BrandDaoImpl turns back into an array with
        // splitCommas; a null result is stored as NULL.
        String icons = DatabaseConverters.joinCommas(brandEntity2.icons);
        if (icons == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, icons);
        }
        String searchTerms = DatabaseConverters.joinCommas(brandEntity2.searchTerms);
        if (searchTerms == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, searchTerms);
        }
        String hashtags = DatabaseConverters.joinCommas(brandEntity2.hashtags);
        if (hashtags == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, hashtags);
        }
        String keywords = DatabaseConverters.joinCommas(brandEntity2.keywords);
        if (keywords == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, keywords);
        }
        // search_url is stored as given, with no conversion.
        String searchUrl = brandEntity2.searchUrl;
        if (searchUrl == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, searchUrl);
        }
        // Tri-state mapping: null stays NULL, true becomes 1 and false becomes 0; BrandDaoImpl
        // reads any nonzero value back as true.
        Boolean bool = brandEntity2.recommendable;
        if (bool == null) {
            num = null;
        } else {
            num = bool.booleanValue() ? 1 : 0;
        }
        if (num == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindLong(18, num.intValue());
        }
    }
}
