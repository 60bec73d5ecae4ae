/* Part of the stand-in for the app's web server (stubs/server): a raw answer (an HTML page, an image, a file). */
package server;

import java.nio.charset.StandardCharsets;

public final class Page {
	final String type;
	final byte[] body;

	public Page(String type, byte[] body) {
		this.type = type;
		this.body = body;
	}

	public static Page html(String title, String body) {
		String html = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + escape(title)
				+ "</title></head><body>" + body + "</body></html>";
		return new Page("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
	}

	public static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
