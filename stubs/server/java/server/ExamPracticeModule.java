/*
 * Part of the stand-in for the app's web server (stubs/server): exam.do's mock tests and professional practice per
 * knowledge node. Question bank: table "practiceTests" (id, knowledgeId, typeId, question, A..D, answer); the users'
 * last answer per question: "mockAnswers" and "professAnswers" (userId, knowledgeId, testId, answer; a mock answer is
 * "closed" once its test is submitted, and the next mock test of that node starts afresh).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public final class ExamPracticeModule {
	private ExamPracticeModule() {
	}

	/** The node's questions without their answers; a submitted earlier attempt of the user is dropped. */
	public static JsonObject getMockExamTestQuestionsNew(Map<String, String> p) {
		List<JsonObject> bank = Store.where("practiceTests", "knowledgeId", String.valueOf(p.get("knowledgeID")));
		if (bank.isEmpty()) {
			return StubServer.fail("该分类下暂没有试题");
		}
		Store.table("mockAnswers").removeIf(a -> a.has("closed") && a.get("userId").getAsString().equals(p.get("userId"))
				&& a.get("knowledgeId").getAsString().equals(p.get("knowledgeID")));
		return testList(bank, false);
	}

	/** Keeps the user's answer to one question of the node (the last one wins). */
	public static JsonObject submitMockExamTestQuestions(Map<String, String> p) {
		return keep("mockAnswers", p);
	}

	/** Closes the user's mock test of the node and answers its report. */
	public static JsonObject submitMockExamReport(Map<String, String> p) {
		for (JsonObject a : answers("mockAnswers", p)) {
			a.addProperty("closed", true);
		}
		return report("mockAnswers", p);
	}

	public static JsonObject userMockExamReport(Map<String, String> p) {
		return report("mockAnswers", p);
	}

	/** The node's questions with their right answers (SUCCESSANSWER). */
	public static JsonObject getProfessionalExamTestQuestions(Map<String, String> p) {
		List<JsonObject> bank = Store.where("practiceTests", "knowledgeId", String.valueOf(p.get("knowledgeID")));
		if (bank.isEmpty()) {
			return StubServer.fail("该分类下暂没有试题");
		}
		return testList(bank, true);
	}

	public static JsonObject submitProfessionalExamTestQuestions(Map<String, String> p) {
		return keep("professAnswers", p);
	}

	public static JsonObject userProfessionalExamReport(Map<String, String> p) {
		return report("professAnswers", p);
	}

	private static JsonObject testList(List<JsonObject> bank, boolean withAnswer) {
		JsonArray list = new JsonArray();
		for (JsonObject t : bank) {
			JsonObject test = new JsonObject();
			test.add("ID", t.get("id"));
			test.add("TYPE_ID", t.get("typeId"));
			test.add("QUESTION", t.get("question"));
			JsonObject options = new JsonObject();
			for (String letter : new String[] { "A", "B", "C", "D" }) {
				if (t.has(letter)) {
					options.add(letter, t.get(letter));
				}
			}
			test.add("OPTIONS", options);
			if (withAnswer) {
				test.add("SUCCESSANSWER", t.get("answer"));
			}
			list.add(test);
		}
		JsonObject answer = StubServer.success();
		answer.add("testList", list);
		return answer;
	}

	private static JsonObject keep(String table, Map<String, String> p) {
		JsonObject test = Store.find("practiceTests", "id", String.valueOf(p.get("testId")));
		if (test == null || !test.get("knowledgeId").getAsString().equals(p.get("knowledgeID"))) {
			return StubServer.fail("试题不存在");
		}
		JsonObject kept = null;
		for (JsonObject a : answers(table, p)) {
			if (a.get("testId").getAsString().equals(p.get("testId"))) {
				kept = a;
			}
		}
		if (kept == null) {
			kept = new JsonObject();
			kept.addProperty("userId", p.get("userId"));
			kept.addProperty("knowledgeId", p.get("knowledgeID"));
			kept.addProperty("testId", p.get("testId"));
			Store.table(table).add(kept);
		}
		kept.addProperty("answer", p.get("answer"));
		return StubServer.success(ExamPaperModule.letters(p.get("answer")).equals(ExamPaperModule.letters(test.get("answer").getAsString()))
				? "回答正确" : "回答错误");
	}

	private static List<JsonObject> answers(String table, Map<String, String> p) {
		List<JsonObject> found = Store.where(table, "userId", String.valueOf(p.get("userId")));
		found.removeIf(a -> !a.get("knowledgeId").getAsString().equals(p.get("knowledgeID")));
		return found;
	}

	/**
	 * Counted from the user's kept answers to the node's questions: RIGHT, WRONG, UNANSWER, ANSWERPOINT the score
	 * (right answers of all questions, 0-100) and RIGHTPOINT the accuracy (right answers of those answered, percent).
	 */
	private static JsonObject report(String table, Map<String, String> p) {
		List<JsonObject> bank = Store.where("practiceTests", "knowledgeId", String.valueOf(p.get("knowledgeID")));
		List<JsonObject> kept = answers(table, p);
		int right = 0;
		int answered = 0;
		for (JsonObject test : bank) {
			for (JsonObject a : kept) {
				if (a.get("testId").getAsString().equals(test.get("id").getAsString())) {
					answered++;
					if (ExamPaperModule.letters(a.get("answer").getAsString()).equals(ExamPaperModule.letters(test.get("answer").getAsString()))) {
						right++;
					}
				}
			}
		}
		JsonObject answer = StubServer.success();
		answer.addProperty("RIGHT", right);
		answer.addProperty("WRONG", answered - right);
		answer.addProperty("UNANSWER", bank.size() - answered);
		answer.addProperty("ANSWERPOINT", bank.isEmpty() ? 0 : Math.round(100f * right / bank.size()));
		answer.addProperty("RIGHTPOINT", answered == 0 ? 0 : Math.round(100f * right / answered));
		return answer;
	}
}
