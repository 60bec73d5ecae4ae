/*
 * Part of the stand-in for the app's web server (stubs/server): bbs.do, the forum: categories ("bbsCategories"),
 * themes ("themes") and their replies ("replies").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Forum handlers over Store that take the request parameters and answer with StubServer.success or
 * fail. saveTheme and saveReply first check that the referenced user and category or theme exist,
 * then append a row with an id from Store.nextId and a local timestamp. doFindThemeReply sorts a
 * theme's replies by numeric id and looks up each author's name, giving "" for an unknown user.
 * Ids from the request are compared as strings, so a missing parameter becomes "null" and matches
 * no row.
 */
public final class BbsModule {
	private BbsModule() {
	}

	/** Stores a new theme of the user userId in category categoryId. */
	public static JsonObject saveTheme(Map<String, String> p) {
		JsonObject user = Store.find("users", "id", String.valueOf(p.get("userId")));
		if (user == null) {
			return StubServer.fail("用户不存在");
		}
		if (Store.find("bbsCategories", "id", String.valueOf(p.get("categoryId"))) == null) {
			return StubServer.fail("分类不存在");
		}
		String name = p.getOrDefault("themeName", "").trim();
		if (name.isEmpty()) {
			return StubServer.fail("标题不能为空");
		}
		JsonObject theme = new JsonObject();
		theme.addProperty("id", Store.nextId("themes"));
		theme.addProperty("categoryId", p.get("categoryId"));
		theme.addProperty("userId", p.get("userId"));
		theme.addProperty("name", name);
		theme.addProperty("remark", p.getOrDefault("themeRemark", ""));
		theme.addProperty("image", p.getOrDefault("themeImage", ""));
		theme.addProperty("createdate", now());
		Store.table("themes").add(theme);
		JsonObject answer = StubServer.success("发布成功");
		answer.add("id", theme.get("id"));
		return answer;
	}

	/** Stores a reply of the user userId to the theme themeId. */
	public static JsonObject saveReply(Map<String, String> p) {
		if (Store.find("users", "id", String.valueOf(p.get("userId"))) == null) {
			return StubServer.fail("用户不存在");
		}
		if (Store.find("themes", "id", String.valueOf(p.get("themeId"))) == null) {
			return StubServer.fail("主题不存在");
		}
		String remark = p.getOrDefault("replyRemark", "").trim();
		if (remark.isEmpty()) {
			return StubServer.fail("回复内容不能为空");
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("id", Store.nextId("replies"));
		reply.addProperty("themeId", p.get("themeId"));
		reply.addProperty("userId", p.get("userId"));
		reply.addProperty("remark", remark);
		reply.addProperty("image", p.getOrDefault("replyImage", ""));
		reply.addProperty("createdate", now());
		Store.table("replies").add(reply);
		return StubServer.success("回复成功");
	}

	/** The name of the theme's author and the theme's replies, oldest first. */
	public static JsonObject doFindThemeReply(Map<String, String> p) {
		JsonObject theme = Store.find("themes", "id", String.valueOf(p.get("themeId")));
		JsonArray list = new JsonArray();
		if (theme == null) {
			JsonObject answer = StubServer.fail("主题不存在");
			answer.add("themeReplyList", list);
			return answer;
		}
		List<JsonObject> replies = Store.where("replies", "themeId", theme.get("id").getAsString());
		replies.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()));
		for (JsonObject r : replies) {
			JsonObject item = new JsonObject();
			item.add("id", r.get("id"));
			item.addProperty("userName", userName(r.get("userId").getAsString()));
			item.add("replyRemark", r.get("remark"));
			item.add("createdate", r.get("createdate"));
			list.add(item);
		}
		JsonObject answer = StubServer.success();
		answer.addProperty("userName", userName(theme.get("userId").getAsString()));
		answer.add("themeReplyList", list);
		return answer;
	}

	private static String userName(String userId) {
		JsonObject user = Store.find("users", "id", userId);
		return user == null ? "" : user.get("userName").getAsString();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
