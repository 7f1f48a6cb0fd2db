/*
 * Opens a version-1 SQLite database named babt_cookie through SQLiteOpenHelper, creating one table
 * on first open; getSQLiteOpenHelper returns a single shared instance.
 */
package com.solratix.babtswitcher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static String DATABASE_NAME = "babt_cookie";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    private static DBHelper instance;
    public static synchronized DBHelper getSQLiteOpenHelper(Context context){
        if(instance == null){
            // The application context lets the singleton outlive any activity that first asks for
            // it.
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table class(id integer primary key autoincrement,name text,age integer,school text)");
    }

    /**
     * Empty, so raising the version keeps the existing schema unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
