// Stand-in for the app's HTTP JSON back end (the *.ashx handlers, the two MsgShow.aspx pages and
// the images). State lives in memory, seeded from stubs/server/seed.json: coaches, sessions,
// orders and their statuses, students with progress, grab orders and feedback. Login makes a
// session, logout ends it, and a call whose Session is unknown or ended answers Code 999.
// Run: BackEnd [port]   (default 8073)
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Each request goes through handle, which merges query and form-body parameters (a body value
 * replaces a query value of the same name), serves files under images/ and the seeded MsgShow
 * pages directly, and passes every other request to answer. answer runs the open calls at once and
 * the rest through withSession, after mapping the Session parameter to a coach. Handlers change
 * the seeded JSON objects in place, so edits last until the process ends. An unknown path gives
 * 404 and a RuntimeException gives 500 with its text.
 */
public class BackEnd {
	private static final String[] STEPS = { "报名", "科目一", "科目二", "科目三", "科目四" };
	private static final int PAGE = 10;
	private final File dir;
	private final JSONObject data;
	private final Map<String, String> sessions = new HashMap<String, String>();
	private final List<JSONObject> feedback = new ArrayList<JSONObject>();
	private final HttpServer http;

	public BackEnd(File dir, int port) throws IOException {
		this.dir = dir;
		data = JSON.parseObject(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public static void main(String[] args) throws IOException {
		BackEnd server = new BackEnd(new File("stubs/server"), args.length > 0 ? Integer.parseInt(args[0]) : 8073);
		System.out.println("back end at " + server.url());
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	public JSONObject order(String id) {
		return find("orders", "OTCJID", id);
	}

	public JSONObject coach(String id) {
		return find("coaches", "CoachID", id);
	}

	public List<JSONObject> feedback() {
		return feedback;
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().substring(1);
			Map<String, String> p = params(ex.getRequestURI().getRawQuery());
			p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
			if (path.startsWith("images/") && new File(dir, path).isFile()) {
				send(ex, 200, "image/png", Files.readAllBytes(new File(dir, path).toPath()));
			} else if (path.equals("ejj_pushmessage/MsgShow.aspx") && data.getJSONObject("pages").containsKey(p.get("id"))) {
				send(ex, 200, "text/html; charset=utf-8", data.getJSONObject("pages").getString(p.get("id")).getBytes(StandardCharsets.UTF_8));
			} else {
				JSONObject answer = answer(path, p, base);
				if (answer == null) {
					send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				} else {
					send(ex, 200, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (RuntimeException e) {
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private JSONObject answer(String path, Map<String, String> p, String base) {
		switch (path) {
		case "yxc_Login.ashx":
			return login(p, base);
		case "CoachUpdate.ashx":
			return coachUpdate(p, base);
		case "OPNSOrderUser.ashx":
			return userCancel(p);
		case "ShowNSOrder.ashx":
			return showOrder(p, base);
		case "ListGrabTraining.ashx":
			return grab(p, base);
		case "ListCoach.ashx":
			return listCoach(p, base);
		case "ListNSOrder.ashx":
		case "ListUsers.ashx":
		case "OPNSOrderCoach.ashx":
		case "yxc_UserUpdate.ashx":
		case "CFeedback.ashx":
		case "exituser.ashx":
			JSONObject coach = coach(sessions.get(p.get("Session")));
			if (coach == null) {
				return reply(999, "账号登录授权已过期", "");
			}
			return withSession(path, coach, p, base);
		default:
			return null;
		}
	}

	private JSONObject withSession(String path, JSONObject coach, Map<String, String> p, String base) {
		switch (path) {
		case "ListNSOrder.ashx":
			return listOrders(coach, p, base);
		case "ListUsers.ashx":
			return listUsers(coach, p, base);
		case "OPNSOrderCoach.ashx":
			return coachOperate(coach, p);
		case "yxc_UserUpdate.ashx":
			if (!coach.getString("CoachID").equals(p.get("UserID"))) {
				return reply(1, "用户不存在", "");
			}
			copy(p, coach, "LoginPwd", "LoginPwd", "UserAge", "UserAge", "UserSex", "UserSex", "UserCp", "Tips",
					"CoachTeachSpan", "TeachAge");
			return reply(0, "修改成功", coachJson(coach, base, true));
		case "CFeedback.ashx":
			JSONObject fb = new JSONObject();
			fb.put("CoachID", coach.getString("CoachID"));
			fb.put("FBContent", p.get("FBContent"));
			feedback.add(fb);
			return reply(0, "提交成功", "");
		default: // exituser.ashx
			sessions.remove(p.get("Session"));
			return reply(0, "已退出", "");
		}
	}

	private JSONObject login(Map<String, String> p, String base) {
		for (JSONObject c : list("coaches")) {
			if (c.getString("LoginName").equals(p.get("LoginName")) && c.getString("LoginPwd").equals(p.get("LoginPwd"))) {
				String session = UUID.randomUUID().toString();
				sessions.put(session, c.getString("CoachID"));
				c.put("Session", session);
				c.put("dToken", p.get("dToken"));
				return reply(0, "登录成功", coachJson(c, base, true));
			}
		}
		return reply(1, "账号或密码错误", "");
	}

	// CoachID 0: the password of the coach with that LoginName; else the fields sent.
	private JSONObject coachUpdate(Map<String, String> p, String base) {
		boolean byName = "0".equals(p.get("CoachID"));
		JSONObject coach = byName ? find("coaches", "LoginName", p.get("LoginName")) : coach(p.get("CoachID"));
		if (coach == null) {
			return reply(1, "教练不存在", "");
		}
		if (byName) {
			copy(p, coach, "LoginPwd", "LoginPwd");
		} else {
			copy(p, coach, "LoginName", "LoginName", "LoginPwd", "LoginPwd", "CoachAge", "UserAge", "CoachSex", "UserSex",
					"CoachName", "CoachName", "CoachCp", "Tips");
		}
		return reply(0, "修改成功", coachJson(coach, base, !byName));
	}

	// TypeID 1: the open orders (waiting or accepted); else all of them. Grouped by date and AM/PM.
	private JSONObject listOrders(JSONObject coach, Map<String, String> p, String base) {
		boolean current = "1".equals(p.get("TypeID"));
		TreeMap<String, JSONObject> groups = new TreeMap<String, JSONObject>();
		for (JSONObject o : list("orders")) {
			String status = o.getString("oStatus");
			if (!o.getString("CoachID").equals(coach.getString("CoachID")) || current && !(status.equals("0") || status.equals("1"))) {
				continue;
			}
			String key = o.getString("BookDate") + o.getString("BookTime");
			JSONObject g = groups.get(key);
			if (g == null) {
				g = new JSONObject();
				g.put("BookDate", o.getString("BookDate"));
				g.put("BookTime", o.getString("BookTime"));
				g.put("bookinfo", new JSONArray());
				groups.put(key, g);
			}
			JSONObject b = new JSONObject();
			for (String k : new String[] { "OTCJID", "oStatus", "oEx1", "oTime", "UserID" }) {
				b.put(k, o.getString(k));
			}
			g.getJSONArray("bookinfo").add(withStudent(b, o, base));
		}
		JSONArray response = new JSONArray();
		for (JSONObject g : groups.values()) {
			g.put("bookcount", bookCount(g.getJSONArray("bookinfo")));
			response.add(g);
		}
		return reply(0, "", response);
	}

	static JSONObject bookCount(JSONArray bookinfo) {
		int[] n = new int[6];
		for (int i = 0; i < bookinfo.size(); i++) {
			n[Integer.parseInt(bookinfo.getJSONObject(i).getString("oStatus")) + 1]++;
		}
		JSONObject count = new JSONObject();
		count.put("Count_1", String.valueOf(n[0]));
		for (int s = 0; s <= 4; s++) {
			count.put("Count" + s, String.valueOf(n[s + 1]));
		}
		count.put("CountAll", String.valueOf(bookinfo.size()));
		return count;
	}

	// OPType 0 accepts a waiting order, 1 refuses it (OPInfo the reason), 2 finishes an accepted one.
	private JSONObject coachOperate(JSONObject coach, Map<String, String> p) {
		JSONObject o = order(p.get("OrderId"));
		if (o == null || !o.getString("CoachID").equals(coach.getString("CoachID"))) {
			return reply(1, "订单不存在", "");
		}
		String[][] moves = { { "0", "1", "已接受订单" }, { "0", "-1", "已拒绝订单" }, { "1", "2", "订单已完成" } };
		int op = Integer.parseInt(p.get("OPType"));
		if (op < 0 || op >= moves.length || !moves[op][0].equals(o.getString("oStatus"))) {
			return reply(1, "订单当前状态不能这样操作", "");
		}
		o.put("oStatus", moves[op][1]);
		if (op == 1) {
			o.put("OTCNote", p.get("OPInfo"));
		}
		return reply(0, moves[op][2], o.getString("OTCJID"));
	}

	private JSONObject userCancel(Map<String, String> p) {
		JSONObject o = order(p.get("OrderId"));
		String status = o == null ? "" : o.getString("oStatus");
		if (!"0".equals(p.get("OPType")) || !(status.equals("0") || status.equals("1"))) {
			return reply(1, "订单无法取消", "");
		}
		o.put("oStatus", "4");
		return reply(0, "订单已取消", o.getString("OTCJID"));
	}

	private JSONObject showOrder(Map<String, String> p, String base) {
		JSONArray response = new JSONArray();
		JSONObject o = order(p.get("OrderID"));
		if (o != null) {
			JSONObject info = withStudent((JSONObject) o.clone(), o, base);
			JSONObject coach = coach(o.getString("CoachID"));
			info.put("CoachName", coach.getString("CoachName"));
			info.put("CoachImage", base + coach.getString("CoachImage"));
			info.put("CoachTel", coach.getString("LoginName"));
			response.add(info);
		}
		return reply(0, "", response);
	}

	// the order's student, as an order row shows it
	private JSONObject withStudent(JSONObject target, JSONObject order, String base) {
		JSONObject student = find("students", "UserID", order.getString("UserID"));
		target.put("DDPInfo", student.getString("DDPInfo"));
		target.put("UserCNname", student.getString("UserCNname"));
		target.put("UserImage", base + student.getString("UserImage"));
		target.put("UserSex", student.getString("UserSex"));
		target.put("UserTel", student.getString("LoginName"));
		return target;
	}

	private JSONObject listUsers(JSONObject coach, Map<String, String> p, String base) {
		List<JSONObject> mine = new ArrayList<JSONObject>();
		for (JSONObject s : list("students")) {
			if (s.getString("CoachID").equals(coach.getString("CoachID"))) {
				mine.add(s);
			}
		}
		JSONArray response = new JSONArray();
		for (JSONObject s : page(mine, Integer.parseInt(p.get("nowPage")))) {
			JSONObject u = (JSONObject) s.clone();
			u.remove("progress");
			u.put("UserImage", base + s.getString("UserImage"));
			JSONArray progress = new JSONArray();
			JSONArray times = s.getJSONArray("progress");
			for (int i = 0; i < STEPS.length; i++) {
				JSONObject step = new JSONObject();
				step.put("CourseSubject", STEPS[i]);
				step.put("CourseTime", times.getString(i));
				step.put("CourseCompletPercent", times.getString(i).isEmpty() ? "0" : "100");
				progress.add(step);
			}
			u.put("UserProgress", progress);
			response.add(u);
		}
		return reply(0, "", response);
	}

	private JSONObject grab(Map<String, String> p, String base) {
		if (coach(p.get("CoachID")) == null) {
			return reply(1, "教练不存在", "");
		}
		JSONArray response = new JSONArray();
		for (JSONObject g : list("grab")) {
			JSONObject r = (JSONObject) g.clone();
			r.put("UserImage", base + g.getString("UserImage"));
			response.add(r);
		}
		return reply(0, "", response);
	}

	// CoachType filters by TeachType; OrderFild names the field to sort by, OrderType 1 descending.
	private JSONObject listCoach(Map<String, String> p, String base) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject c : list("coaches")) {
			String type = p.get("CoachType");
			if (type == null || type.isEmpty() || type.equals(c.getString("TeachType"))) {
				found.add(coachJson(c, base, false));
			}
		}
		final String field = p.get("OrderFild");
		final int sign = "1".equals(p.get("OrderType")) ? -1 : 1;
		if (field != null && !field.isEmpty()) {
			found.sort((a, b) -> sign * String.valueOf(a.get(field)).compareTo(String.valueOf(b.get(field))));
		}
		JSONArray response = new JSONArray();
		for (JSONObject c : page(found, p.get("nowPage") == null ? 1 : Integer.parseInt(p.get("nowPage")))) {
			c.remove("LoginPwd");
			response.add(c);
		}
		return reply(0, "", response);
	}

	// page 1 (or less) is the first PAGE items
	private static List<JSONObject> page(List<JSONObject> all, int page) {
		page = Math.max(1, page);
		return all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE));
	}

	private JSONObject coachJson(JSONObject c, String base, boolean withSession) {
		JSONObject out = (JSONObject) c.clone();
		out.put("CoachImage", base + c.getString("CoachImage"));
		out.remove("dToken");
		if (!withSession) {
			out.remove("Session");
		}
		return out;
	}

	private static JSONObject reply(int code, String msg, Object response) {
		JSONObject r = new JSONObject();
		r.put("Code", code);
		r.put("Msg", msg);
		r.put("Response", response);
		return r;
	}

	// pairs of (parameter name, coach field): copies each parameter that was sent
	private static void copy(Map<String, String> p, JSONObject target, String... names) {
		for (int i = 0; i < names.length; i += 2) {
			if (p.containsKey(names[i])) {
				target.put(names[i + 1], p.get(names[i]));
			}
		}
	}

	private List<JSONObject> list(String name) {
		JSONArray array = data.getJSONArray(name);
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; i < array.size(); i++) {
			out.add(array.getJSONObject(i));
		}
		return out;
	}

	private JSONObject find(String name, String key, String value) {
		for (JSONObject o : list(name)) {
			if (o.getString(key).equals(value)) {
				return o;
			}
		}
		return null;
	}

	private static Map<String, String> params(String raw) {
		Map<String, String> p = new HashMap<String, String>();
		if (raw == null) {
			return p;
		}
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return p;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
