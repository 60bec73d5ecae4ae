/*
 * The download cache's store: a SQLite table of VideoData items, kept in the order they were
 * recorded.
 */
package com.tallenia.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class VideoDaoImpl {
	private static final String TABLE = "video";
	private final SQLiteOpenHelper helper;

	public VideoDaoImpl(Context context) {
		// Opens "video.db" at schema version 1 only on the first getWritableDatabase or
		// getReadableDatabase call; onCreate runs just when the file does not exist yet.
		helper = new SQLiteOpenHelper(context, "video.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("create table " + TABLE + " (_id integer primary key autoincrement,"
						+ " videoName text, videoUrl text, videoType text, videoId text)");
			}

			// With the version fixed at 1 this is never called; a schema change needs a higher
			// version above and migration code here.
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/** 记录一项 */
	public void insert(VideoData data) {
		ContentValues values = new ContentValues();
		values.put("videoName", data.getVideoName());
		values.put("videoUrl", data.getVideoUrl());
		values.put("videoType", data.getVideoType());
		values.put("videoId", data.getVideoId());
		SQLiteDatabase db = helper.getWritableDatabase();
		// Rows are not unique: recording the same name twice keeps two rows, and find returns
		// both.
		db.insert(TABLE, null, values);
		db.close();
	}

	/** 全部记录，按记录先后 */
	public ArrayList<VideoData> find() {
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		SQLiteDatabase db = helper.getReadableDatabase();
		// Ordering by the autoincrement _id returns rows in insertion order; cursor columns 0 to 3
		// follow the projection's order.
		Cursor cursor = db.query(TABLE,
				new String[] { "videoName", "videoUrl", "videoType", "videoId" }, null, null, null, null, "_id");
		while (cursor.moveToNext()) {
			VideoData data = new VideoData();
			data.setVideoName(cursor.getString(0));
			data.setVideoUrl(cursor.getString(1));
			data.setVideoType(cursor.getString(2));
			data.setVideoId(cursor.getString(3));
			list.add(data);
		}
		cursor.close();
		db.close();
		return list;
	}

	/** 删除这个名字的记录 */
	public void deleteVideoName(String videoName) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Deletes every row with that name, so duplicates go together; an unknown name deletes
		// nothing.
		db.delete(TABLE, "videoName = ?", new String[] { videoName });
		db.close();
	}
}
