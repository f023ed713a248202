/*
 * Ties the three entity tables of the health database together for greenDAO. The static helpers
 * create or drop every table through each DAO's own SQL, the constructor registers the DAO classes
 * so their configs land in daoConfigMap, and newSession hands that map to a DaoSession.
 * DatabaseOpenHelper calls these helpers when Android opens the database at schema version 1.
 */
package com.allevex.health.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        MessageEntityDao.createTable(db, ifNotExists);
        PedometerEntityDao.createTable(db, ifNotExists);
        DrinkingClockBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MessageEntityDao.dropTable(db, ifExists);
        PedometerEntityDao.dropTable(db, ifExists);
        DrinkingClockBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap; DaoSession looks each DAO class up there, so a DAO left
        // out here has no config for a session.
        registerDaoClass(MessageEntityDao.class);
        registerDaoClass(PedometerEntityDao.class);
        registerDaoClass(DrinkingClockBeanDao.class);
    }

    public DaoSession newSession() {
        // The session scope caches loaded entities by key for the life of the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first use; an upgrade drops all tables and creates them again.
     */
    public static class DatabaseOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public DatabaseOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Without IF NOT EXISTS, because onCreate only runs when the database file has no
            // tables yet.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // IF EXISTS lets a missing table be skipped; every stored row is lost, since the
            // tables are recreated empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
