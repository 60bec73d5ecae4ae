/*
 * Part of the stand-in for the app's web server (stubs/server): knowledgeAsk.do, the experts of the knowledge nodes
 * (tables "teachers", "expertise") and the FAQ (tables "questionCategories", "questions").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public final class KnowledgeAskModule {
	private KnowledgeAskModule() {
	}

	/** The experts of the knowledge node knowledgeId. */
	public static JsonObject doFindTeachersByKnowledgeId(Map<String, String> p) {
		JsonArray list = new JsonArray();
		for (JsonObject link : Store.where("expertise", "knowledgeId", String.valueOf(p.get("knowledgeId")))) {
			JsonObject teacher = Store.find("teachers", "id", link.get("teacherId").getAsString());
			if (teacher != null) {
				list.add(teacher);
			}
		}
		JsonObject answer = StubServer.success();
		answer.add("teacherList", list);
		return answer;
	}

	/** The sub-categories of the FAQ category questionCategoryId. */
	public static JsonObject doFindQuestionCategory(Map<String, String> p) {
		JsonArray list = new JsonArray();
		for (JsonObject c : Store.where("questionCategories", "parentId", String.valueOf(p.get("questionCategoryId")))) {
			list.add(entry(c));
		}
		JsonObject answer = StubServer.success();
		answer.add("questionCategoryList", list);
		return answer;
	}

	/** The questions of the FAQ category questionCategoryId. */
	public static JsonObject doFindQuestionsByCategoryId(Map<String, String> p) {
		JsonArray list = new JsonArray();
		for (JsonObject q : Store.where("questions", "categoryId", String.valueOf(p.get("questionCategoryId")))) {
			list.add(entry(q));
		}
		JsonObject answer = StubServer.success();
		answer.add("questionList", list);
		return answer;
	}

	/** The question questionId and its answer as an HTML page. */
	public static Page doFindQuestionsInformationById(Map<String, String> p) {
		JsonObject q = Store.find("questions", "id", String.valueOf(p.get("questionId")));
		if (q == null) {
			return Page.html("常见问题", "<p>该问题不存在</p>");
		}
		String name = Page.escape(q.get("questionName").getAsString());
		String answer = Page.escape(q.get("answer").getAsString()).replace("\n", "<br>");
		return Page.html(q.get("questionName").getAsString(), "<h3>" + name + "</h3><p>" + answer + "</p>");
	}

	private static JsonObject entry(JsonObject row) {
		JsonObject item = new JsonObject();
		item.add("id", row.get("id"));
		item.add("questionName", row.get("questionName"));
		return item;
	}
}
