/*
 * Stand-in for the online score server that GameUtils posts to: a small HTTP server on this
 * machine that keeps the posted scores in memory. Run alone: java stubs/scoreboard/ScoreServer.java PORT
 * and start the app with -Dscoreboard.url=http://127.0.0.1:PORT/
 *
 * Every request is a form POST. tablename, name, score, percentage and game_type store a player's
 * score (a newer one replaces the player's older one); table and game_type answer that game type's
 * best ten by points; table_daily answers the same for today's scores, ordered by order_column1,
 * then order_column2. Answers are {"top scorers":[{"player":{"name":..,"points":..,"procentage":..}}]}.
 */
package scoreboard;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

	private final List<Map<String, String>> scores = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("score server on 127.0.0.1:" + args[0]);
	}

	public static HttpServer start(int port) throws IOException {
		ScoreServer store = new ScoreServer();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] answer = store.handle(form(body)).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		return server;
	}

	private static Map<String, String> form(String body) {
		Map<String, String> params = new HashMap<>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	private synchronized String handle(Map<String, String> p) {
		if (p.containsKey("tablename")) {
			scores.removeIf(s -> s.get("table").equals(p.get("tablename")) && s.get("name").equals(p.get("name"))
					&& s.get("game_type").equals(p.get("game_type")));
			Map<String, String> score = new HashMap<>();
			score.put("table", p.get("tablename"));
			score.put("name", p.get("name"));
			score.put("points", String.valueOf(Integer.parseInt(p.get("score"))));
			score.put("procentage", String.valueOf(Integer.parseInt(p.get("percentage"))));
			score.put("game_type", p.get("game_type"));
			score.put("date", LocalDate.now().toString());
			scores.add(score);
			return "{\"stored\":true}";
		}
		boolean daily = p.containsKey("table_daily");
		String table = daily ? p.get("table_daily") : p.get("table");
		Comparator<Map<String, String>> order = byNumber(daily ? p.get("order_column1") : "points");
		if (daily) {
			order = order.thenComparing(byNumber(p.get("order_column2")));
		}
		StringBuilder json = new StringBuilder("{\"top scorers\":[");
		scores.stream().filter(s -> s.get("table").equals(table) && s.get("game_type").equals(p.get("game_type"))
				&& (!daily || s.get("date").equals(LocalDate.now().toString())))
				.sorted(order).limit(10).forEach(s -> json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
						.append("{\"player\":{\"name\":\"").append(s.get("name").replace("\\", "\\\\").replace("\"", "\\\""))
						.append("\",\"points\":").append(s.get("points")).append(",\"procentage\":")
						.append(s.get("procentage")).append("}}"));
		return json.append("]}").toString();
	}

	/** Highest first. */
	private static Comparator<Map<String, String>> byNumber(String column) {
		return Comparator.comparingInt((Map<String, String> s) -> Integer.parseInt(s.get(column))).reversed();
	}
}
