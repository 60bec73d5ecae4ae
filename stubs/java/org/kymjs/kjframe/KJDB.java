/*
 * Stand-in for KJFrame's KJDB (org.kymjs.kjframe), which no registry serves: only what the app calls. An object is a
 * row of a SQLite table named after its class, one column per field ("id" the key); update writes every field of the
 * object, as parameters, into the rows that the where clause picks.
 */
package org.kymjs.kjframe;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class KJDB {
	private final SQLiteDatabase db;

	private KJDB(Context context) {
		db = context.openOrCreateDatabase("kjdb.db", Context.MODE_PRIVATE, null);
	}

	public static KJDB create(Context context) {
		return new KJDB(context);
	}

	public void update(Object entity, String strWhere) {
		List<Field> fields = new ArrayList<Field>();
		for (Field f : entity.getClass().getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
				f.setAccessible(true);
				fields.add(f);
			}
		}
		String table = entity.getClass().getName().replace('.', '_');
		StringBuilder columns = new StringBuilder();
		StringBuilder set = new StringBuilder();
		Object[] values = new Object[fields.size()];
		for (int i = 0; i < fields.size(); i++) {
			String name = fields.get(i).getName();
			columns.append(i == 0 ? "" : ", ").append('"').append(name).append('"')
					.append(name.equals("id") ? " PRIMARY KEY" : "");
			set.append(i == 0 ? "" : ", ").append('"').append(name).append("\" = ?");
			try {
				Object value = fields.get(i).get(entity);
				values[i] = value instanceof Boolean ? (((Boolean) value) ? 1 : 0)
						: value instanceof Number || value == null ? value : String.valueOf(value);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
		db.execSQL("UPDATE " + table + " SET " + set + (strWhere == null ? "" : " WHERE " + strWhere), values);
	}
}
