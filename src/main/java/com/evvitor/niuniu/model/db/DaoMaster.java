/*
 * Defines the six-table schema at version 2 and turns a database into sessions. The constructor
 * registers each DAO class so the base class builds a config for it, and newSession passes those
 * configs to a DaoSession. Tables are created and removed through the static createAllTables and
 * dropAllTables, which the open helpers call for a new database or one stored at an older version.
 * DevOpenHelper upgrades by dropping every table and recreating it, so any version bump erases all
 * stored rows.
 */
package com.evvitor.niuniu.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes the helpers run onUpgrade on existing databases; with DevOpenHelper that
     * empties all six tables.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A DAO added to the schema must also appear in dropAllTables and among the constructor's
        // registrations, or its table or config will be missing.
        JPushsEntityDao.createTable(db, ifNotExists);
        GroupsDao.createTable(db, ifNotExists);
        BlogModelDao.createTable(db, ifNotExists);
        GroupMembersDao.createTable(db, ifNotExists);
        BasicDatasDao.createTable(db, ifNotExists);
        FriendsDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        JPushsEntityDao.dropTable(db, ifExists);
        GroupsDao.dropTable(db, ifExists);
        BlogModelDao.dropTable(db, ifExists);
        GroupMembersDao.dropTable(db, ifExists);
        BasicDatasDao.dropTable(db, ifExists);
        FriendsDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // The file is opened through DevOpenHelper, so an older schema found here is upgraded by
        // dropping all data before the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration creates the config that DaoSession later clones by DAO class; a DAO
        // left out here makes the session constructor fail on a null config.
        registerDaoClass(JPushsEntityDao.class);
        registerDaoClass(GroupsDao.class);
        registerDaoClass(BlogModelDao.class);
        registerDaoClass(GroupMembersDao.class);
        registerDaoClass(BasicDatasDao.class);
        registerDaoClass(FriendsDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities per session, so loading one row twice in a session yields
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false issues a plain CREATE TABLE, which fails on an existing table; it runs
            // only for a new database or after dropAllTables.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with ifExists true avoids failing on a table that was never created, and
            // the following onCreate rebuilds every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
