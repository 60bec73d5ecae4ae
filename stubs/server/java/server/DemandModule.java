/*
 * Part of the stand-in for the app's web server (stubs/server): demand.do, the surveys. A survey (table "demands")
 * is assigned to users ("demandUsers", with isSubmit 1 once the user submitted it) and holds questions
 * ("demandTerms", TERM_TYPE 1 single / 2 multiple choice) with their options ("demandOptions"). Each choice of a
 * user is a row of "demandAnswers".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public final class DemandModule {
	private DemandModule() {
	}

	/** The surveys assigned to userId, at most pageSize, each with whether the user submitted it. */
	public static JsonObject doFindUserDemandByUserId(Map<String, String> p) {
		int pageSize = p.containsKey("pageSize") ? Integer.parseInt(p.get("pageSize")) : Integer.MAX_VALUE;
		JsonArray list = new JsonArray();
		for (JsonObject assigned : Store.where("demandUsers", "userId", String.valueOf(p.get("userId")))) {
			if (list.size() == pageSize) {
				break;
			}
			JsonObject demand = Store.find("demands", "id", assigned.get("demandId").getAsString());
			JsonObject item = new JsonObject();
			item.add("id", demand.get("id"));
			item.add("title", demand.get("title"));
			item.add("createdate", demand.get("createdate"));
			item.add("isSubmit", assigned.get("isSubmit"));
			list.add(item);
		}
		JsonObject answer = StubServer.success();
		answer.add("demandList", list);
		return answer;
	}

	/** The questions of survey demandId with their options (an empty list for a survey not assigned to userId). */
	public static JsonObject doFindDemandInfo(Map<String, String> p) {
		JsonArray list = new JsonArray();
		if (assignment(p, p.get("demandId")) == null) {
			JsonObject answer = StubServer.fail("没有该问卷");
			answer.add("demandList", list);
			return answer;
		}
		for (JsonObject term : Store.where("demandTerms", "demandId", p.get("demandId"))) {
			JsonArray options = new JsonArray();
			for (JsonObject option : Store.where("demandOptions", "termId", term.get("id").getAsString())) {
				JsonObject item = new JsonObject();
				item.add("ID", option.get("ID"));
				item.add("TERM_TITLE", option.get("TERM_TITLE"));
				options.add(item);
			}
			JsonObject item = new JsonObject();
			item.add("id", term.get("id"));
			item.add("TERM_TYPE", term.get("TERM_TYPE"));
			item.add("termTitle", term.get("termTitle"));
			item.add("testOptionsList", options);
			list.add(item);
		}
		JsonObject answer = StubServer.success();
		answer.add("demandList", list);
		return answer;
	}

	/**
	 * Records the user's choice of option answer for question questionId: for a single-choice question it replaces
	 * the stored choice, for a multiple-choice question it joins the chosen set.
	 */
	public static JsonObject submitTest(Map<String, String> p) {
		JsonObject assigned = assignment(p, p.get("demandId"));
		JsonObject term = Store.find("demandTerms", "id", String.valueOf(p.get("questionId")));
		JsonObject option = Store.find("demandOptions", "ID", String.valueOf(p.get("answer")));
		if (assigned == null || term == null || !term.get("demandId").getAsString().equals(p.get("demandId"))
				|| option == null || !option.get("termId").getAsString().equals(p.get("questionId"))) {
			return StubServer.fail("答案无效");
		}
		String userId = p.get("userId");
		boolean single = term.get("TERM_TYPE").getAsInt() == 1;
		for (JsonObject row : Store.where("demandAnswers", "questionId", p.get("questionId"))) {
			if (row.get("userId").getAsString().equals(userId)
					&& (single || row.get("answer").getAsString().equals(p.get("answer")))) {
				Store.table("demandAnswers").remove(row);
			}
		}
		JsonObject row = new JsonObject();
		row.addProperty("userId", userId);
		row.addProperty("demandId", p.get("demandId"));
		row.addProperty("questionId", p.get("questionId"));
		row.addProperty("answer", p.get("answer"));
		Store.table("demandAnswers").add(row);
		return StubServer.success();
	}

	/** Marks survey demandId (sent as examId by the answer card) submitted for userId. */
	public static JsonObject saveUserSubmitDemand(Map<String, String> p) {
		JsonObject assigned = assignment(p, p.containsKey("demandId") ? p.get("demandId") : p.get("examId"));
		if (assigned == null) {
			return StubServer.fail("没有该问卷");
		}
		assigned.addProperty("isSubmit", 1);
		return StubServer.success("提交成功");
	}

	/** The row assigning survey demandId to userId, or null. */
	private static JsonObject assignment(Map<String, String> p, String demandId) {
		for (JsonObject row : Store.where("demandUsers", "userId", String.valueOf(p.get("userId")))) {
			if (row.get("demandId").getAsString().equals(demandId)) {
				return row;
			}
		}
		return null;
	}
}
