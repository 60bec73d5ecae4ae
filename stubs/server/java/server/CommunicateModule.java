/* Part of the stand-in for the app's web server (stubs/server): communicate.do, finding users and adding friends (table "friends"). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public final class CommunicateModule {
	private CommunicateModule() {
	}

	/** The users whose name contains userName; IsFriend 0, since the app doesn't say who searches. */
	public static JsonObject doFindUserInfoByName(Map<String, String> p) {
		String text = p.containsKey("userName") ? p.get("userName") : "";
		JsonArray list = new JsonArray();
		for (JsonObject user : Store.table("users")) {
			if (user.get("userName").getAsString().contains(text)) {
				JsonObject item = new JsonObject();
				item.add("id", user.get("id"));
				item.add("userName", user.get("userName"));
				item.addProperty("IsFriend", 0);
				list.add(item);
			}
		}
		JsonObject answer = StubServer.success();
		answer.add("userList", list);
		return answer;
	}

	/** Makes userId and userFriendId friends; refuses oneself, an unknown user and friends already. */
	public static JsonObject doAddFriendByUserId(Map<String, String> p) {
		String userId = String.valueOf(p.get("userId"));
		String friendId = String.valueOf(p.get("userFriendId"));
		if (Store.find("users", "id", userId) == null || Store.find("users", "id", friendId) == null) {
			return StubServer.fail("用户不存在");
		}
		if (userId.equals(friendId)) {
			return StubServer.fail("不能添加自己为好友");
		}
		for (JsonObject row : Store.table("friends")) {
			String a = row.get("userId").getAsString();
			String b = row.get("friendId").getAsString();
			if (a.equals(userId) && b.equals(friendId) || a.equals(friendId) && b.equals(userId)) {
				return StubServer.fail("已是好友");
			}
		}
		JsonObject row = new JsonObject();
		row.addProperty("id", Store.nextId("friends"));
		row.addProperty("userId", userId);
		row.addProperty("friendId", friendId);
		Store.table("friends").add(row);
		return StubServer.success("添加好友成功");
	}
}
