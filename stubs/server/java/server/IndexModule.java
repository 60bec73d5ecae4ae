/* Part of the stand-in for the app's web server (stubs/server): index.do, a message shown as an HTML page. */
package server;

import java.util.Map;

public final class IndexModule {
	private IndexModule() {
	}

	/** The message of noticeId (title, date, text) as a page. */
	public static Page doFindNoticeInformationById(Map<String, String> p) {
		com.google.gson.JsonObject row = Store.find("messages", "id", String.valueOf(p.get("noticeId")));
		if (row == null) {
			return Page.html("通知", "<p>该通知不存在</p>");
		}
		String title = row.get("title").getAsString();
		return Page.html(title, "<h3>" + Page.escape(title) + "</h3><p>" + Page.escape(row.get("createdate").getAsString())
				+ "</p><div>" + Page.escape(row.get("content").getAsString()) + "</div>");
	}
}
