/*
 * Part of the stand-in for the app's web server (stubs/server): training.do's H5 content, the user's QR code (a PNG
 * made with ZXing) and the video album page (table "videos"), both made here and served (StubServer.put).
 */
package server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

public final class TrainingModule {
	private static final String SITE = "http://www.learning-site.example/";

	private TrainingModule() {
	}

	/** A QR code of the user (id and name) as a PNG; answers its URL. */
	public static JsonObject getQRCode(Map<String, String> p) throws Exception {
		JsonObject user = Store.find("users", "id", String.valueOf(p.get("userId")));
		if (user == null) {
			return StubServer.fail("用户不存在");
		}
		String text = "userId=" + user.get("id").getAsString() + ";userName=" + user.get("userName").getAsString();
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
		BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < matrix.getHeight(); y++) {
			for (int x = 0; x < matrix.getWidth(); x++) {
				image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		JsonObject answer = StubServer.success();
		answer.addProperty("H5QRCode", StubServer.put("qrcode-" + user.get("id").getAsString() + ".png",
				new Page("image/png", png.toByteArray())));
		return answer;
	}

	/**
	 * The album page of the stored videos; answers its URL. Each video links to its page spzj-xq.html?id&type&title
	 * and has a share link sdk/sharewechat?url=<page>?&id&desc&type&img, the forms the app's WebView reads.
	 */
	public static JsonObject getVideoCollectionList(Map<String, String> p) {
		StringBuilder body = new StringBuilder("<h3>精彩视频</h3>");
		for (JsonObject video : Store.table("videos")) {
			String id = video.get("id").getAsString();
			String title = video.get("title").getAsString();
			String desc = video.get("description").getAsString();
			String page = SITE + "app/spzj-xq.html";
			String detail = page + "?id=" + id + "&type=1&title=" + encode(title);
			String share = SITE + "sdk/sharewechat?url=" + page + "?&id=" + id + "&desc=" + encode(title + "：" + desc)
					+ "&type=1&img=" + SITE + "app/images/spzj.png";
			body.append("<div><img src=\"").append(SITE).append("app/images/spzj.png\" width=\"96\"><a href=\"")
					.append(Page.escape(detail)).append("\">").append(Page.escape(title)).append("</a><p>")
					.append(Page.escape(desc)).append("</p><a href=\"").append(Page.escape(share))
					.append("\" onclick=\"new Image().src=this.href;return false\">分享到微信</a></div>");
		}
		JsonObject answer = StubServer.success();
		answer.addProperty("H5spzjPage", StubServer.put("spzj.html", Page.html("精彩视频", body.toString())));
		return answer;
	}

	private static String encode(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}
}
