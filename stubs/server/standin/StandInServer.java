/*
 * Stand-in for the servers the app names and that do not exist here: the content host
 * files.example (lesson-audio updates and travel-guide audio, over https), translate.google.com
 * (one speech mp3 per phrase), www.google.com (the connectivity probe) and crash-reports.example
 * (the crash-report form). The tests reach it on 127.0.0.1, ports 80 and 443, through the hosts
 * file and trust store that surefire's argLine names; it is test code only.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the files put into it under their URL, answers with a redirect where one is set, and
 * keeps the forms posted to it.
 */
public final class StandInServer {

	private final transient Map<String, byte[]> files = new ConcurrentHashMap<>();
	private final transient Map<String, Boolean> sized = new ConcurrentHashMap<>();
	private final transient Map<String, String> moved = new ConcurrentHashMap<>();
	private final transient List<Map<String, String>> forms = new CopyOnWriteArrayList<>();
	private final transient ExecutorService pool = Executors.newFixedThreadPool(4);
	private final transient HttpServer http;
	private final transient HttpsServer https;

	private StandInServer() throws Exception {
		final InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
		http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
		https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
		// The trust store of the tests holds the key of the https host too.
		final char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		final KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		final KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		final SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		for (final HttpServer server : new HttpServer[] {http, https}) {
			server.createContext("/", this::answer);
			server.setExecutor(pool);
			server.start();
		}
	}

	/** Starts listening on 127.0.0.1:80 (http) and :443 (https). */
	public static StandInServer start() throws Exception {
		return new StandInServer();
	}

	/** Stops listening. */
	public void stop() {
		http.stop(0);
		https.stop(0);
		pool.shutdownNow();
	}

	/**
	 * Serves a body at a URL (scheme aside), with its length or, if not sized, without one.
	 */
	public void put(final String url, final byte[] body, final boolean withLength) {
		files.put(key(null, URI.create(url)), body);
		sized.put(key(null, URI.create(url)), withLength);
	}

	/** Answers requests for a URL with a redirect to another one. */
	public void redirect(final String url, final String location) {
		moved.put(key(null, URI.create(url)), location);
	}

	/** @return Fields of each form posted so far, in order */
	public List<Map<String, String>> forms() {
		return forms;
	}

	/** @return Host (the URI's, if none is given), path and query */
	private static String key(final String host, final URI uri) {
		return (host == null ? uri.getHost() : host) + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
	}

	private void answer(final HttpExchange exchange) throws IOException {
		final String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		final String key = key(host, exchange.getRequestURI());
		byte[] body = files.get(key);
		if ("POST".equals(exchange.getRequestMethod())) {
			forms.add(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			body = new byte[0];
		} else if (body == null && "/".equals(exchange.getRequestURI().getPath())) {
			// A host's home page, which the connectivity probe reads.
			body = ("stand-in for " + host).getBytes(StandardCharsets.UTF_8);
		}
		if (moved.containsKey(key)) {
			exchange.getResponseHeaders().set("Location", moved.get(key));
			exchange.sendResponseHeaders(302, -1);
		} else if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			// A length of 0 sends the body in chunks, with no length; -1 sends no body.
			exchange.sendResponseHeaders(200, !sized.getOrDefault(key, true) ? 0 : body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	private static Map<String, String> parseForm(final String form) {
		final Map<String, String> fields = new HashMap<>();
		for (final String pair : form.split("&")) {
			final String[] parts = pair.split("=", 2);
			fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
					URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8));
		}
		return fields;
	}
}
