/*
 * Part of the stand-in for the app's web server (stubs/server): its store. Tables of JSON rows, seeded from
 * stubs/server/data/*.json (each file an object of table name -> array of rows) and kept in memory.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {
	private static final Map<String, List<JsonObject>> TABLES = new HashMap<>();

	private Store() {
	}

	/** Drops every change and loads the seed files again. */
	public static synchronized void reset() {
		TABLES.clear();
		File[] files = new File(StubServer.DIR, "data").listFiles((dir, name) -> name.endsWith(".json"));
		if (files == null) {
			return;
		}
		for (File file : files) {
			try {
				JsonObject seed = JsonParser.parseString(
						new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
				for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
					List<JsonObject> rows = table(e.getKey());
					for (JsonElement row : e.getValue().getAsJsonArray()) {
						rows.add(row.getAsJsonObject());
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException("cannot read " + file, e);
			}
		}
	}

	public static synchronized List<JsonObject> table(String name) {
		return TABLES.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** The rows whose field, read as text, equals value. */
	public static synchronized List<JsonObject> where(String table, String field, String value) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject row : table(table)) {
			if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
				found.add(row);
			}
		}
		return found;
	}

	/** The first row whose field equals value, or null. */
	public static synchronized JsonObject find(String table, String field, String value) {
		List<JsonObject> found = where(table, field, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** One more than the largest numeric "id" of the table. */
	public static synchronized String nextId(String table) {
		long max = 0;
		for (JsonObject row : table(table)) {
			max = Math.max(max, row.get("id").getAsLong());
		}
		return String.valueOf(max + 1);
	}

	/** The rows as a JSON array. */
	public static JsonArray array(List<JsonObject> rows) {
		JsonArray array = new JsonArray();
		for (JsonObject row : rows) {
			array.add(row);
		}
		return array;
	}
}
