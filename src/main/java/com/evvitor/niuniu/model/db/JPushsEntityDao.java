/*
 * Stores each JPushsEntity notice as its own row in JPUSHS_ENTITY for greenDAO, using an
 * autoincrement long as the key. createTable and dropTable handle the schema. bindValues writes
 * the ten fields into statements. readKey and readEntity read them back from a cursor at a given
 * offset. After an insert, updateKeyAfterInsert copies the new row id into the entity, so later
 * updates and deletes find the same row. Ordinals 0 to 9 must match columns, bind indexes (ordinal
 * + 1) and cursor offsets.
 */
package com.evvitor.niuniu.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * This DAO maps JPushsEntity to JPUSHS_ENTITY with a generated row id. The column order,
 * Properties ordinals, bind indexes (ordinal + 1) and cursor offsets must all agree.
 */
public class JPushsEntityDao extends AbstractDao<JPushsEntity, Long> {
    /**
     * Quoted table name used in the schema SQL and available for raw queries.
     */
    public static final String TABLENAME = "JPUSHS_ENTITY";

    public JPushsEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * This form links the DAO to its session, as greenDAO's generated session does.
     */
    public JPushsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists lets the create run again on an existing database without an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never hands out an _id again after its row is deleted, and
        // each new id is higher than any it has used before. All other columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"JPUSHS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" TEXT," + // 1: cid
                "\"FID\" TEXT," + // 2: fid
                "\"NICK\" TEXT," + // 3: nick
                "\"TXT\" TEXT," + // 4: txt
                "\"CMID\" TEXT," + // 5: cmid
                "\"CCMID\" TEXT," + // 6: ccmid
                "\"TYPES\" TEXT," + // 7: types
                "\"STYLE\" TEXT," + // 8: style
                "\"UID\" TEXT);"); // 9: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JPUSHS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JPushsEntity entity) {
        // Clearing first matters because the statement is reused; a null field must stay NULL and
        // must not keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and SQLite then assigns the next row id. A set id
        // is written as given, so inserting the same object again targets that same _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(2, cid);
        }
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(3, fid);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(4, nick);
        }
 
        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(5, txt);
        }
 
        String cmid = entity.getCmid();
        if (cmid != null) {
            stmt.bindString(6, cmid);
        }
 
        String ccmid = entity.getCcmid();
        if (ccmid != null) {
            stmt.bindString(7, ccmid);
        }
 
        String types = entity.getTypes();
        if (types != null) {
            stmt.bindString(8, types);
        }
 
        String style = entity.getStyle();
        if (style != null) {
            stmt.bindString(9, style);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JPushsEntity entity) {
        // Must bind exactly like the DatabaseStatement overload above; this one serves the plain
        // SQLiteStatement path.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(2, cid);
        }
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(3, fid);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(4, nick);
        }
 
        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(5, txt);
        }
 
        String cmid = entity.getCmid();
        if (cmid != null) {
            stmt.bindString(6, cmid);
        }
 
        String ccmid = entity.getCcmid();
        if (ccmid != null) {
            stmt.bindString(7, ccmid);
        }
 
        String types = entity.getTypes();
        if (types != null) {
            stmt.bindString(8, types);
        }
 
        String style = entity.getStyle();
        if (style != null) {
            stmt.bindString(9, style);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, read as a long; a NULL there gives a
        // null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public JPushsEntity readEntity(Cursor cursor, int offset) {
        // Values are passed positionally, so the JPushsEntity constructor order (id, cid, fid,
        // nick, txt, cmid, ccmid, types, style, uid) must match the columns; with offset 0, column
        // 7 becomes types.
        JPushsEntity entity = new JPushsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nick
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // txt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cmid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ccmid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // types
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // style
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // uid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JPushsEntity entity, int offset) {
        // Refills an existing instance field by field, so a column that is NULL in the row becomes
        // null in the entity as well.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTxt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCmid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCcmid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTypes(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStyle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(JPushsEntity entity, long rowId) {
        // The id SQLite generated is stored in the entity. For example, when the table's highest
        // id so far is 4, the inserted notice gets id 5 and later update or delete calls use 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(JPushsEntity entity) {
        // Null-safe: a null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(JPushsEntity entity) {
        // A notice that has not been inserted yet still has a null id, so this returns false until
        // the insert writes the id back.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true enables update and refresh for stored notices.
        return true;
    }
    
    /** Properties of entity JPushsEntity.*/
    public static class Properties {
        /**
         * Marked as the primary key and mapped to the "_id" column, not to an upper-case name like
         * the other properties.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, String.class, "cid", false, "CID");
        public final static Property Fid = new Property(2, String.class, "fid", false, "FID");
        public final static Property Nick = new Property(3, String.class, "nick", false, "NICK");
        public final static Property Txt = new Property(4, String.class, "txt", false, "TXT");
        public final static Property Cmid = new Property(5, String.class, "cmid", false, "CMID");
        public final static Property Ccmid = new Property(6, String.class, "ccmid", false, "CCMID");
        /**
         * Query builders use these constants, for example a where clause on Properties.Style to
         * pick one kind of notice.
         */
        public final static Property Types = new Property(7, String.class, "types", false, "TYPES");
        public final static Property Style = new Property(8, String.class, "style", false, "STYLE");
        public final static Property Uid = new Property(9, String.class, "uid", false, "UID");
    }

}
