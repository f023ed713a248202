/*
 * Maps PedometerEntity objects to rows of the PEDOMETER_ENTITY table for greenDAO's AbstractDao.
 * AbstractDao calls bindValues to fill insert and update statements, and calls readKey and
 * readEntity to rebuild objects from query cursors. One column order, 0 to 7, runs through
 * Properties, createTable and readEntity; statement bind indices are 1-based, so column n binds at
 * index n+1. Null fields are left unbound and stored as SQL NULL, and Boolean fields are stored as
 * INTEGER 0 or 1. The key is the autoincrement _id column, which is copied back into the entity
 * after each insert.
 */
package com.allevex.health.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.allevex.health.model.PedometerEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PEDOMETER_ENTITY".
 */
public class PedometerEntityDao extends AbstractDao<PedometerEntity, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable build into their SQL.
     */
    public static final String TABLENAME = "PEDOMETER_ENTITY";

    /**
     * Properties of entity PedometerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset that readEntity uses and one less than the bind index
         * in bindValues; Id is the only one flagged as primary key and maps to column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property DailyStep = new Property(2, Integer.class, "dailyStep", false, "DAILY_STEP");
        public final static Property TotalSteps = new Property(3, Integer.class, "totalSteps", false, "TOTAL_STEPS");
        public final static Property TagStep = new Property(4, Integer.class, "tagStep", false, "TAG_STEP");
        public final static Property LastSystemSteps = new Property(5, Integer.class, "lastSystemSteps", false, "LAST_SYSTEM_STEPS");
        /**
         * Boolean properties sit in INTEGER columns: true is written as 1 and false as 0.
         */
        public final static Property ReStart = new Property(6, Boolean.class, "reStart", false, "RE_START");
        public final static Property PunchCard = new Property(7, Boolean.class, "punchCard", false, "PUNCH_CARD");
    }

    /**
     * Builds the DAO from its config alone, with no DaoSession attached.
     */
    public PedometerEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with the DaoSession that owns it.
     */
    public PedometerEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite assign ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"PEDOMETER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" TEXT," + // 1: date
                "\"DAILY_STEP\" INTEGER," + // 2: dailyStep
                "\"TOTAL_STEPS\" INTEGER," + // 3: totalSteps
                "\"TAG_STEP\" INTEGER," + // 4: tagStep
                "\"LAST_SYSTEM_STEPS\" INTEGER," + // 5: lastSystemSteps
                "\"RE_START\" INTEGER," + // 6: reStart
                "\"PUNCH_CARD\" INTEGER);"); // 7: punchCard
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PEDOMETER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PedometerEntity entity) {
        // The statement is reused from one entity to the next, and null fields are skipped below;
        // without this clear, a null field would keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so NULL goes into the INTEGER PRIMARY KEY column and SQLite
        // picks the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        // dailyStep is column ordinal 2, so it binds at index 3; the same +1 shift applies to each
        // later column.
        bindInteger(stmt, 3, entity.getDailyStep());
        bindInteger(stmt, 4, entity.getTotalSteps());
        bindInteger(stmt, 5, entity.getTagStep());
        bindInteger(stmt, 6, entity.getLastSystemSteps());
        Boolean reStart = entity.getReStart();
        if (reStart != null) {
            // A Boolean has three stored states: true becomes 1, false becomes 0, and null stays
            // NULL.
            stmt.bindLong(7, reStart ? 1L : 0L);
        }
        Boolean punchCard = entity.getPunchCard();
        if (punchCard != null) {
            stmt.bindLong(8, punchCard ? 1L : 0L);
        }
    }

    /**
     * Widens a non-null Integer to long for binding; a null value leaves the parameter unbound, so
     * it stays NULL after clearBindings.
     */
    private static void bindInteger(DatabaseStatement stmt, int index, Integer value) {
        if (value != null) {
            stmt.bindLong(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PedometerEntity entity) {
        // Wraps the Android statement so both overloads share the single binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; for example, with offset
        // 3 the key is read from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PedometerEntity readEntity(Cursor cursor, int offset) {
        PedometerEntity entity = new PedometerEntity();
        // Creates an empty entity and fills it through the three-argument overload, so both
        // reading paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PedometerEntity entity, int offset) {
        // Each column is checked with isNull first, so a NULL column becomes a null field rather
        // than whatever value the cursor would return for it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDailyStep(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTotalSteps(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTagStep(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLastSystemSteps(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // Any nonzero stored value reads as true: a stored 1 gives true and a stored 0 gives
        // false.
        entity.setReStart(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setPunchCard(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(PedometerEntity entity, long rowId) {
        // Writes the new row id back into the entity, so later updates or deletes of this object
        // can find its row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PedometerEntity entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PedometerEntity entity) {
        // True once an id is present, whether the caller set it or updateKeyAfterInsert assigned
        // it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
