package com.evvitor.niuniu.model.db;

import android.content.Context;

/**
 * 数据库连接管理: opens the app's one database file through DaoMaster.DevOpenHelper and keeps
 * the DaoSession that DataBaseHelper takes its DAOs from. Rows of every user live in the same
 * file; each table carries the owner id.
 */
public class DBManager {
    private static final String DB_NAME = "niuniu.db";

    private static DBManager instance;

    private final Context mContext;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoSession mDaoSession;

    private DBManager(Context context) {
        mContext = context;
        mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        mDaoSession = new DaoMaster(mHelper.getWritableDb()).newSession();
    }

    /**
     * Returns the open manager of this application, opening the database first when it is closed
     * or was opened for another application object.
     */
    public static synchronized DBManager init(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || !instance.isInitialized() || instance.mContext != appContext) {
            if (instance != null) {
                instance.uninit();
            }
            instance = new DBManager(appContext);
        }
        return instance;
    }

    public boolean isInitialized() {
        return mDaoSession != null;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Closes the database. The session's DAOs must not be used afterwards; init opens it again.
     */
    public synchronized void uninit() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
        if (instance == this) {
            instance = null;
        }
    }
}
