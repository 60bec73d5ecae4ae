/* Part of the stand-in for the app's web server (stubs/server): lesson.do's lessons, the users' lesson lists (type 0 self-study,
 * 1 pushed, 2 live), the chapters and the finished chapters (tables lessons, userLessons, lessonHours, finishedHours;
 * a lesson's test is the row of table exams with its lessonId). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public final class LessonModule {
	private LessonModule() {
	}

	/** The open lessons, those of knowledgeId's subtree when it is given; without it also the top categories. */
	public static JsonObject doFindAllOpenLessons(Map<String, String> p) {
		String knowledgeId = p.get("knowledgeId");
		JsonArray lessons = new JsonArray();
		for (JsonObject lesson : Store.table("lessons")) {
			if (knowledgeId == null || under(lesson.get("knowledgeId").getAsString(), knowledgeId)) {
				lessons.add(row(lesson));
			}
		}
		JsonObject answer = StubServer.success();
		answer.add("lessonList", lessons);
		if (knowledgeId == null) {
			JsonArray knowledge = new JsonArray();
			for (JsonObject node : Store.where("knowledge", "parentId", "0")) {
				JsonObject item = new JsonObject();
				item.add("id", node.get("id"));
				item.add("NAME", node.get("name"));
				knowledge.add(item);
			}
			answer.add("knowledgeList", knowledge);
		}
		return answer;
	}

	/** The user's lessons of the type; with knowledgeId only those of its subtree. */
	public static JsonObject doFindLessonsByType(Map<String, String> p) {
		String knowledgeId = p.get("knowledgeId");
		JsonArray lessons = new JsonArray();
		for (JsonObject link : Store.where("userLessons", "userId", String.valueOf(p.get("userId")))) {
			JsonObject lesson = Store.find("lessons", "id", link.get("lessonId").getAsString());
			if (link.get("type").getAsString().equals(p.get("type"))
					&& (knowledgeId == null || under(lesson.get("knowledgeId").getAsString(), knowledgeId))) {
				lessons.add(row(lesson));
			}
		}
		JsonObject answer = StubServer.success();
		answer.add("lessonList", lessons);
		return answer;
	}

	/** The lesson's chapters, its courseware type (kjType) and its test (examId, examTitle: the exam of that lessonId). */
	public static JsonObject doFindLessonHours(Map<String, String> p) {
		JsonObject lesson = Store.find("lessons", "id", String.valueOf(p.get("lessonId")));
		if (lesson == null) {
			return StubServer.fail("课程不存在");
		}
		JsonObject answer = StubServer.success();
		answer.add("kjType", lesson.get("kjType"));
		JsonObject exam = Store.find("exams", "lessonId", lesson.get("id").getAsString());
		answer.addProperty("examId", exam == null ? "" : exam.get("id").getAsString());
		answer.addProperty("examTitle", exam == null ? "" : exam.get("title").getAsString());
		answer.add("lessonHourList", Store.array(Store.where("lessonHours", "le_id", lesson.get("id").getAsString())));
		return answer;
	}

	/** Records chapter chapter_id of lesson lessonId as finished by the user (once). */
	public static JsonObject setLessonFinishPoint(Map<String, String> p) {
		JsonObject chapter = Store.find("lessonHours", "id", String.valueOf(p.get("chapter_id")));
		if (chapter == null || !chapter.get("le_id").getAsString().equals(p.get("lessonId"))
				|| Store.find("users", "id", String.valueOf(p.get("userId"))) == null) {
			return StubServer.fail("章节不存在");
		}
		for (JsonObject done : Store.where("finishedHours", "userId", p.get("userId"))) {
			if (done.get("chapterId").getAsString().equals(p.get("chapter_id"))) {
				return StubServer.success();
			}
		}
		JsonObject done = new JsonObject();
		done.addProperty("userId", p.get("userId"));
		done.addProperty("lessonId", p.get("lessonId"));
		done.addProperty("chapterId", p.get("chapter_id"));
		Store.table("finishedHours").add(done);
		return StubServer.success();
	}

	/** Whether knowledge node id is the node ancestor or lies under it. */
	static boolean under(String id, String ancestor) {
		for (JsonObject node = Store.find("knowledge", "id", id); node != null;
				node = Store.find("knowledge", "id", node.get("parentId").getAsString())) {
			if (node.get("id").getAsString().equals(ancestor)) {
				return true;
			}
		}
		return false;
	}

	private static JsonObject row(JsonObject lesson) {
		JsonObject row = new JsonObject();
		for (String key : new String[] { "id", "lessonName", "lessonImg", "createdate", "lessonHour", "browseamount" }) {
			row.add(key, lesson.get(key));
		}
		return row;
	}
}
