/*
 * Maps DrinkingClockBean objects to rows of the DRINKING_CLOCK_BEAN table for greenDAO. The column
 * list exists three times, in createTable's SQL, in the 1-based bind indexes of bindValues and in
 * the 0-based cursor offsets of readEntity, and all three must stay in the same order. The row id
 * is generated by SQLite on insert and copied back into the entity, which is how later updates and
 * deletes find it.
 */
package com.allevex.health.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.allevex.health.model.home.drinking.DrinkingClockBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRINKING_CLOCK_BEAN".
 */
public class DrinkingClockBeanDao extends AbstractDao<DrinkingClockBean, Long> {

    public static final String TABLENAME = "DRINKING_CLOCK_BEAN";

    /**
     * Properties of entity DrinkingClockBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position: Id is 0, maps to _id and is flagged as the primary
         * key; ordinals run 0 to 13 in createTable's column order, so a new column takes the next
         * ordinal everywhere.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hour = new Property(1, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(2, int.class, "minute", false, "MINUTE");
        public final static Property Repeat = new Property(3, String.class, "repeat", false, "REPEAT");
        public final static Property Weeks = new Property(4, String.class, "weeks", false, "WEEKS");
        public final static Property Tag = new Property(5, String.class, "tag", false, "TAG");
        public final static Property RingName = new Property(6, String.class, "ringName", false, "RING_NAME");
        public final static Property RingUrl = new Property(7, String.class, "ringUrl", false, "RING_URL");
        public final static Property RingPager = new Property(8, int.class, "ringPager", false, "RING_PAGER");
        public final static Property Volume = new Property(9, int.class, "volume", false, "VOLUME");
        /**
         * Booleans are stored as INTEGER 0 or 1; bindValues writes them that way and readEntity
         * reads any nonzero value as true.
         */
        public final static Property Vibrate = new Property(10, boolean.class, "vibrate", false, "VIBRATE");
        public final static Property Interval = new Property(11, int.class, "interval", false, "INTERVAL");
        public final static Property Times = new Property(12, int.class, "times", false, "TIMES");
        public final static Property OnOff = new Property(13, boolean.class, "onOff", false, "ON_OFF");
    }

    public DrinkingClockBeanDao(DaoConfig config) {
        super(config);
    }

    public DrinkingClockBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Callers pass true when the table might already exist, so the statement becomes a no-op
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id means SQLite assigns a new, never reused key when an insert leaves
        // the id unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"DRINKING_CLOCK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOUR\" INTEGER NOT NULL ," + // 1: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 2: minute
                "\"REPEAT\" TEXT," + // 3: repeat
                "\"WEEKS\" TEXT," + // 4: weeks
                "\"TAG\" TEXT," + // 5: tag
                "\"RING_NAME\" TEXT," + // 6: ringName
                "\"RING_URL\" TEXT," + // 7: ringUrl
                "\"RING_PAGER\" INTEGER NOT NULL ," + // 8: ringPager
                "\"VOLUME\" INTEGER NOT NULL ," + // 9: volume
                "\"VIBRATE\" INTEGER NOT NULL ," + // 10: vibrate
                "\"INTERVAL\" INTEGER NOT NULL ," + // 11: interval
                "\"TIMES\" INTEGER NOT NULL ," + // 12: times
                "\"ON_OFF\" INTEGER NOT NULL );"); // 13: onOff
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRINKING_CLOCK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DrinkingClockBean entity) {
        // The same compiled statement is reused for many entities, so clearing first resets every
        // parameter to NULL; otherwise a null field would keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound and so inserted as NULL, which makes SQLite generate the key.
        if (id != null) {
            // Parameter indexes are 1-based, one above each property's ordinal: id is ordinal 0
            // and index 1, onOff is ordinal 13 and index 14.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        bindText(stmt, 4, entity.getRepeat());
        bindText(stmt, 5, entity.getWeeks());
        bindText(stmt, 6, entity.getTag());
        bindText(stmt, 7, entity.getRingName());
        bindText(stmt, 8, entity.getRingUrl());
        stmt.bindLong(9, entity.getRingPager());
        stmt.bindLong(10, entity.getVolume());
        // true becomes 1 and false 0, matching the NOT NULL INTEGER column.
        stmt.bindLong(11, entity.getVibrate() ? 1L : 0L);
        stmt.bindLong(12, entity.getInterval());
        stmt.bindLong(13, entity.getTimes());
        stmt.bindLong(14, entity.getOnOff() ? 1L : 0L);
    }

    /**
     * Skipping a null value leaves the parameter NULL after clearBindings, which the nullable TEXT
     * columns accept.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DrinkingClockBean entity) {
        // Adapts a raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the entity's first column; a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DrinkingClockBean readEntity(Cursor cursor, int offset) {
        // Column i of the entity is read at offset + i, so the entity can start mid-row in a
        // joined query: with offset 14, hour is read from column 15.
        return new DrinkingClockBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // hour
                cursor.getInt(offset + 2), // minute
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // repeat
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // weeks
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tag
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ringName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ringUrl
                cursor.getInt(offset + 8), // ringPager
                cursor.getInt(offset + 9), // volume
                cursor.getShort(offset + 10) != 0, // vibrate
                cursor.getInt(offset + 11), // interval
                cursor.getInt(offset + 12), // times
                cursor.getShort(offset + 13) != 0 // onOff
        );
    }

    @Override
    public void readEntity(Cursor cursor, DrinkingClockBean entity, int offset) {
        // Refills an existing instance in place with the same offsets as the constructor form,
        // used when an entity already held in memory is reloaded.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHour(cursor.getInt(offset + 1));
        entity.setMinute(cursor.getInt(offset + 2));
        entity.setRepeat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWeeks(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRingName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRingUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRingPager(cursor.getInt(offset + 8));
        entity.setVolume(cursor.getInt(offset + 9));
        entity.setVibrate(cursor.getShort(offset + 10) != 0);
        entity.setInterval(cursor.getInt(offset + 11));
        entity.setTimes(cursor.getInt(offset + 12));
        entity.setOnOff(cursor.getShort(offset + 13) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DrinkingClockBean entity, long rowId) {
        // Copies the id SQLite generated back into the entity: inserting with a null id that gets
        // row id 7 leaves getId() returning 7, so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DrinkingClockBean entity) {
        // Returns null for a null entity or for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DrinkingClockBean entity) {
        // Expects a non-null entity; a null id means the entity has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update write changed fields back to existing rows.
        return true;
    }
}
