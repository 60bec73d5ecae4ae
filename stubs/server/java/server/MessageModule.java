/* Part of the stand-in for the app's web server (stubs/server): message.do, the users' messages (table "messages"). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public final class MessageModule {
	private MessageModule() {
	}

	/** The user's messages, newest first, at most pageSize. */
	public static JsonObject getMessageList(Map<String, String> p) {
		java.util.List<JsonObject> rows = Store.where("messages", "userId", String.valueOf(p.get("userId")));
		rows.sort((a, b) -> b.get("createdate").getAsString().compareTo(a.get("createdate").getAsString()));
		int size = p.containsKey("pageSize") ? Integer.parseInt(p.get("pageSize")) : 10;
		JsonArray list = new JsonArray();
		for (JsonObject row : rows.subList(0, Math.min(size, rows.size()))) {
			JsonObject item = new JsonObject();
			item.add("id", row.get("id"));
			item.add("title", row.get("title"));
			item.add("createdate", row.get("createdate"));
			list.add(item);
		}
		JsonObject answer = StubServer.success();
		answer.add("list", list);
		return answer;
	}

	/** Deletes the message of that id (the app sends no user). */
	public static JsonObject delMessage(Map<String, String> p) {
		JsonObject row = Store.find("messages", "id", String.valueOf(p.get("id")));
		if (row == null) {
			return StubServer.fail("消息不存在");
		}
		Store.table("messages").remove(row);
		return StubServer.success("删除成功");
	}
}
