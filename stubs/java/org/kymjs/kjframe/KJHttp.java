/*
 * Stand-in for KJFrame's KJHttp (org.kymjs.kjframe), which no registry serves: real HTTP (form-encoded POST, GET)
 * on a background thread, the callback on the main thread. A non-2xx answer or an I/O error goes to onFailure.
 */
package org.kymjs.kjframe;

import android.os.Handler;
import android.os.Looper;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request runs on a shared cached thread pool and its outcome is posted to the main looper,
 * so callbacks of parallel requests may arrive in any order. The HttpConfig is not used. GET
 * carries the encoded parameters in the query string and POST in the body. An I/O error reaches
 * onFailure with code -1.
 */
public class KJHttp {
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public KJHttp(HttpConfig config) {
	}

	public void cleanCache() {
	}

	public void post(String url, HttpParams params, HttpCallBack callBack) {
		request("POST", url, params, callBack);
	}

	public void get(String url, HttpParams params, HttpCallBack callBack) {
		String query = params == null ? "" : params.encode();
		request("GET", query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null, callBack);
	}

	private void request(final String method, final String url, final HttpParams params, final HttpCallBack callBack) {
		EXECUTOR.execute(new Runnable() {
			public void run() {
				int code = -1;
				String body;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod(method);
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(20000);
					if (params != null) {
						byte[] form = params.encode().getBytes(StandardCharsets.UTF_8);
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
						try (OutputStream out = conn.getOutputStream()) {
							out.write(form);
						}
					}
					code = conn.getResponseCode();
					InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
					body = in == null ? "" : read(in);
				} catch (IOException e) {
					deliver(callBack, false, -1, String.valueOf(e.getMessage()));
					return;
				}
				deliver(callBack, code >= 200 && code < 300, code, body);
			}
		});
	}

	private void deliver(final HttpCallBack callBack, final boolean ok, final int code, final String body) {
		mainHandler.post(new Runnable() {
			public void run() {
				if (ok) {
					callBack.onSuccess(body);
				} else {
					callBack.onFailure(code, body);
				}
			}
		});
	}

	private static String read(InputStream in) throws IOException {
		try (InputStream stream = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = stream.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		}
	}
}
