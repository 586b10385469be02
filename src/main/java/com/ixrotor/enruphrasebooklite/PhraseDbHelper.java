/*
 * Opens the local "userbook" SQLite database at schema version 10. On first creation it builds the
 * phrases table: an autoincrement _id, plus Russian and English phrase and transcription columns,
 * a section and a favorite column, all declared without types, which SQLite accepts.
 */
package com.ixrotor.enruphrasebooklite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class PhraseDbHelper extends SQLiteOpenHelper {
	
	private static String databaseName = "userbook";
	
	public PhraseDbHelper(Context context) {
		super(context, databaseName, null, 10);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table phrases ("+
				   BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
				   "ru_phrase"+","+
				   "en_phrase"+","+
				   "ru_transcription"+","+
				   "en_transcription"+","+
				   "section"+","+
				   "favorite"+");");
	}
	
	/**
	 * onCreate runs only when the database file does not exist yet. Because this body is empty, a
	 * database created at a lower version keeps its old schema after the version check.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
