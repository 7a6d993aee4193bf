/*
 * greenDAO DAO that stores BlogModel rows. createTable defines fifteen columns, the two bindValues
 * overloads write an entity into statement slots 1 to 15, and the readEntity pair rebuilds it from
 * cursor columns offset + 0 to offset + 14. Booleans go in as 1 or 0 and come back through a != 0
 * test; the comment list is turned into text by one CommentConvert on write and parsed back on
 * read. Null strings and a null list are left unbound, so their columns read as NULL. The long key
 * is the int id widened, and Properties gives the same columns for building queries.
 */
package com.evvitor.niuniu.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.widget.convert.CommentConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * This DAO maps BlogModel to BLOG_MODEL, keyed by the blog id (_id). The column order,
 * Properties ordinals, bind indexes (ordinal + 1) and cursor offsets must all agree.
 */
public class BlogModelDao extends AbstractDao<BlogModel, Long> {
    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "BLOG_MODEL";

    /**
     * One converter per DAO, used by both bind overloads and both reads, so write and read always
     * use the same text form.
     */
    private final CommentConvert commentConverter = new CommentConvert();

    public BlogModelDao(DaoConfig config) {
        super(config);
    }

    public BlogModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so repeating it
        // on an existing database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column holds the server's blog id rather than a generated one; the four
        // primitive fields are NOT NULL because ints and booleans always have a value.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOG_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"SAVE_ID\" TEXT," + // 2: saveId
                "\"NETNAME\" TEXT," + // 3: netname
                "\"HARDPIC\" TEXT," + // 4: hardpic
                "\"TXT\" TEXT," + // 5: txt
                "\"PIC\" TEXT," + // 6: pic
                "\"GPS\" TEXT," + // 7: gps
                "\"CREATED\" TEXT," + // 8: created
                "\"LOOK\" TEXT," + // 9: look
                "\"GIVECOUNT\" INTEGER NOT NULL ," + // 10: givecount
                "\"MEGIVE\" INTEGER NOT NULL ," + // 11: megive
                "\"MESPOT\" INTEGER NOT NULL ," + // 12: mespot
                "\"MECOLLECTION\" INTEGER NOT NULL ," + // 13: mecollection
                "\"COMMENT\" TEXT);"); // 14: comment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOG_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlogModel entity) {
        // Statements are reused and null fields are skipped, not bound, so without clearing, a
        // slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        // Slot numbers are the property ordinal plus one: id is ordinal 0 in slot 1, and comment
        // is ordinal 14 in slot 15.
        stmt.bindLong(1, entity.getId());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String saveId = entity.getSaveId();
        if (saveId != null) {
            stmt.bindString(3, saveId);
        }
 
        String netname = entity.getNetname();
        if (netname != null) {
            stmt.bindString(4, netname);
        }
 
        String hardpic = entity.getHardpic();
        if (hardpic != null) {
            stmt.bindString(5, hardpic);
        }
 
        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(6, txt);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(7, pic);
        }
 
        String gps = entity.getGps();
        if (gps != null) {
            stmt.bindString(8, gps);
        }
 
        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(9, created);
        }
 
        String look = entity.getLook();
        if (look != null) {
            stmt.bindString(10, look);
        }
        // Primitive fields are always bound; a 0 count is a real value, not a missing one.
        stmt.bindLong(11, entity.getGivecount());
        stmt.bindLong(12, entity.getMegive());
        // true is stored as 1 and false as 0, matching the != 0 test used when reading.
        stmt.bindLong(13, entity.getMespot() ? 1L: 0L);
        stmt.bindLong(14, entity.getMecollection() ? 1L: 0L);
 
        // A null list leaves slot 15 NULL; a non-null list, even an empty one, is stored as the
        // converter's text.
        List<CommentBean> comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(15, commentConverter.convertToDatabaseValue(comment));
        }
    }

    /**
     * Same layout for a plain SQLiteStatement; any change to one overload must be made to the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BlogModel entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String saveId = entity.getSaveId();
        if (saveId != null) {
            stmt.bindString(3, saveId);
        }
 
        String netname = entity.getNetname();
        if (netname != null) {
            stmt.bindString(4, netname);
        }
 
        String hardpic = entity.getHardpic();
        if (hardpic != null) {
            stmt.bindString(5, hardpic);
        }
 
        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(6, txt);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(7, pic);
        }
 
        String gps = entity.getGps();
        if (gps != null) {
            stmt.bindString(8, gps);
        }
 
        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(9, created);
        }
 
        String look = entity.getLook();
        if (look != null) {
            stmt.bindString(10, look);
        }
        stmt.bindLong(11, entity.getGivecount());
        stmt.bindLong(12, entity.getMegive());
        stmt.bindLong(13, entity.getMespot() ? 1L: 0L);
        stmt.bindLong(14, entity.getMecollection() ? 1L: 0L);
 
        List<CommentBean> comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(15, commentConverter.convertToDatabaseValue(comment));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so column n is read at offset
        // + n; the key is the first.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BlogModel readEntity(Cursor cursor, int offset) {
        // Values go to the constructor in column order: with offset 2, uid comes from cursor
        // column 3 and comment from column 16. A NULL comment column gives a null list without
        // calling the converter.
        BlogModel entity = new BlogModel( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // saveId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // netname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hardpic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // txt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pic
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gps
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // created
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // look
            cursor.getInt(offset + 10), // givecount
            cursor.getInt(offset + 11), // megive
            cursor.getShort(offset + 12) != 0, // mespot
            cursor.getShort(offset + 13) != 0, // mecollection
            cursor.isNull(offset + 14) ? null : commentConverter.convertToEntityProperty(cursor.getString(offset + 14)) // comment
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BlogModel entity, int offset) {
        // Refills an existing object with the same offsets as the constructor path; the two reads
        // must change together.
        entity.setId(cursor.getInt(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSaveId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNetname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHardpic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTxt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPic(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGps(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLook(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGivecount(cursor.getInt(offset + 10));
        entity.setMegive(cursor.getInt(offset + 11));
        entity.setMespot(cursor.getShort(offset + 12) != 0);
        entity.setMecollection(cursor.getShort(offset + 13) != 0);
        // A NULL column sets comment to null instead of passing null to the converter.
        entity.setComment(cursor.isNull(offset + 14) ? null : commentConverter.convertToEntityProperty(cursor.getString(offset + 14)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BlogModel entity, long rowId) {
        // The row id is narrowed to int for the entity, so 42 becomes id 42, while the long rowId
        // itself is returned as the key.
        entity.setId((int) rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BlogModel entity) {
        if(entity != null) {
            // The int id is widened to long; an id of 0 still gives key 0, so a non-null entity
            // never has a null key.
            return (long) entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BlogModel entity) {
        // The id is a primitive int and so always present; any call here throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update stored rows by key.
        return true;
    }
    
    /** Properties of entity BlogModel.*/
    public static class Properties {
        /**
         * Each Property lists ordinal, Java type, field name, primary key flag and column name;
         * ordinals must equal the column positions used above.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property SaveId = new Property(2, String.class, "saveId", false, "SAVE_ID");
        public final static Property Netname = new Property(3, String.class, "netname", false, "NETNAME");
        public final static Property Hardpic = new Property(4, String.class, "hardpic", false, "HARDPIC");
        public final static Property Txt = new Property(5, String.class, "txt", false, "TXT");
        public final static Property Pic = new Property(6, String.class, "pic", false, "PIC");
        public final static Property Gps = new Property(7, String.class, "gps", false, "GPS");
        public final static Property Created = new Property(8, String.class, "created", false, "CREATED");
        public final static Property Look = new Property(9, String.class, "look", false, "LOOK");
        public final static Property Givecount = new Property(10, int.class, "givecount", false, "GIVECOUNT");
        public final static Property Megive = new Property(11, int.class, "megive", false, "MEGIVE");
        /**
         * Typed boolean here, though the column is an INTEGER holding 1 or 0.
         */
        public final static Property Mespot = new Property(12, boolean.class, "mespot", false, "MESPOT");
        public final static Property Mecollection = new Property(13, boolean.class, "mecollection", false, "MECOLLECTION");
        /**
         * Declared as String because the column holds the converted text, although the entity
         * field is a List.
         */
        public final static Property Comment = new Property(14, String.class, "comment", false, "COMMENT");
    }

}
