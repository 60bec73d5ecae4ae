/* Part of the stand-in for the app's web server (stubs/server): lesson.do's study materials (table "resources",
 * documents under www/materials), each attached to a node of the knowledge tree. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public final class LessonResourceModule {
	private LessonResourceModule() {
	}

	/** The materials of node knowID (or knowledgeId) and of the nodes under it, at most pageSize of them. */
	public static JsonObject doFindStudyResources(Map<String, String> p) {
		String node = p.containsKey("knowID") ? p.get("knowID") : p.get("knowledgeId");
		int max = p.containsKey("pageSize") ? Integer.parseInt(p.get("pageSize")) : Integer.MAX_VALUE;
		JsonArray list = new JsonArray();
		for (JsonObject row : Store.table("resources")) {
			if (list.size() < max && LessonModule.under(row.get("knowledgeId").getAsString(), node)) {
				JsonObject item = new JsonObject();
				item.add("id", row.get("id"));
				item.add("name", row.get("name"));
				item.add("url", row.get("url"));
				list.add(item);
			}
		}
		JsonObject answer = StubServer.success();
		answer.add("resourceList", list);
		return answer;
	}
}
