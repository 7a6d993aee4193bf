/*
 * Maps BasicDatas objects to rows of the SQLite table BASIC_DATAS through greenDAO's AbstractDao.
 * On insert or update, bindValues fills the statement's nine parameters, and after an insert
 * updateKeyAfterInsert copies the new row id into the entity. On load, readKey and readEntity
 * rebuild objects from a cursor. The two comment lists and the DynamicBean have no column type of
 * their own, so CommentConvert and DynamicConvert turn them into TEXT on write and back on read.
 * The column order in createTable, the bind indexes, the cursor offsets and the Properties
 * ordinals must stay aligned. For example, date is column 4, bound at position 5 and read from
 * offset + 4.
 */
package com.evvitor.niuniu.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.widget.convert.CommentConvert;
import com.evvitor.niuniu.widget.convert.DynamicConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BasicDatasDao extends AbstractDao<BasicDatas, Long> {
    public static final String TABLENAME = "BASIC_DATAS";

    /**
     * Each converted property gets its own converter instance. Reply and give share the
     * CommentConvert type, and all three converters are used both when binding and when reading.
     */
    private final CommentConvert ReplyConverter = new CommentConvert();
    private final CommentConvert giveConverter = new CommentConvert();
    private final DynamicConvert dynamicConverter = new DynamicConvert();

    public BasicDatasDao(DaoConfig config) {
        super(config);
    }

    public BasicDatasDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BASIC_DATAS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REPLY\" TEXT," + // 1: Reply
                "\"GIVE\" TEXT," + // 2: give
                "\"DYNAMIC\" TEXT," + // 3: dynamic
                "\"DATE\" TEXT," + // 4: date
                "\"STYLE\" TEXT," + // 5: style
                "\"USER_ID\" TEXT," + // 6: userId
                "\"ME_GIVE\" INTEGER NOT NULL ," + // 7: me_give
                "\"CIRCLE_ID\" TEXT);"); // 8: circle_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASIC_DATAS\"";
        db.execSQL(sql);
    }

    /**
     * Binding positions are 1-based, one above each column's 0-based index. A null reference field
     * is skipped, so its parameter stays NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BasicDatas entity) {
        // A statement may be reused between entities. Clearing first makes each skipped parameter
        // NULL instead of leaving the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, which lets SQLite choose the next
            // AUTOINCREMENT key on insert.
            stmt.bindLong(1, id);
        }
 
        List<CommentBean> Reply = entity.getReply();
        if (Reply != null) {
            stmt.bindString(2, ReplyConverter.convertToDatabaseValue(Reply));
        }
 
        List<CommentBean> give = entity.getGive();
        if (give != null) {
            stmt.bindString(3, giveConverter.convertToDatabaseValue(give));
        }
 
        DynamicBean dynamic = entity.getDynamic();
        if (dynamic != null) {
            stmt.bindString(4, dynamicConverter.convertToDatabaseValue(dynamic));
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
 
        String style = entity.getStyle();
        if (style != null) {
            stmt.bindString(6, style);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
        // me_give is a primitive boolean, so it is always bound, as 1 or 0, which satisfies the
        // NOT NULL column.
        stmt.bindLong(8, entity.getMe_give() ? 1L: 0L);
 
        String circle_id = entity.getCircle_id();
        if (circle_id != null) {
            stmt.bindString(9, circle_id);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. A change to one overload must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasicDatas entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<CommentBean> Reply = entity.getReply();
        if (Reply != null) {
            stmt.bindString(2, ReplyConverter.convertToDatabaseValue(Reply));
        }
 
        List<CommentBean> give = entity.getGive();
        if (give != null) {
            stmt.bindString(3, giveConverter.convertToDatabaseValue(give));
        }
 
        DynamicBean dynamic = entity.getDynamic();
        if (dynamic != null) {
            stmt.bindString(4, dynamicConverter.convertToDatabaseValue(dynamic));
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
 
        String style = entity.getStyle();
        if (style != null) {
            stmt.bindString(6, style);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
        stmt.bindLong(8, entity.getMe_give() ? 1L: 0L);
 
        String circle_id = entity.getCircle_id();
        if (circle_id != null) {
            stmt.bindString(9, circle_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 holds _id. A NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BasicDatas readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which matches the column order.
        // offset lets the entity's columns start later in a joined cursor: with offset 3, for
        // example, userId is read from cursor column 9.
        BasicDatas entity = new BasicDatas( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : ReplyConverter.convertToEntityProperty(cursor.getString(offset + 1)), // Reply
            cursor.isNull(offset + 2) ? null : giveConverter.convertToEntityProperty(cursor.getString(offset + 2)), // give
            cursor.isNull(offset + 3) ? null : dynamicConverter.convertToEntityProperty(cursor.getString(offset + 3)), // dynamic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // style
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userId
            cursor.getShort(offset + 7) != 0, // me_give
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // circle_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BasicDatas entity, int offset) {
        // Refills an existing instance instead of creating one, using the same columns and
        // converters as the overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReply(cursor.isNull(offset + 1) ? null : ReplyConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setGive(cursor.isNull(offset + 2) ? null : giveConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setDynamic(cursor.isNull(offset + 3) ? null : dynamicConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStyle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // No isNull check is needed because ME_GIVE is NOT NULL. Any nonzero value reads as true.
        entity.setMe_give(cursor.getShort(offset + 7) != 0);
        entity.setCircle_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BasicDatas entity, long rowId) {
        // Copies SQLite's row id into the entity, so hasKey returns true for it afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BasicDatas entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BasicDatas entity) {
        // An entity counts as stored as soon as its id is set, whether by insert or by the caller.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity BasicDatas.*/
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Reply, Give and Dynamic are declared as String because their columns hold the converted
         * text. Query conditions on them therefore compare against that text, not against lists or
         * DynamicBean objects.
         */
        public final static Property Reply = new Property(1, String.class, "Reply", false, "REPLY");
        public final static Property Give = new Property(2, String.class, "give", false, "GIVE");
        public final static Property Dynamic = new Property(3, String.class, "dynamic", false, "DYNAMIC");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        public final static Property Style = new Property(5, String.class, "style", false, "STYLE");
        public final static Property UserId = new Property(6, String.class, "userId", false, "USER_ID");
        public final static Property Me_give = new Property(7, boolean.class, "me_give", false, "ME_GIVE");
        public final static Property Circle_id = new Property(8, String.class, "circle_id", false, "CIRCLE_ID");
    }

}
