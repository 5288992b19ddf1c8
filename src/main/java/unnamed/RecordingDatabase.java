/*
 * Stores recordings in one SQLite table, saved_recordings, at schema version 2, and maps its rows
 * to RecordingItem. Each method opens the database through the helper on demand. Inserts, updates
 * and Drive save-state changes report to one static listener that every instance shares. So any
 * instance notifies the same observer, including one created just for a single update.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvabex.secretvideorecorderhd.RecordingItem;

import java.util.ArrayList;
import java.util.List;

public class RecordingDatabase extends SQLiteOpenHelper {

    /**
     * Static, so one listener serves all instances. Setting it replaces the previous listener, and
     * null turns notification off.
     */
    private static RecordingCallback changeListener;
    private Context context;

    public RecordingDatabase(Context context) {
        // At version 2, new installs get the full table from onCreate, while version 1 databases
        // go through onUpgrade.
        super(context, "saved_recordings.db", null, 2);

        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // In this schema is_saved_in_drive has no default, so rows inserted without it hold NULL.
        String sqlCreateQuery = "CREATE TABLE " + ("saved_recordings") + " (" +
                "_id INTEGER PRIMARY KEY," +
                "recording_name TEXT," +
                "file_path TEXT," +
                "length INTEGER ," +
                "time_added INTEGER ," +
                "is_saved_in_drive INTEGER )";

        db.execSQL(sqlCreateQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the step to version 2 exists, and it is keyed on the target version. Existing rows
        // get 0 in the new column.
        if (newVersion == 2) {
            db.execSQL("ALTER TABLE " +
                    "saved_recordings" +
                    " ADD COLUMN is_saved_in_drive INTEGER DEFAULT 0");
        }
    }

    public static void setChangeListener(RecordingCallback listener) {
        changeListener = listener;
    }

    public List<RecordingItem> getAllRecordings() {
        List<RecordingItem> savedRecordingsList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        String[] columns = new String[]{
                "_id",
                "recording_name",
                "file_path",
                "length",
                "time_added",
                "is_saved_in_drive"
        };


        // No ordering is given, so rows come back in whatever order SQLite returns them.
        Cursor cursor = db.query("saved_recordings", columns, null, null, null, null, null);


        while (cursor.moveToNext()) {
            RecordingItem item = new RecordingItem();
            item.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            item.setName(cursor.getString(cursor.getColumnIndex("recording_name")));
            item.setFilePath(cursor.getString(cursor.getColumnIndex("file_path")));
            item.setLength(cursor.getInt(cursor.getColumnIndex("length")));
            item.setTimeAdded(cursor.getLong(cursor.getColumnIndex("time_added")));
            // A value of 1 marks a recording that was uploaded to Drive.
            item.setSavedInDrive(cursor.getInt(cursor.getColumnIndex("is_saved_in_drive")));

            savedRecordingsList.add(item);
        }

        cursor.close();
        return savedRecordingsList;
    }

    public void deleteRecording(int itemId) {
        SQLiteDatabase db = getWritableDatabase();
        // SQLite column names ignore case, so _ID matches _id. Deleting a missing id changes
        // nothing. Unlike the other writes, a delete does not notify the listener.
        db.delete("saved_recordings", "_ID=?", new String[]{String.valueOf(itemId)});
    }

    /**
     * Matches the name exactly. Names are not unique, so this is true for one or more matching
     * rows.
     */
    public boolean hasRecording(String recordingTitle) {
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.query("saved_recordings",
                null,
                "recording_name=?",
                new String[]{recordingTitle},
                null,
                null,
                null);

        int count = cursor.getCount();
        cursor.close();
        return !(count == 0);
    }

    public int getRecordingCount() {
        SQLiteDatabase db = getReadableDatabase();
        String[] columns = new String[]{"_id"};
        // Counts by fetching every id into a cursor and reading its size.
        Cursor cursor = db.query("saved_recordings", columns, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public long insertRecording(String name, String filePath, long length) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("recording_name", name);
        cv.put("file_path", filePath);
        cv.put("length", length);
        // time_added is the insert time in milliseconds since the epoch. is_saved_in_drive is left
        // unset here.
        cv.put("time_added", System.currentTimeMillis());

        // insert returns -1 on failure, and that value is passed on to the caller.
        long rowId = db.insert("saved_recordings",
                null,
                cv);

        // The listener fires whether or not the insert succeeded. Inserts notify through
        // onRecordingAdded, updateRecording through onRecordingUpdated, and updateDriveSaveState
        // through onDriveSaveStateChanged.
        if (changeListener != null) {
            changeListener.onRecordingAdded();
        }

        return rowId;
    }

    public void updateRecording(RecordingItem item, String name, String filePath) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("recording_name", name);
        cv.put("file_path", filePath);

        // Rows are matched by the item's id, not by its old name or path.
        String where = "_id=" + item.getId();

        db.update("saved_recordings",
                cv,
                where,
                null);

        if (changeListener != null) {
            changeListener.onRecordingUpdated();
        }
    }

    public void updateDriveSaveState(RecordingItem item, int saveState) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("is_saved_in_drive", saveState);

        // DriveBackupHelper passes 1 here once a file has been created in Drive.
        String where = "_id=" + item.getId();

        db.update("saved_recordings",
                cv,
                where,
                null);

        if (changeListener != null) {
            changeListener.onDriveSaveStateChanged();
        }
    }
}
