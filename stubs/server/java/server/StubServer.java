/*
 * Stand-in for the app's web server, which can't be had here. It answers /app/<module>.do?method=<name> from its
 * store (Store), through the public static method <name>(Map<String, String> params) of a class server.<Module>*Module
 * (server.ExamModule, server.ExamPaperModule, ...), which answers a JsonElement (sent as JSON) or a Page; other paths are files under stubs/server/www or files that
 * the modules made (put). It listens on port 80, and on 443 over TLS with the key store named by -Dstub.keystore,
 * at the address the hosts file (-Djdk.net.hosts.file, stubs/hosts) gives the app's host names.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
	/** The server's folder: its seed data and its files. */
	public static final File DIR = new File(System.getProperty("stub.dir", "stubs/server"));
	private static final Map<String, Page> FILES = new HashMap<>();
	private static boolean started;

	private StubServer() {
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stub server up");
	}

	/** Starts the server once per process, with the seed data loaded. */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		Store.reset();
		InetAddress address = InetAddress.getByName("www.learning-portal.example");
		HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 50);
		http.createContext("/", StubServer::handle);
		http.setExecutor(Executors.newFixedThreadPool(4, daemon()));
		http.start();
		String keystore = System.getProperty("stub.keystore");
		if (keystore != null && new File(keystore).exists()) {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(keystore)) {
				ks.load(in, "changeit".toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, "changeit".toCharArray());
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 50);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", StubServer::handle);
			https.setExecutor(Executors.newFixedThreadPool(2, daemon()));
			https.start();
		}
		started = true;
	}

	/** Serves bytes that a module made under /files/<name>; answers that path's full URL. */
	public static synchronized String put(String name, Page page) {
		FILES.put(name, page);
		return "http://www.app-server.example/files/" + name;
	}

	private static java.util.concurrent.ThreadFactory daemon() {
		return r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		};
	}

	private static void handle(HttpExchange ex) throws IOException {
		Page page;
		try {
			page = answer(ex);
		} catch (Exception e) {
			e.printStackTrace();
			page = new Page("text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			send(ex, 500, page);
			return;
		}
		send(ex, page == null ? 404 : 200, page == null ? new Page("text/plain", "not found".getBytes()) : page);
	}

	private static void send(HttpExchange ex, int code, Page page) throws IOException {
		ex.getResponseHeaders().set("Content-Type", page.type);
		ex.sendResponseHeaders(code, page.body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(page.body);
		}
	}

	private static Page answer(HttpExchange ex) throws Exception {
		String path = ex.getRequestURI().getPath();
		if (path.startsWith("/app/") && path.endsWith(".do")) {
			Map<String, String> params = new LinkedHashMap<>();
			parse(ex.getRequestURI().getRawQuery(), params);
			try (InputStream in = ex.getRequestBody()) {
				parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
			}
			String module = path.substring(5, path.length() - 3);
			return call(module, params.remove("method"), params);
		}
		synchronized (StubServer.class) {
			if (path.startsWith("/files/") && FILES.containsKey(path.substring(7))) {
				return FILES.get(path.substring(7));
			}
		}
		File file = new File(new File(DIR, "www"), path);
		if (!path.contains("..") && file.isFile()) {
			return new Page(type(file.getName()), Files.readAllBytes(file.toPath()));
		}
		return null;
	}

	/** Runs module.method on the store, one call at a time. */
	public static Page call(String module, String method, Map<String, String> params) throws Exception {
		Method handler = handler(module, method);
		if (handler == null) {
			return null;
		}
		Object result;
		synchronized (Store.class) {
			try {
				result = handler.invoke(null, params);
			} catch (InvocationTargetException e) {
				throw (Exception) e.getCause();
			}
		}
		if (result instanceof Page) {
			return (Page) result;
		}
		return new Page("application/json; charset=UTF-8", ((JsonElement) result).toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The method of that name in the classes server.<Module>*Module, found in this class's folder. */
	private static Method handler(String module, String method) throws Exception {
		String prefix = Character.toUpperCase(module.charAt(0)) + module.substring(1);
		String[] names = new File(StubServer.class.getResource("StubServer.class").toURI()).getParentFile().list();
		for (String name : names) {
			if (method != null && name.startsWith(prefix) && name.endsWith("Module.class")) {
				for (Method m : Class.forName("server." + name.substring(0, name.length() - 6)).getMethods()) {
					if (m.getName().equals(method) && m.getParameterCount() == 1 && m.getParameterTypes()[0] == Map.class) {
						return m;
					}
				}
			}
		}
		return null;
	}

	private static void parse(String query, Map<String, String> params) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	private static String type(String name) {
		if (name.endsWith(".html")) {
			return "text/html; charset=UTF-8";
		}
		if (name.endsWith(".png")) {
			return "image/png";
		}
		if (name.endsWith(".pdf")) {
			return "application/pdf";
		}
		if (name.endsWith(".mp4")) {
			return "video/mp4";
		}
		return "application/octet-stream";
	}

	/** {"status":"success"} */
	public static JsonObject success() {
		JsonObject o = new JsonObject();
		o.addProperty("status", "success");
		return o;
	}

	/** {"status":"success","msg":msg} */
	public static JsonObject success(String msg) {
		JsonObject o = success();
		o.addProperty("msg", msg);
		return o;
	}

	/** {"status":"fail","msg":msg} */
	public static JsonObject fail(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("status", "fail");
		o.addProperty("msg", msg);
		return o;
	}
}
