// Stand-in for the online translation service (Yandex translate API v1.5, JSON) that
// YandexTranslator posts to. It translates word by word from the two-way English-Russian word
// list words.txt beside it, and answers with the codes the app tells apart: 401 without a key,
// 413 for text over 10,000 characters, 422 for text it cannot translate.
// Start: java -cp target/classes translateservice.TranslateServiceStub [port] [word list],
// then run the app with -Dyandex.url=http://127.0.0.1:PORT
package translateservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class TranslateServiceStub {

	static final int MAX_TEXT = 10000;

	private final HttpServer server;
	private final Map<String, String> toRussian = new HashMap<String, String>();
	private final Map<String, String> toEnglish = new HashMap<String, String>();

	public TranslateServiceStub(int port, Path wordList) throws IOException {
		// Each line: an English word, a tab, its Russian translation.
		for (String line : Files.readAllLines(wordList, StandardCharsets.UTF_8)) {
			String[] pair = line.split("\t");
			if (pair.length == 2) {
				toRussian.put(pair[0].toLowerCase(), pair[1]);
				toEnglish.put(pair[1].toLowerCase(), pair[0]);
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/v1.5/tr.json/translate", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String param : query.split("&")) {
				int eq = param.indexOf('=');
				if (eq > 0) {
					params.put(param.substring(0, eq), URLDecoder.decode(param.substring(eq + 1), "UTF-8"));
				}
			}
		}
		String key = params.get("key"), text = params.get("text"), lang = params.get("lang");
		if (!exchange.getRequestMethod().equals("POST")) {
			reply(exchange, 405, "{\"code\":405,\"message\":\"Use POST\"}");
		} else if (key == null || key.isEmpty()) {
			reply(exchange, 401, "{\"code\":401,\"message\":\"API key is invalid\"}");
		} else if (text != null && text.length() > MAX_TEXT) {
			reply(exchange, 413, "{\"code\":413,\"message\":\"Text size exceeds the maximum\"}");
		} else {
			String translation = translate(text, lang);
			if (translation == null) {
				reply(exchange, 422, "{\"code\":422,\"message\":\"The text cannot be translated\"}");
			} else {
				reply(exchange, 200, "{\"code\":200,\"lang\":\"" + lang + "\",\"text\":[\""
						+ translation.replace("\\", "\\\\").replace("\"", "\\\"") + "\"]}");
			}
		}
	}

	/** Word by word into the language that lang names ("ru", "en" or "from-to"); null when unknown. */
	String translate(String text, String lang) {
		if (text == null || lang == null) return null;
		String target = lang.substring(lang.indexOf('-') + 1);
		Map<String, String> words = target.equals("ru") ? toRussian : target.equals("en") ? toEnglish : null;
		StringBuilder result = new StringBuilder();
		for (String word : text.toLowerCase().split("[\\s.,!?]+")) {
			if (word.isEmpty()) continue;
			String translated = words == null ? null : words.get(word);
			if (translated == null) return null;
			result.append(result.length() == 0 ? "" : " ").append(translated);
		}
		return result.length() == 0 ? null : result.toString();
	}

	private static void reply(HttpExchange exchange, int status, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path words = Paths.get(args.length > 1 ? args[1] : "stubs/translateservice/words.txt");
		TranslateServiceStub stub = new TranslateServiceStub(port, words);
		System.out.println("Translation service stand-in on http://127.0.0.1:" + stub.getPort());
	}
}
