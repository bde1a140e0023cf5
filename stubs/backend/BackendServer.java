/*
 * Stand-in for the app's server (which cannot be had here): a small HTTP server on 127.0.0.1 that
 * answers the form POSTs of the app with the JSON shapes its beans read ({status: 1|0, error,
 * info | data}), computed from state kept in memory and seeded from seed.json beside this file.
 * Riders log in with their password or an SMS code (made per phone, printed on the console and
 * readable through smsCode) and get a token that later requests carry; orders move from the new
 * list to the rider's lists as they are grabbed, and their status follows arrive, pick up, finish.
 * Run: java -cp target/classes backend.BackendServer PORT (0 for a free port).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendServer {

	interface Handler {
		JsonObject handle(Map<String, String> p, JsonObject rider);
	}

	private static final String[] PUBLIC_PATHS = {"/login/", "/getTelCode", "/getTel-code", "/register/", "/password/modify", "/account/cancel", "/pay/modify/",
			"/tip/info/list", "/rich/text/list", "/sys/settings", "/sys/mobile/settings", "/sys/api/version", "/version/get", "/icon/list",
			"/im/tencent/sign/get", "/verify/info"};

	private final HttpServer server;
	private final Gson gson = new Gson();
	private final JsonObject seed;
	private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
	private final Map<String, JsonObject> riders = new LinkedHashMap<String, JsonObject>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	private final List<JsonObject> orders = new ArrayList<JsonObject>();
	private final List<JsonObject> addresses = new ArrayList<JsonObject>();
	private final List<JsonObject> feedback = new ArrayList<JsonObject>();
	private final Map<String, Long> shopOnline = new HashMap<String, Long>();
	private final Random random = new Random();

	public BackendServer(int port, File seedFile) throws Exception {
		try (Reader in = Files.newBufferedReader(seedFile.toPath(), StandardCharsets.UTF_8)) {
			seed = gson.fromJson(in, JsonObject.class);
		}
		for (JsonElement e : seed.getAsJsonArray("riders")) {
			riders.put(e.getAsJsonObject().get("username").getAsString(), e.getAsJsonObject());
		}
		for (JsonElement e : seed.getAsJsonArray("orders")) {
			orders.add(e.getAsJsonObject());
		}
		for (JsonElement e : seed.getAsJsonArray("addresses")) {
			addresses.add(e.getAsJsonObject());
		}
		for (JsonElement e : seed.getAsJsonArray("shops")) {
			JsonObject shop = e.getAsJsonObject();
			shopOnline.put(shop.get("shopId").getAsString(), System.currentTimeMillis() - shop.get("lastOnlineMinutesAgo").getAsLong() * 60000);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		routes();
	}

	public static void main(String[] args) throws Exception {
		BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, new File("stubs/backend/seed.json"));
		s.start();
		System.out.println("backend listening on http://127.0.0.1:" + s.port() + "/");
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The SMS code last sent to a phone, as a test reads it instead of the phone. */
	public String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	public JsonObject order(String orderNo) {
		for (JsonObject o : orders) {
			if (o.get("orderNo").getAsString().equals(orderNo)) {
				return o;
			}
		}
		return null;
	}

	public JsonObject address(String id) {
		for (JsonObject a : addresses) {
			if (a.get("id").getAsString().equals(id)) {
				return a;
			}
		}
		return null;
	}

	public JsonObject rider(String username) {
		return riders.get(username);
	}

	/** One part of the server's state (tips, settings, mobileSettings...), as it answers from it. */
	public JsonObject state(String part) {
		return seed.getAsJsonObject(part);
	}

	private void serve(HttpExchange ex) {
		try {
			// the app joins host and path with a double slash, which java.net.URI reads as an authority
			String target = ex.getRequestURI().toString();
			String path = (target.contains("?") ? target.substring(0, target.indexOf('?')) : target).replaceAll("/+", "/");
			Map<String, String> p = parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
			if (ex.getRequestURI().getRawQuery() != null) {
				p.putAll(parse(ex.getRequestURI().getRawQuery()));
			}
			JsonObject answer;
			Handler h = null;
			for (Map.Entry<String, Handler> r : routes.entrySet()) {
				if (path.endsWith(r.getKey())) {
					h = r.getValue();
					break;
				}
			}
			JsonObject rider = riderOf(p.get("token"));
			if (h == null) {
				ex.sendResponseHeaders(404, -1);
				ex.close();
				return;
			} else if (rider == null && !isPublic(path)) {
				answer = fail("notLogin");
				answer.addProperty("type", "notLogin");
			} else {
				synchronized (this) {
					answer = h.handle(p, rider);
				}
			}
			byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
			// the withdrawal record page asks from the app's assets
			ex.getResponseHeaders().add("Access-Control-Allow-Origin", "*");
			ex.sendResponseHeaders(200, body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
				// the client has gone
			}
			ex.close();
		}
	}

	private static boolean isPublic(String path) {
		for (String p : PUBLIC_PATHS) {
			if (path.contains(p)) {
				return true;
			}
		}
		return false;
	}

	private JsonObject riderOf(String token) {
		String username = token == null ? null : tokens.get(token);
		return username == null ? null : riders.get(username);
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) > 0) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}

	private static Map<String, String> parse(String form) throws Exception {
		Map<String, String> p = new HashMap<String, String>();
		if (form.isEmpty() || form.startsWith("--")) {
			return p;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return p;
	}

	static JsonObject ok() {
		JsonObject o = new JsonObject();
		o.addProperty("status", 1);
		return o;
	}

	static JsonObject ok(String key, JsonElement value) {
		JsonObject o = ok();
		o.add(key, value);
		return o;
	}

	static JsonObject fail(String error) {
		JsonObject o = new JsonObject();
		o.addProperty("status", 0);
		o.addProperty("error", error);
		return o;
	}

	private static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	/** The key that the app's SMSEncryptUtil makes: the phone and today's date, MD5-hashed smsEncryptionTimes times. */
	private boolean secretKeyValid(String username, String key) throws Exception {
		int times = Math.max(1, seed.getAsJsonObject("settings").get("smsEncryptionTimes").getAsInt());
		String expected = username + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		for (int i = 0; i < times; i++) {
			expected = md5(expected);
		}
		return expected.equals(key);
	}

	private JsonObject sendCode(Map<String, String> p, boolean needKey) throws Exception {
		String phone = p.get("username");
		if (phone == null || phone.isEmpty()) {
			return fail("phone is empty");
		}
		if (needKey && !secretKeyValid(phone, p.get("secretKey"))) {
			return fail("invalid request");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		// The code is printed on the console and kept for smsCode rather than sent to the phone as
		// a text message.
		System.out.println("SMS code for " + phone + ": " + code);
		return ok();
	}

	private boolean codeMatches(Map<String, String> p) {
		String code = smsCodes.get(p.get("username"));
		return code != null && code.equals(p.get("telCode"));
	}

	private JsonObject loginAnswer(JsonObject rider) {
		String token = UUID.randomUUID().toString();
		tokens.put(token, rider.get("username").getAsString());
		JsonObject info = rider.deepCopy();
		info.remove("password");
		info.remove("payPassword");
		info.addProperty("token", token);
		return ok("info", info);
	}

	private JsonObject newRider(String username, String password) {
		JsonObject r = riders.values().iterator().next().deepCopy();
		r.addProperty("username", username);
		r.addProperty("password", password);
		r.addProperty("name", username);
		r.addProperty("telPhone", username);
		r.addProperty("balance", 0);
		r.addProperty("deposit", 0);
		return r;
	}

	/** Great-circle distance between two points. */
	static double kilometres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private JsonArray list(Iterable<JsonObject> items) {
		JsonArray a = new JsonArray();
		for (JsonObject o : items) {
			a.add(o);
		}
		return a;
	}

	private boolean isMine(JsonObject order, JsonObject rider) {
		return order.has("postmanUsername") && order.get("postmanUsername").getAsString().equals(rider.get("username").getAsString());
	}

	private boolean isNew(JsonObject order, JsonObject rider) {
		int s = order.get("orderStatus").getAsInt();
		return !order.has("postmanUsername") && (s == 2 || s == 5 || s == 23)
				|| isMine(order, rider) && s == 13
				|| order.has("changePostman") && order.get("changePostman").getAsString().equals(rider.get("username").getAsString());
	}

	private List<JsonObject> select(JsonObject rider, int... statuses) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject o : orders) {
			if (isMine(o, rider)) {
				for (int s : statuses) {
					if (o.get("orderStatus").getAsInt() == s) {
						out.add(o);
					}
				}
			}
		}
		return out;
	}

	/** Moves one of the rider's orders to a new status, if it is in one of the allowed ones. */
	private JsonObject advance(Map<String, String> p, JsonObject rider, int to, String timeField, int... from) {
		JsonObject o = order(p.get("orderNo"));
		if (o == null || !isMine(o, rider)) {
			return fail("order not found");
		}
		for (int s : from) {
			if (o.get("orderStatus").getAsInt() == s) {
				o.addProperty("orderStatus", to);
				o.addProperty("orderStatusName", statusName(to));
				if (timeField != null) {
					o.addProperty(timeField, System.currentTimeMillis());
				}
				if ("postmanSureTime".equals(timeField)) {
					// the secondary build times the delivery from its own field
					o.addProperty("secondaryPostmanSureTime", System.currentTimeMillis());
				}
				return ok();
			}
		}
		return fail("wrong order status");
	}

	private String statusName(int status) {
		JsonElement name = seed.getAsJsonObject("statusNames").get(String.valueOf(status));
		return name == null ? String.valueOf(status) : name.getAsString();
	}

	/** The rider's own items of a seeded list (notices, comments). */
	private List<JsonObject> own(JsonObject rider, String part) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : seed.getAsJsonArray(part)) {
			if (e.getAsJsonObject().get("username").getAsString().equals(rider.get("username").getAsString())) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	private JsonObject tips(String type) {
		JsonElement data = seed.getAsJsonObject("tips").get(type);
		return ok("data", data == null ? new JsonArray() : data);
	}

	private void routes() {
		// account
		routes.put("/postman/login/byPassword", (p, r) -> {
			JsonObject rider = riders.get(p.get("username"));
			if (rider == null || !rider.get("password").getAsString().equals(p.get("password"))) {
				return fail("wrong username or password");
			}
			return loginAnswer(rider);
		});
		routes.put("/postman/login/byTelCode", (p, r) -> {
			JsonObject rider = riders.get(p.get("username"));
			if (rider == null) {
				return fail("no such rider");
			}
			return codeMatches(p) ? loginAnswer(rider) : fail("wrong verification code");
		});
		routes.put("/postman/login/getTel-code", (p, r) -> {
			try {
				return riders.containsKey(p.get("username")) ? sendCode(p, true) : fail("no such rider");
			} catch (Exception e) {
				return fail(e.getMessage());
			}
		});
		Handler codeForAnyone = (p, r) -> {
			try {
				return sendCode(p, p.containsKey("secretKey"));
			} catch (Exception e) {
				return fail(e.getMessage());
			}
		};
		routes.put("/postman/register/getTelCode", codeForAnyone);
		routes.put("/user/password/getTelCode", codeForAnyone);
		routes.put("/user/pay/password/getTelCode", codeForAnyone);
		routes.put("/postman/account/cancel/getTelCode", codeForAnyone);
		routes.put("/postman/register/byTelCode", (p, r) -> {
			if (riders.containsKey(p.get("username"))) {
				return fail("account registered");
			}
			if (!codeMatches(p)) {
				return fail("wrong verification code");
			}
			riders.put(p.get("username"), newRider(p.get("username"), p.get("password")));
			return ok();
		});
		routes.put("/user/password/modify", (p, r) -> {
			JsonObject rider = riders.get(p.get("username"));
			if (rider == null || !codeMatches(p)) {
				return fail("wrong verification code");
			}
			rider.addProperty("password", p.get("password"));
			return ok();
		});
		routes.put("/user/pay/modify/byTelCode", (p, r) -> {
			JsonObject rider = riders.get(p.get("username"));
			if (rider == null || !codeMatches(p)) {
				return fail("wrong verification code");
			}
			rider.addProperty("payPassword", p.get("payPassword"));
			return ok();
		});
		routes.put("/postman/account/cancel", (p, r) -> {
			if (!codeMatches(p)) {
				return fail("wrong verification code");
			}
			riders.remove(p.get("username"));
			tokens.values().remove(p.get("username"));
			return ok();
		});
		routes.put("/user/login/phone/modify", (p, r) -> {
			String phone = p.get("nowPhone");
			if ("3".equals(p.get("step"))) {
				String code = String.format("%06d", random.nextInt(1000000));
				smsCodes.put(phone, code);
				System.out.println("SMS code for " + phone + ": " + code);
				return ok();
			}
			if (!p.getOrDefault("telCode", "").equals(smsCodes.get(phone))) {
				return fail("wrong verification code");
			}
			r.addProperty("telPhone", phone);
			return ok();
		});
		routes.put("/user/info/get", (p, r) -> {
			JsonObject info = r.deepCopy();
			info.remove("password");
			info.remove("payPassword");
			return ok("info", info);
		});
		routes.put("/user/info/modify", (p, r) -> {
			for (String k : new String[]{"name", "sex", "signature", "telPhone"}) {
				if (p.containsKey(k) && !p.get(k).isEmpty()) {
					r.addProperty(k, p.get(k));
				}
			}
			return ok();
		});
		routes.put("/notice/im/tencent/sign/get/v2", (p, r) -> ok("info", new JsonPrimitive("sig-" + p.get("username"))));
		routes.put("/postman/verify/info", (p, r) -> riders.containsKey(p.get("username")) ? ok("info", riders.get(p.get("username")).getAsJsonObject("verify")) : fail("rider not found"));
		routes.put("/user/verify/aliyun/token/get", (p, r) -> ok("info", new JsonPrimitive(UUID.randomUUID().toString())));
		// platform texts and settings
		routes.put("/img/admin/rich/text/list", (p, r) -> {
			JsonElement text = seed.getAsJsonObject("richTexts").get(p.get("type"));
			JsonArray data = new JsonArray();
			if (text != null) {
				data.add(text);
			}
			return ok("data", data);
		});
		routes.put("/tip/info/list", (p, r) -> tips(p.get("tipType")));
		routes.put("/sys/settings", (p, r) -> ok("info", seed.getAsJsonObject("settings")));
		routes.put("/user/sys/mobile/settings/list", (p, r) -> {
			JsonArray data = new JsonArray();
			for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("mobileSettings").entrySet()) {
				JsonObject item = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().deepCopy() : new JsonObject();
				item.addProperty("code", e.getKey());
				if (!e.getValue().isJsonObject()) {
					item.add("val", e.getValue());
				}
				data.add(item);
			}
			return ok("data", data);
		});
		routes.put("/sys/api/version", (p, r) -> ok("info", new JsonPrimitive(seed.get("apiVersion").getAsString())));
		routes.put("/version/get", (p, r) -> ok("info", seed.getAsJsonObject("version")));
		routes.put("/postman/icon/list", (p, r) -> ok("data", new JsonArray()));
		routes.put("/sys/config/jpush/get", (p, r) -> ok("info", seed.getAsJsonObject("jpush")));
		routes.put("/user/banner/list", (p, r) -> ok("data", new JsonArray()));
		routes.put("/about/us/get", (p, r) -> {
			JsonArray data = new JsonArray();
			data.add(seed.getAsJsonObject("about"));
			return ok("data", data);
		});
		// orders
		routes.put("/postman/order/new/list", (p, r) -> {
			List<JsonObject> out = new ArrayList<JsonObject>();
			for (JsonObject o : orders) {
				if (isNew(o, r) && (!p.containsKey("shopId") || o.get("shopId").getAsString().equals(p.get("shopId")))
						&& (!p.containsKey("shopGroupID") || o.has("groupId") && o.get("groupId").getAsString().equals(p.get("shopGroupID")))) {
					out.add(o);
				}
			}
			return ok("data", list(out));
		});
		routes.put("/postman/order/grab", (p, r) -> {
			JsonObject o = order(p.get("orderNo"));
			if (o == null || !isNew(o, r)) {
				return fail("the order has been taken");
			}
			o.addProperty("postmanUsername", r.get("username").getAsString());
			o.addProperty("orderStatus", 8);
			o.addProperty("orderStatusName", statusName(8));
			o.addProperty("postmanSureTime", System.currentTimeMillis());
			o.addProperty("secondaryPostmanSureTime", System.currentTimeMillis());
			if (p.containsKey("companyId")) {
				o.addProperty("grabCompanyId", p.get("companyId"));
			}
			return ok();
		});
		routes.put("/postman/order/sure", (p, r) -> advance(p, r, 8, "postmanSureTime", 13));
		routes.put("/postman/order/refuse", (p, r) -> {
			JsonObject o = order(p.get("orderNo"));
			if (o == null || !isMine(o, r)) {
				return fail("order not found");
			}
			o.remove("postmanUsername");
			o.addProperty("orderStatus", 5);
			o.addProperty("refuseReason", p.getOrDefault("refuseReason", ""));
			return ok();
		});
		routes.put("/postman/order/change/sure", (p, r) -> {
			JsonObject o = order(p.get("orderNo"));
			if (o == null || !o.has("changePostman") || !o.get("changePostman").getAsString().equals(r.get("username").getAsString())) {
				return fail("order not found");
			}
			o.addProperty("postmanUsername", r.get("username").getAsString());
			o.remove("changePostman");
			return ok();
		});
		routes.put("/postman/order/change/refuse", (p, r) -> {
			JsonObject o = order(p.get("orderNo"));
			if (o == null || !o.has("changePostman")) {
				return fail("order not found");
			}
			o.remove("changePostman");
			return ok();
		});
		routes.put("/postman/order/change", (p, r) -> {
			JsonObject o = order(p.get("orderNo"));
			if (o == null || !isMine(o, r) || !riders.containsKey(p.get("toUsername"))) {
				return fail("order not found");
			}
			o.addProperty("changePostman", p.get("toUsername"));
			return ok();
		});
		routes.put("/order/postman/arrive/shop", (p, r) -> advance(p, r, 21, "postmanArrShopTime", 8, 23, 56));
		routes.put("/order/postman/pull", (p, r) -> advance(p, r, 7, "postmanPullTime", 21, 23, 58, 77));
		routes.put("/postman/order/finish", (p, r) -> advance(p, r, 9, "postmanFinishTime", 7, 61, 51, 79));
		routes.put("/postman/order/point", (p, r) -> advance(p, r, 55, "postmanFinishTime", 7, 61, 51));
		routes.put("/postman/order/back", (p, r) -> {
			JsonObject o = order(p.get("orderNo"));
			if (o == null || !isMine(o, r)) {
				return fail("order not found");
			}
			o.remove("postmanUsername");
			o.addProperty("orderStatus", 5);
			o.addProperty("orderStatusName", statusName(5));
			return ok();
		});
		routes.put("/order/postman/barCode/pull", (p, r) -> {
			JsonObject o = order(p.get("orderNo"));
			if (o == null || !isMine(o, r)) {
				return fail("order not found");
			}
			o.addProperty("barCode", p.get("barCode"));
			return ok();
		});
		routes.put("/postman/order/trouble", (p, r) -> {
			JsonObject o = order(p.get("orderNo"));
			if (o == null || !isMine(o, r)) {
				return fail("order not found");
			}
			o.addProperty("troubleReason", p.get("reason"));
			return ok();
		});
		routes.put("/postman/order/wait-post/list", (p, r) ->
				ok("data", list("1".equals(p.get("posting")) ? select(r, 7, 61, 51) : select(r, 8, 21, 23, 56))));
		routes.put("/postman/order/finish/list", (p, r) -> ok("data", list(select(r, 9, 55))));
		routes.put("/postman/order/refund/list", (p, r) -> {
			List<JsonObject> out = new ArrayList<JsonObject>();
			for (JsonObject o : orders) {
				if (isMine(o, r) && o.has("isRefundApply") && o.get("isRefundApply").getAsInt() > 0) {
					out.add(o);
				}
			}
			return ok("data", list(out));
		});
		routes.put("/order/info", (p, r) -> {
			JsonObject o = order(p.get("orderNo"));
			return o == null ? fail("order not found") : ok("info", o);
		});
		routes.put("/shop/last/online/time", (p, r) -> shopOnline.containsKey(p.get("shopId")) ? ok("info", new JsonPrimitive(String.valueOf(shopOnline.get(p.get("shopId"))))) : fail("shop not found"));
		routes.put("/admin/postman/orderCount", (p, r) -> {
			int fresh = 0;
			for (JsonObject o : orders) {
				if (isNew(o, r)) {
					fresh++;
				}
			}
			JsonObject info = new JsonObject();
			info.addProperty("newOrderCount", fresh);
			info.addProperty("waitOrderCount", select(r, 8, 21, 23, 56).size());
			info.addProperty("inProgressCount", select(r, 7, 61, 51).size());
			return ok("info", info);
		});
		routes.put("/postman/order/state/count", routes.get("/admin/postman/orderCount"));
		// the lists' refresh gate: a marker of the orders' state, which changes with every change of an order
		routes.put("/admin/order/mem/version", (p, r) -> ok("info", new JsonPrimitive(String.valueOf(gson.toJson(orders).hashCode()))));
		routes.put("/postman/type/local", (p, r) -> ok("info", seed.getAsJsonObject("companies")));
		routes.put("/postman/get/order-info/delivery-money", (p, r) -> {
			JsonObject o = order(p.get("orderNo"));
			JsonArray data = new JsonArray();
			for (String id : p.getOrDefault("companyIds", "").split(",")) {
				if (!id.isEmpty() && o != null) {
					JsonObject item = new JsonObject();
					item.addProperty("companyId", id);
					item.addProperty("allowance", o.get("deliveryPrice").getAsString());
					data.add(item);
				}
			}
			return ok("data", data);
		});
		routes.put("/shopGroup/postman/order/list", (p, r) -> {
			JsonArray data = new JsonArray();
			for (JsonElement g : seed.getAsJsonArray("groups")) {
				JsonObject group = g.getAsJsonObject().deepCopy();
				int n = 0;
				for (JsonObject o : orders) {
					if (isNew(o, r) && o.has("groupId") && o.get("groupId").getAsString().equals(group.get("groupId").getAsString())) {
						n++;
					}
				}
				group.addProperty("orderSize", String.valueOf(n));
				data.add(group);
			}
			return ok("data", data);
		});
		routes.put("/shopGroup/secondaryPostman/order/list", routes.get("/shopGroup/postman/order/list"));
		routes.put("/postman/shop/groups/list", (p, r) -> ok("data", seed.getAsJsonArray("shops")));
		routes.put("/postman/agent/postman/list", (p, r) -> {
			List<JsonObject> out = new ArrayList<JsonObject>();
			for (JsonObject rider : riders.values()) {
				if (rider != r) {
					JsonObject item = new JsonObject();
					item.addProperty("username", rider.get("username").getAsString());
					item.addProperty("name", rider.get("name").getAsString());
					out.add(item);
				}
			}
			return ok("data", list(out));
		});
		routes.put("/paotui/delivery/cost", (p, r) -> {
			JsonObject o = order(p.get("orderNo"));
			if (o == null) {
				return fail("order not found");
			}
			double km = kilometres(o.get("shopLat").getAsDouble(), o.get("shopLng").getAsDouble(),
					Double.parseDouble(p.get("tolat")), Double.parseDouble(p.get("tolng")));
			JsonObject info = new JsonObject();
			info.addProperty("distance", Math.round(km * 10) / 10.0);
			info.addProperty("deliveryPrice", o.get("deliveryPrice").getAsDouble());
			info.addProperty("orderDeliveryPrice", o.get("deliveryPrice").getAsDouble());
			return ok("info", info);
		});
		// rider account
		routes.put("/postman/status/modify", (p, r) -> {
			r.addProperty("isWork", Integer.parseInt(p.get("isWork")));
			return ok();
		});
		routes.put("/postman/settings", (p, r) -> {
			for (String k : new String[]{"isWork", "isRemind", "remindTime"}) {
				r.addProperty(k, p.getOrDefault(k, ""));
			}
			return ok();
		});
		routes.put("/postman/position/report", (p, r) -> {
			JsonObject position = gson.toJsonTree(p).getAsJsonObject();
			position.remove("token");
			r.add("position", position);
			return ok();
		});
		routes.put("/postman/statistics", (p, r) -> {
			double income = 0;
			List<JsonObject> done = select(r, 9, 55);
			long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
			done.removeIf(o -> !o.has("postmanFinishTime") || o.get("postmanFinishTime").getAsLong() < today);
			for (JsonObject o : done) {
				income += o.get("deliveryPrice").getAsDouble();
			}
			JsonObject info = new JsonObject();
			info.addProperty("orderCount", done.size());
			info.addProperty("income", String.valueOf(income));
			return ok("info", info);
		});
		routes.put("/notice/list", (p, r) -> ok("data", list(own(r, "notices"))));
		routes.put("/notice/read", (p, r) -> {
			for (JsonObject n : own(r, "notices")) {
				if (n.get("id").getAsString().equals(p.get("id"))) {
					n.addProperty("isRead", 1);
				}
			}
			return ok();
		});
		routes.put("/suggest/add", (p, r) -> {
			if (p.getOrDefault("content", "").isEmpty()) {
				return fail("content is empty");
			}
			JsonObject f = gson.toJsonTree(p).getAsJsonObject();
			f.remove("token");
			f.addProperty("username", r.get("username").getAsString());
			feedback.add(f);
			return ok();
		});
		routes.put("/user/wallet/deposit/get", (p, r) -> {
			JsonObject info = new JsonObject();
			info.addProperty("deposit", r.get("deposit").getAsDouble());
			info.addProperty("money", seed.getAsJsonObject("settings").get("postmanDepositMoney").getAsDouble());
			return ok("info", info);
		});
		routes.put("/user/wallet/in/submit", (p, r) -> {
			r.addProperty("deposit", r.get("deposit").getAsDouble() + Double.parseDouble(p.get("money")));
			return ok();
		});
		routes.put("/user/wallet/deposit/pop", (p, r) -> {
			r.addProperty("deposit", 0);
			return ok();
		});
		routes.put("/postman-company/money/list", (p, r) -> {
			JsonObject item = new JsonObject();
			item.addProperty("companyId", r.get("companyId").getAsString());
			item.addProperty("money", r.get("balance").getAsDouble());
			JsonArray data = new JsonArray();
			data.add(item);
			return ok("data", data);
		});
		routes.put("/postman/wallet/pop", (p, r) -> {
			double money;
			try {
				money = Double.parseDouble(p.get("money"));
			} catch (RuntimeException e) {
				return fail("wrong amount");
			}
			if (money <= 0 || money > r.get("balance").getAsDouble()) {
				return fail("balance is not enough");
			}
			if (r.has("payPassword") && !r.get("payPassword").getAsString().equals(p.get("payPassword"))) {
				return fail("wrong pay password");
			}
			r.addProperty("balance", r.get("balance").getAsDouble() - money);
			JsonObject record = new JsonObject();
			record.addProperty("money", money);
			record.addProperty("createTime", System.currentTimeMillis());
			if (!r.has("withdrawals")) {
				r.add("withdrawals", new JsonArray());
			}
			r.getAsJsonArray("withdrawals").add(record);
			return ok();
		});
		routes.put("/postman/wallet/pop/history", (p, r) -> ok("data", r.has("withdrawals") ? r.getAsJsonArray("withdrawals") : new JsonArray()));
		routes.put("/postman/comment/list", (p, r) -> ok("data", list(own(r, "comments"))));
		routes.put("/postman/comment/del/apply", (p, r) -> {
			for (JsonObject c : own(r, "comments")) {
				if (c.get("id").getAsString().equals(p.get("id"))) {
					c.addProperty("appeal", p.getOrDefault("reason", ""));
					return ok();
				}
			}
			return fail("comment not found");
		});
		// addresses
		routes.put("/user/address/add", (p, r) -> {
			JsonObject a = new JsonObject();
			a.addProperty("id", addresses.stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(0) + 1);
			for (Map.Entry<String, String> e : p.entrySet()) {
				if (!e.getKey().equals("token")) {
					a.addProperty(e.getKey(), e.getValue());
				}
			}
			addresses.add(a);
			JsonObject info = new JsonObject();
			info.addProperty("id", a.get("id").getAsInt());
			return ok("info", info);
		});
		routes.put("/user/address/modify", (p, r) -> {
			for (JsonObject a : addresses) {
				if (a.get("id").getAsString().equals(p.get("id"))) {
					for (Map.Entry<String, String> e : p.entrySet()) {
						a.addProperty(e.getKey(), e.getValue());
					}
					return ok();
				}
			}
			return fail("address not found");
		});
		routes.put("/user/address/delete", (p, r) -> addresses.removeIf(a -> a.get("id").getAsString().equals(p.get("id"))) ? ok() : fail("address not found"));
		routes.put("/postman/modify/order/address", (p, r) -> {
			JsonObject o = order(p.get("orderNo"));
			for (JsonObject a : addresses) {
				if (o != null && a.get("id").getAsString().equals(p.get("toId"))) {
					for (String k : new String[]{"buyer", "telephone", "address", "address2", "lat", "lng"}) {
						if (a.has(k)) {
							o.add(k, a.get(k));
						}
					}
					return ok();
				}
			}
			return fail("address not found");
		});
	}
}
