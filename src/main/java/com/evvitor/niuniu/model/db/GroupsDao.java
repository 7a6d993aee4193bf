/*
 * Maps Groups objects to rows of the GROUPS table for greenDAO, with the caller-supplied text
 * group id as the key. createTable and dropTable handle the schema. The two bindValues overloads
 * write an entity's fields into insert or update statements. readKey and the two readEntity
 * methods rebuild the key or the entity from a cursor. Properties names each column for query
 * building. Column order, Properties ordinals, bind indexes and cursor offsets are the same
 * sequence from 0 to 7, and bind indexes are shifted by one.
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
 * This DAO maps Groups to GROUPS, keyed by the group id (TEXT). The column order, Properties
 * ordinals, bind indexes (ordinal + 1) and cursor offsets must all agree.
 */
public class GroupsDao extends AbstractDao<Groups, String> {
    /**
     * Quoted table name used by the schema SQL and exposed to code that builds raw queries.
     */
    public static final String TABLENAME = "GROUPS";

    public GroupsDao(DaoConfig config) {
        super(config);
    }

    /**
     * greenDAO builds DAOs from a DaoConfig; this form also ties the DAO to the session that
     * created it.
     */
    public GroupsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, createTable can run against a database that already has the table
        // without raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GROUP_ID is a NOT NULL text primary key that SQLite never generates, so every row needs
        // an id from the caller; the seven other TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUPS\" (" + //
                "\"GROUP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: groupId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"GROUP_NAME\" TEXT," + // 2: groupName
                "\"GROUP_IMAGE\" TEXT," + // 3: groupImage
                "\"GROUP_NOTICE\" TEXT," + // 4: groupNotice
                "\"MY_GROUP_NAME\" TEXT," + // 5: myGroupName
                "\"IS_GROUP_OWNER\" TEXT," + // 6: isGroupOwner
                "\"IS_KEEP\" TEXT);"); // 7: isKeep
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Groups entity) {
        // The statement is compiled once and reused for many entities, so old bindings must be
        // cleared; otherwise a null field would carry over the previous entity's value instead of
        // staying NULL.
        stmt.clearBindings();
 
        // A null groupId leaves parameter 1 as NULL, which the NOT NULL primary key rejects when
        // the row is written.
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(1, groupId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String groupImage = entity.getGroupImage();
        if (groupImage != null) {
            stmt.bindString(4, groupImage);
        }
 
        String groupNotice = entity.getGroupNotice();
        if (groupNotice != null) {
            stmt.bindString(5, groupNotice);
        }
 
        String myGroupName = entity.getMyGroupName();
        if (myGroupName != null) {
            stmt.bindString(6, myGroupName);
        }
 
        String isGroupOwner = entity.getIsGroupOwner();
        if (isGroupOwner != null) {
            stmt.bindString(7, isGroupOwner);
        }
 
        String isKeep = entity.getIsKeep();
        if (isKeep != null) {
            stmt.bindString(8, isKeep);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a plain Android SQLiteStatement; any
     * column change must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Groups entity) {
        stmt.clearBindings();
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(1, groupId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String groupImage = entity.getGroupImage();
        if (groupImage != null) {
            stmt.bindString(4, groupImage);
        }
 
        String groupNotice = entity.getGroupNotice();
        if (groupNotice != null) {
            stmt.bindString(5, groupNotice);
        }
 
        String myGroupName = entity.getMyGroupName();
        if (myGroupName != null) {
            stmt.bindString(6, myGroupName);
        }
 
        String isGroupOwner = entity.getIsGroupOwner();
        if (isGroupOwner != null) {
            stmt.bindString(7, isGroupOwner);
        }
 
        String isKeep = entity.getIsKeep();
        if (isKeep != null) {
            stmt.bindString(8, isKeep);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is always at
        // offset + 0; for example, offset 4 reads GROUP_ID from cursor column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Groups readEntity(Cursor cursor, int offset) {
        // Arguments are positional in the Groups constructor, so column offset + n must supply the
        // nth parameter; with offset 0, column 2 becomes groupName.
        Groups entity = new Groups( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // groupId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupImage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupNotice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // myGroupName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isGroupOwner
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // isKeep
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Groups entity, int offset) {
        // Overwrites every field of an existing instance, including with null, so that instance
        // matches the row again.
        entity.setGroupId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupNotice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMyGroupName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsGroupOwner(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsKeep(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Groups entity, long rowId) {
        // The SQLite rowId is ignored because the key is the text groupId the caller already set,
        // so nothing is written back into the entity.
        return entity.getGroupId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Groups entity) {
        // Unlike hasKey, this accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getGroupId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Groups entity) {
        // Needs a non-null entity; with this key type a row can be written only when this returns
        // true.
        return entity.getGroupId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls for this entity, not only insert and
        // delete.
        return true;
    }
    
    /** Properties of entity Groups.*/
    public static class Properties {
        /**
         * The fourth argument marks the primary key, and the ordinal 0 matches cursor offset + 0
         * and bind index 1.
         */
        public final static Property GroupId = new Property(0, String.class, "groupId", true, "GROUP_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupImage = new Property(3, String.class, "groupImage", false, "GROUP_IMAGE");
        public final static Property GroupNotice = new Property(4, String.class, "groupNotice", false, "GROUP_NOTICE");
        public final static Property MyGroupName = new Property(5, String.class, "myGroupName", false, "MY_GROUP_NAME");
        public final static Property IsGroupOwner = new Property(6, String.class, "isGroupOwner", false, "IS_GROUP_OWNER");
        public final static Property IsKeep = new Property(7, String.class, "isKeep", false, "IS_KEEP");
    }

}
