/*
 * Turns Friends objects into FRIENDS rows and back for greenDAO's AbstractDao, which owns the
 * statements and cursors and calls these methods. On the write path, each bindValues copies every
 * non-null field into its statement slot, and the two lists are first turned into text by the
 * converters. On the read path, readEntity builds a new Friends, or refills an existing one, from
 * the cursor columns that start at a given offset. The key methods expose uid as the identity that
 * AbstractDao uses for load, update and delete. createTable and dropTable are static and work on a
 * Database directly, so they need no DAO instance.
 */
package com.evvitor.niuniu.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evvitor.niuniu.widget.convert.BlogConvert;
import com.evvitor.niuniu.widget.convert.FriendCircleConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * This DAO maps Friends to FRIENDS, keyed by the friend's uid (TEXT). The column order,
 * Properties ordinals, bind indexes (ordinal + 1) and cursor offsets must all agree.
 */
public class FriendsDao extends AbstractDao<Friends, String> {
    /**
     * Must stay equal to the name written in createTable and dropTable.
     */
    public static final String TABLENAME = "FRIENDS";

    /**
     * One converter of each kind per DAO serves both bind overloads and both readEntity methods.
     * Converting a list to text and back must give the same list, or a stored blog or circle reads
     * back different.
     */
    private final BlogConvert blogConverter = new BlogConvert();
    private final FriendCircleConvert circleConverter = new FriendCircleConvert();

    public FriendsDao(DaoConfig config) {
        super(config);
    }

    public FriendsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL valid when it is joined to the quoted name. With
        // ifNotExists false, creating a table that already exists makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIENDS\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uid
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"NICK\" TEXT," + // 2: nick
                "\"NETNAME\" TEXT," + // 3: netname
                "\"HARDPIC\" TEXT," + // 4: hardpic
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"SORT_LETTERS\" TEXT," + // 6: sortLetters
                "\"IF_MY_FRIEND\" TEXT," + // 7: if_my_friend
                "\"BACKPIC\" TEXT," + // 8: backpic
                "\"BLOG\" TEXT," + // 9: blog
                "\"CIRCLE\" TEXT);"); // 10: circle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIENDS\"";
        db.execSQL(sql);
    }

    /**
     * AbstractDao calls whichever overload matches the statement type it holds, so this method and
     * the SQLiteStatement one below must bind identical slots.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Friends entity) {
        // The statement may still hold an earlier entity's values. Clearing it first makes each
        // slot skipped below bind as NULL rather than keep the old value.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        // A null uid leaves slot 1 NULL, and the UID column is NOT NULL, so such an entity cannot
        // be inserted.
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }
 
        String netname = entity.getNetname();
        if (netname != null) {
            stmt.bindString(4, netname);
        }
 
        String hardpic = entity.getHardpic();
        if (hardpic != null) {
            stmt.bindString(5, hardpic);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(7, sortLetters);
        }
 
        String if_my_friend = entity.getIf_my_friend();
        if (if_my_friend != null) {
            stmt.bindString(8, if_my_friend);
        }
 
        String backpic = entity.getBackpic();
        if (backpic != null) {
            stmt.bindString(9, backpic);
        }
 
        // An empty list is still converted and stored; only a null list leaves the column NULL.
        List<BlogModel> blog = entity.getBlog();
        if (blog != null) {
            stmt.bindString(10, blogConverter.convertToDatabaseValue(blog));
        }
 
        List<BasicDatas> circle = entity.getCircle();
        if (circle != null) {
            stmt.bindString(11, circleConverter.convertToDatabaseValue(circle));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Friends entity) {
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }
 
        String netname = entity.getNetname();
        if (netname != null) {
            stmt.bindString(4, netname);
        }
 
        String hardpic = entity.getHardpic();
        if (hardpic != null) {
            stmt.bindString(5, hardpic);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(7, sortLetters);
        }
 
        String if_my_friend = entity.getIf_my_friend();
        if (if_my_friend != null) {
            stmt.bindString(8, if_my_friend);
        }
 
        String backpic = entity.getBackpic();
        if (backpic != null) {
            stmt.bindString(9, backpic);
        }
 
        List<BlogModel> blog = entity.getBlog();
        if (blog != null) {
            stmt.bindString(10, blogConverter.convertToDatabaseValue(blog));
        }
 
        List<BasicDatas> circle = entity.getCircle();
        if (circle != null) {
            stmt.bindString(11, circleConverter.convertToDatabaseValue(circle));
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor, which is 0 for a plain FRIENDS
     * query, so the key is always the first of them.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Friends readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its index: with offset 3, netname comes from column 6
        // and blog from column 12. The converters run only on non-NULL columns, so they never
        // receive null, and a NULL column gives a null list rather than an empty one.
        Friends entity = new Friends( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nick
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // netname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hardpic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sortLetters
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // if_my_friend
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // backpic
            cursor.isNull(offset + 9) ? null : blogConverter.convertToEntityProperty(cursor.getString(offset + 9)), // blog
            cursor.isNull(offset + 10) ? null : circleConverter.convertToEntityProperty(cursor.getString(offset + 10)) // circle
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Friends entity, int offset) {
        // Fills an entity that already exists with the same column mapping as the constructor
        // above, so code holding that object sees the stored values.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNetname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHardpic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSortLetters(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIf_my_friend(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBackpic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBlog(cursor.isNull(offset + 9) ? null : blogConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setCircle(cursor.isNull(offset + 10) ? null : circleConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Friends entity, long rowId) {
        // The SQLite rowId is ignored, because the key is the uid the caller supplied before
        // insert, and the entity is left unchanged.
        return entity.getUid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Friends entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Friends entity) {
        // Expects a non-null entity, unlike getKey. It is true exactly when uid is set, whether or
        // not a row with that uid exists yet.
        return entity.getUid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao write back into Friends objects, for example through
        // updateKeyAfterInsert after an insert.
        return true;
    }
    
    /** Properties of entity Friends.*/
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Query conditions are built from these constants, so an ordinal or column name that
         * disagrees with createTable gives wrong SQL.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Nick = new Property(2, String.class, "nick", false, "NICK");
        public final static Property Netname = new Property(3, String.class, "netname", false, "NETNAME");
        public final static Property Hardpic = new Property(4, String.class, "hardpic", false, "HARDPIC");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property SortLetters = new Property(6, String.class, "sortLetters", false, "SORT_LETTERS");
        public final static Property If_my_friend = new Property(7, String.class, "if_my_friend", false, "IF_MY_FRIEND");
        public final static Property Backpic = new Property(8, String.class, "backpic", false, "BACKPIC");
        /**
         * Blog and Circle are typed String because the column holds the converted text. A
         * condition on them therefore compares against that text, not against the list.
         */
        public final static Property Blog = new Property(9, String.class, "blog", false, "BLOG");
        public final static Property Circle = new Property(10, String.class, "circle", false, "CIRCLE");
    }

}
