/* Part of the stand-in for the app's web server (stubs/server): exam.do's knowledge tree (table "knowledge"). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public final class ExamModule {
	private ExamModule() {
	}

	/** Without id the top nodes of the knowledge tree, with id the children of that node. */
	public static JsonObject getKnowledgeList(Map<String, String> p) {
		String parent = p.containsKey("id") ? p.get("id") : "0";
		JsonArray list = new JsonArray();
		for (JsonObject node : Store.where("knowledge", "parentId", parent)) {
			JsonObject item = new JsonObject();
			item.add("id", node.get("id"));
			item.add("name", node.get("name"));
			list.add(item);
		}
		JsonObject answer = StubServer.success();
		answer.add("list", list);
		return answer;
	}
}
