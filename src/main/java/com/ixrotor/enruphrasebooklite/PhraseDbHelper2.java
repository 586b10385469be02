package com.ixrotor.enruphrasebooklite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the bundled phrasebook database, copied from assets whenever the on-device file is not
 * version 17.
 */
public class PhraseDbHelper2 extends SQLiteOpenHelper {

    private static String DB_NAME = "phrasebook";
    private SQLiteDatabase database;
    private final Context context;

    public PhraseDbHelper2(Context context) {
        // 17 must match the version checked in isDatabaseCurrent, or the copy runs on every
        // launch.
        super(context, DB_NAME, null, 17);
        this.context = context;
    }

    private boolean isDatabaseCurrent() {
        SQLiteDatabase checkDB = null;
        Boolean result = false;

        try {
            String myPath = context.getDatabasePath(DB_NAME).getPath();
            // A missing or unreadable file raises SQLiteException, which leaves result false and
            // triggers the copy.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
            int version = checkDB.getVersion();
            if(version != 17)  result = false; else result = true;
        }
        catch(SQLiteException e) { }
        if(checkDB != null){
            checkDB.close();
        }
        return result;
    }

    //Copies the database stored in assets over the database file.
    private void copyDatabaseFromAssets() throws IOException {
        //Open the database file in assets as the input stream.
        InputStream myInput = context.getAssets().open(DB_NAME);

        //Open the db file as the output stream
        String outFileName = context.getDatabasePath(DB_NAME).getPath();
        OutputStream myOutput = new FileOutputStream(outFileName);

        //Transfer bytes from input file to output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream; the loop stops there.
        while((length = myInput.read(buffer)) > 0){
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    //Checks if the database is current and copies the database file
    //from assets if it is not
    public void prepareDatabase () {
        if(!isDatabaseCurrent()) {
            // Opening and closing once makes the helper create the databases directory and an
            // empty file, so FileOutputStream has a path to write to.
            getReadableDatabase().close();
            try {
                copyDatabaseFromAssets();
            } catch(IOException ex){
                // A failed copy is fatal; the app cannot run without the bundled data.
                throw new Error("Error copying database");
            }
        }
    }

    @Override
    public synchronized void close() {
        if (database != null)
            database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
