/*
 * Maps MessageEntity objects to rows of the MESSAGE_ENTITY table for greenDAO. Writing goes
 * through bindValues, which binds each field to its 1-based parameter, and reading goes through
 * readEntity, which fills a fresh or existing entity from 0-based cursor offsets. Both follow the
 * 16-column order of createTable, so a column change must be made in all three places. SQLite
 * generates the _id key on insert, and updateKeyAfterInsert stores it in the entity.
 */
package com.allevex.health.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.allevex.health.model.message.MessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_ENTITY".
 */
public class MessageEntityDao extends AbstractDao<MessageEntity, Long> {

    public static final String TABLENAME = "MESSAGE_ENTITY";

    /**
     * Properties of entity MessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 15 in the order of createTable's columns; Id alone is flagged as the
         * primary key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive long, so its column is NOT NULL and is read with getLong rather than getInt.
         */
        public final static Property MsgRecordId = new Property(1, long.class, "msgRecordId", false, "MSG_RECORD_ID");
        public final static Property Alert = new Property(2, String.class, "alert", false, "ALERT");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property SubType = new Property(4, int.class, "subType", false, "SUB_TYPE");
        public final static Property IconUrl = new Property(5, String.class, "iconUrl", false, "ICON_URL");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property PicUrl = new Property(8, String.class, "picUrl", false, "PIC_URL");
        /**
         * Stored as a plain int, unlike the boolean fields of other entities, so any integer value
         * is kept as given.
         */
        public final static Property IsRead = new Property(9, int.class, "isRead", false, "IS_READ");
        public final static Property TimeStamp = new Property(10, long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property ReceivedUserId = new Property(11, int.class, "receivedUserId", false, "RECEIVED_USER_ID");
        public final static Property MessageId = new Property(12, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property Data = new Property(13, String.class, "data", false, "DATA");
        public final static Property TargetType = new Property(14, int.class, "targetType", false, "TARGET_TYPE");
        public final static Property NotificationId = new Property(15, int.class, "notificationId", false, "NOTIFICATION_ID");
    }

    public MessageEntityDao(DaoConfig config) {
        super(config);
    }

    public MessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS so an existing table is left alone rather than causing an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The other NOT NULL columns come from primitive fields that always have a value; only the
        // TEXT columns and _id may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_RECORD_ID\" INTEGER NOT NULL ," + // 1: msgRecordId
                "\"ALERT\" TEXT," + // 2: alert
                "\"TITLE\" TEXT," + // 3: title
                "\"SUB_TYPE\" INTEGER NOT NULL ," + // 4: subType
                "\"ICON_URL\" TEXT," + // 5: iconUrl
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"URL\" TEXT," + // 7: url
                "\"PIC_URL\" TEXT," + // 8: picUrl
                "\"IS_READ\" INTEGER NOT NULL ," + // 9: isRead
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 10: timeStamp
                "\"RECEIVED_USER_ID\" INTEGER NOT NULL ," + // 11: receivedUserId
                "\"MESSAGE_ID\" TEXT," + // 12: messageId
                "\"DATA\" TEXT," + // 13: data
                "\"TARGET_TYPE\" INTEGER NOT NULL ," + // 14: targetType
                "\"NOTIFICATION_ID\" INTEGER NOT NULL );"); // 15: notificationId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageEntity entity) {
        // The compiled statement is shared across entities, so every parameter is reset to NULL
        // before binding; a null text field must not inherit the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A missing id stays NULL so SQLite assigns the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Index is the ordinal plus one: msgRecordId is ordinal 1 and parameter 2, and
        // notificationId is ordinal 15 and parameter 16.
        stmt.bindLong(2, entity.getMsgRecordId());
        bindText(stmt, 3, entity.getAlert());
        bindText(stmt, 4, entity.getTitle());
        stmt.bindLong(5, entity.getSubType());
        bindText(stmt, 6, entity.getIconUrl());
        stmt.bindLong(7, entity.getType());
        bindText(stmt, 8, entity.getUrl());
        bindText(stmt, 9, entity.getPicUrl());
        stmt.bindLong(10, entity.getIsRead());
        // The timestamp is bound as a full long, so values beyond the int range survive.
        stmt.bindLong(11, entity.getTimeStamp());
        stmt.bindLong(12, entity.getReceivedUserId());
        bindText(stmt, 13, entity.getMessageId());
        bindText(stmt, 14, entity.getData());
        stmt.bindLong(15, entity.getTargetType());
        stmt.bindLong(16, entity.getNotificationId());
    }

    /**
     * A null value is simply not bound, leaving NULL in the nullable TEXT column.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        // Wraps the raw statement so both overloads bind in one place.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column and maps NULL to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and lets the in-place reader fill it, so both forms of readEntity
        // share one column mapping; this needs MessageEntity's no-argument constructor.
        MessageEntity entity = new MessageEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        // Column i of the entity is read at offset + i; with offset 0, notificationId is read from
        // column 15.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgRecordId(cursor.getLong(offset + 1));
        // Nullable text columns are tested with isNull first so an absent value stays null.
        entity.setAlert(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubType(cursor.getInt(offset + 4));
        entity.setIconUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPicUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsRead(cursor.getInt(offset + 9));
        entity.setTimeStamp(cursor.getLong(offset + 10));
        entity.setReceivedUserId(cursor.getInt(offset + 11));
        entity.setMessageId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setData(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTargetType(cursor.getInt(offset + 14));
        entity.setNotificationId(cursor.getInt(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        // Stores the generated row id in the entity, so an insert that gets row id 42 leaves
        // getId() returning 42 for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageEntity entity) {
        // Returns null for a null entity or for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MessageEntity entity) {
        // Expects a non-null entity; a null id marks one that has not been stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update to write changed fields back to an existing row.
        return true;
    }
}
