package com.lb.recordIdentify.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the one open helper of the app database; DaoMaster is built on its writable database.
 */
public class DBManager
{
    private static final String DB_NAME = "record_identify.db";

    private static DBManager instance;

    private final DaoMaster.DevOpenHelper openHelper;

    private DBManager(Context context)
    {
        openHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
    }

    public static synchronized DBManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new DBManager(context);
        }
        return instance;
    }

    public SQLiteDatabase getWritableDatabase()
    {
        return openHelper.getWritableDatabase();
    }
}
