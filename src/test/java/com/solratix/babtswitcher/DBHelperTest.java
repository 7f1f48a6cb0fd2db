/*
 * Robolectric test that the database from DBHelper is named babt_cookie and that its class table
 * stores and returns a row.
 */
package com.solratix.babtswitcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Test
    public void classTableTakesARowAndGivesItBack() {
        DBHelper helper = DBHelper.getSQLiteOpenHelper(RuntimeEnvironment.getApplication());
        assertEquals("babt_cookie", helper.getDatabaseName());
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("name", "Amy");
        row.put("age", 12);
        row.put("school", "North");
        // insert returns the new row id, which the query below matches against the id column to
        // find the same row.
        long id = db.insert("class", null, row);
        Cursor cursor = db.query("class", new String[]{"name", "age", "school"}, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        assertTrue(cursor.moveToFirst());
        // Cursor columns follow the projection order: 0 is name, 1 is age, so the stored 12 comes
        // back through getInt(1).
        assertEquals("Amy", cursor.getString(0));
        assertEquals(12, cursor.getInt(1));
        assertEquals("North", cursor.getString(2));
        cursor.close();
    }
}
