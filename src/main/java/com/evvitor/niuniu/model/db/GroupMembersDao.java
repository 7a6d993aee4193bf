/*
 * Maps GroupMembers objects to GROUP_MEMBERS rows for greenDAO's AbstractDao, keyed by a Long row
 * id that SQLite assigns. bindValues leaves the id NULL when the entity has none, so SQLite picks
 * the next id, and updateKeyAfterInsert then stores that id back into the entity. From then on,
 * hasKey and getKey report it and updates find the row by it. readEntity builds or refills a
 * member from the cursor columns that start at a given offset.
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
 * This DAO maps GroupMembers to GROUP_MEMBERS with a generated row id. The column order,
 * Properties ordinals, bind indexes (ordinal + 1) and cursor offsets must all agree.
 */
public class GroupMembersDao extends AbstractDao<GroupMembers, Long> {
    /**
     * Must match the table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_MEMBERS";

    public GroupMembersDao(DaoConfig config) {
        super(config);
    }

    public GroupMembersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted member: after ids 1 to 5,
        // deleting 5 and inserting gives 6, not 5.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBERS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: groupId
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"FRIEND_NICK\" TEXT," + // 3: friend_nick
                "\"HARD_PIC\" TEXT);"); // 4: hard_pic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBERS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMembers entity) {
        // Clearing first means a null field skipped below binds as NULL rather than keep a value
        // from the statement's previous use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, which on an INTEGER PRIMARY KEY makes SQLite assign a new
        // id. A set id is inserted as given, so it must not clash with an existing row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String friend_nick = entity.getFriend_nick();
        if (friend_nick != null) {
            stmt.bindString(4, friend_nick);
        }
 
        String hard_pic = entity.getHard_pic();
        if (hard_pic != null) {
            stmt.bindString(5, hard_pic);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMembers entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String friend_nick = entity.getFriend_nick();
        if (friend_nick != null) {
            stmt.bindString(4, friend_nick);
        }
 
        String hard_pic = entity.getHard_pic();
        if (hard_pic != null) {
            stmt.bindString(5, hard_pic);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is the first column of this entity, read as a long at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupMembers readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 is the id and column 4 is hard_pic. A NULL column gives a null
        // field.
        GroupMembers entity = new GroupMembers( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // friend_nick
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // hard_pic
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupMembers entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFriend_nick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHard_pic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GroupMembers entity, long rowId) {
        // Without this write-back, the inserted entity would keep a null id, and a later update or
        // delete could not find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupMembers entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GroupMembers entity) {
        // False before the first insert, since id is null until updateKeyAfterInsert sets it.
        // Expects a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity GroupMembers.*/
    public static class Properties {
        /**
         * The key column is "_id", not "ID", so raw SQL and conditions on the key must use that
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property Friend_nick = new Property(3, String.class, "friend_nick", false, "FRIEND_NICK");
        public final static Property Hard_pic = new Property(4, String.class, "hard_pic", false, "HARD_PIC");
    }

}
