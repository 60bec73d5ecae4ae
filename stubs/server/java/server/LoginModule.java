/* Part of the stand-in for the app's web server (stubs/server): login.do, the users' accounts. */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

public final class LoginModule {
	private LoginModule() {
	}

	/** Checks the name and password of a stored user; answers a new token and the user's id. */
	public static JsonObject doLogin(Map<String, String> p) {
		JsonObject user = Store.find("users", "userName", String.valueOf(p.get("userName")));
		if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
			return StubServer.fail("用户名或密码错误");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		user.addProperty("tokenCode", token);
		JsonObject answer = StubServer.success();
		answer.addProperty("tokenCode", token);
		answer.addProperty("userId", user.get("id").getAsString());
		return answer;
	}
}
