// Stands in for the backend's database: the replacement server's in-memory state, seeded from backend/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Data {
    final Row seed;
    final List<Row> users = new ArrayList<>(), addresses = new ArrayList<>(), colls = new ArrayList<>(),
            history = new ArrayList<>(), signs = new ArrayList<>(), flowers = new ArrayList<>(),
            owned = new ArrayList<>(), orders = new ArrayList<>(), couponDetails = new ArrayList<>(),
            prizes = new ArrayList<>(), quizzes = new ArrayList<>(), sounds = new ArrayList<>(),
            comments = new ArrayList<>(), notices = new ArrayList<>(), records = new ArrayList<>(),
            matches = new ArrayList<>(), cardLog = new ArrayList<>(), devices = new ArrayList<>(),
            chats = new ArrayList<>(), feedback = new ArrayList<>(), pets = new ArrayList<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Set<String> thumbs = new HashSet<>(), uploadTokens = new HashSet<>();
    final Map<String, byte[]> media = new HashMap<>();
    private long nextId = 10000;

    /**
     * All state lives in these lists and maps and is rebuilt from seed.json for each new server,
     * so unlike the backend's database, nothing written survives a restart.
     */
    Data() {
        InputStream in = Data.class.getResourceAsStream("/backend/seed.json");
        if (in == null) throw new IllegalStateException("backend/seed.json not on the class path");
        seed = (Row) conv(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
        matches.addAll(rows("quizmatches"));
        quizzes.addAll(rows("quizzes"));
        for (Row u : rows("users")) users.add(newUser(u));
    }

    private static Object conv(JsonElement e) {
        if (e.isJsonObject()) {
            Row m = new Row();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) m.put(en.getKey(), conv(en.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(conv(x));
            return l;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && !p.getAsString().contains(".") ? (Object) p.getAsLong() : (Object) d;
        }
        return p.getAsString();
    }

    @SuppressWarnings("unchecked")
    List<Row> rows(String key) { return (List<Row>) (List<?>) seed.list(key); }

    long id() { return ++nextId; }

    static long now() { return System.currentTimeMillis(); }

    static String day(long ms) { return new SimpleDateFormat("yyyy-M-d").format(new Date(ms)); }

    static boolean today(long ms) { return day(ms).equals(day(now())); }

    static List<Row> where(List<Row> l, Predicate<Row> p) { return l.stream().filter(p).collect(Collectors.toList()); }

    Row find(List<Row> l, String k, Object v) {
        for (Row m : l) if (m.get(k) != null && String.valueOf(m.get(k)).equals(String.valueOf(v))) return m;
        return null;
    }

    Row must(List<Row> l, long id, String what) {
        Row m = find(l, "id", id);
        if (m == null) throw new BackendServer.Fail(1004, what + "不存在");
        return m;
    }

    static Row page(List<?> all, BackendServer.Req r) {
        int from = Math.min(all.size(), (r.pn() - 1) * r.ps());
        return Row.of("total", all.size(), "list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + r.ps()))));
    }

    // ---- users ----

    Row newUser(Row u) {
        Row n = Row.of("id", u.containsKey("id") ? u.get("id") : id(), "realName", "", "nickName", "", "photo", "",
                "sex", "male", "birthday", "", "level", "ORDINARY", "balance", 0L, "cash", 0.0, "quizNum", 0L,
                "changeName", false, "soundUrl", "", "mobile", "", "openid", "", "unionid", "", "isBind", false,
                "activatesLesson", false, "isSubscribe", true, "createDate", now(), "customMorningPushTime", "0730",
                "customSleepPushTime", "2030", "pushMorning", true, "pushSleep", true);
        n.putAll(u);
        n.put("level", "ORDINARY");
        for (Row t : rows("notices")) notices.add(t.copy().set("id", id()).set("userId", n.get("id")).set("isRead", false).set("createDate", now()));
        for (Row t : rows("prizes")) prizes.add(t.copy().set("id", id()).set("userId", n.get("id")).set("receive", false));
        return n;
    }

    Row userByMobile(String mobile) { return mobile == null || mobile.isEmpty() ? null : find(users, "mobile", mobile); }

    Row userByToken(String token) {
        Long uid = token == null ? null : tokens.get(token);
        return uid == null ? null : find(users, "id", uid);
    }

    String issueToken(Row u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.l("id"));
        return t;
    }

    boolean member(Row u) { return u != null && "MEMBER".equals(u.s("level")); }

    boolean owns(Row u, long albumId) {
        return u != null && owned.stream().anyMatch(o -> o.l("userId") == u.l("id") && o.l("albumId") == albumId);
    }

    void own(Row u, long albumId, String how) {
        if (!owns(u, albumId)) owned.add(Row.of("userId", u.get("id"), "albumId", albumId, "how", how, "createDate", now()));
    }

    void beans(Row u, long n, String why) {
        u.put("balance", u.l("balance") + n);
        flowers.add(Row.of("userId", u.get("id"), "typeName", why, "balanceVariable", Math.abs(n), "addIs", n >= 0, "createDate", now()));
    }

    void notify(long userId, String noticeType, String type, String content, Object sourceId) {
        notices.add(Row.of("id", id(), "userId", userId, "noticeType", noticeType, "type", type, "content", content,
                "sourceId", String.valueOf(sourceId), "isRead", false, "createDate", now()));
    }

    int daysToBirthday(Row u) {
        try {
            Calendar b = Calendar.getInstance();
            b.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(u.s("birthday")));
            Calendar t = Calendar.getInstance();
            Calendar next = Calendar.getInstance();
            next.set(t.get(Calendar.YEAR), b.get(Calendar.MONTH), b.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            t.set(Calendar.HOUR_OF_DAY, 0); t.set(Calendar.MINUTE, 0); t.set(Calendar.SECOND, 0);
            if (next.before(t)) next.add(Calendar.YEAR, 1);
            return (int) Math.round((next.getTimeInMillis() - t.getTimeInMillis()) / 86400000.0);
        } catch (Exception e) {
            return -1;
        }
    }

    String age(Row u) {
        int dd = daysToBirthday(u);
        if (dd < 0) return "0";
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, dd);
        return String.valueOf(Math.max(0, c.get(Calendar.YEAR) - Integer.parseInt(u.s("birthday").substring(0, 4)) - (dd == 0 ? 0 : 1)));
    }

    long count(List<Row> l, Row u, Predicate<Row> p) {
        return l.stream().filter(x -> x.l("userId") == u.l("id") && p.test(x)).count();
    }

    Row mine(Row u) {
        long asked = count(quizzes, u, x -> true) + count(sounds, u, x -> true);
        long curiosity = Math.min(100, asked * 5 + count(signs, u, x -> true) * 2);
        return u.pick("id", "realName", "nickName", "photo", "sex", "birthday", "level", "balance", "cash", "quizNum",
                "changeName", "soundUrl", "mobile")
                .set("countQuizNum", asked).set("curiosity", curiosity).set("curiosityIndex", curiosity)
                .set("curiosityUpperLimit", 100).set("daysToBirthday", daysToBirthday(u))
                .set("totalListenNum", count(history, u, x -> true));
    }

    // ---- catalogue views ----

    boolean playable(Row p, Row u) {
        Row a = find(rows("albums"), "id", p.get("albumId"));
        return p.b("free") || p.b("isTest") || a == null || a.b("free") || owns(u, a.l("id")) || member(u);
    }

    Row program(Row p, Row u) {
        Row v = p.copy();
        Row a = find(rows("albums"), "id", p.get("albumId"));
        v.put("free", p.b("free") || (a != null && a.b("free")));
        v.put("bought", a != null && owns(u, a.l("id")));
        v.put("playType", null);
        v.put("isTest", p.b("isTest"));
        v.put("listenNum", p.l("listenNum") + history.stream().filter(h -> h.l("type") != 1 && h.l("targetId") == p.l("id")).count());
        if (!playable(p, u)) v.put("soundUrl", "");
        return v;
    }

    List<Row> programs(Predicate<Row> f, Row u) {
        return rows("programs").stream().filter(f).map(p -> program(p, u)).collect(Collectors.toList());
    }

    Row album(Row a, Row u) {
        Row v = a.copy();
        v.put("bought", owns(u, a.l("id")));
        v.put("free", a.b("free"));
        v.put("collect", colls.stream().filter(c -> "ALBUM".equals(c.s("type")) && c.l("targetId") == a.l("id")).count());
        v.put("programList", programs(p -> p.l("albumId") == a.l("id"), u));
        return v;
    }

    Row match(Row m, Row u) {
        Row v = m.copy();
        v.put("commentNum", comments.stream().filter(c -> c.l("type") == 7 && c.l("targetId") == m.l("id")).count());
        v.put("thumbsUpNumber", m.l("thumbsUpNumber"));
        v.put("canThumbsUpNumber", u == null || !thumbs.contains(u.get("id") + ":bw_quiz_match_log:" + m.get("id")));
        v.put("soundPlayTime", m.get("playTime"));
        return v;
    }

    Row comment(Row c, Row u) {
        Row v = c.pick("id", "realName", "photo", "age", "area", "content", "commentSoundUrl", "second", "createDate", "thumbsNumber");
        v.put("isThumbsUp", u != null && thumbs.contains(u.get("id") + ":bw_comment:" + c.get("id")));
        return v;
    }

    // ---- orders ----

    void pay(Row o) {
        Row u = find(users, "id", o.get("userId"));
        Row g = find(rows("goods"), "id", o.get("goodsId"));
        o.put("orderState", "PAID");
        long beans = Math.min(o.l("bearBeans"), u.l("balance"));
        if (beans > 0) beans(u, -beans, "购买商品");
        u.put("cash", Math.max(0, Math.round((u.d("cash") - o.d("cashUsed")) * 100) / 100.0));
        Row cd = find(couponDetails, "id", o.get("couponDetailId"));
        if (cd != null) cd.put("state", "CONSUMED");
        String type = g.s("type");
        if ("ALBUM".equals(type)) {
            own(u, g.l("albumsId"), "order");
            Row a = find(rows("albums"), "id", g.l("albumsId"));
            if (a != null) a.put("saleNum", a.l("saleNum") + 1);
        } else if ("YEARVIP".equals(type)) {
            u.put("level", "MEMBER");
        } else if (g.l("quizNum") > 0) {
            u.put("quizNum", u.l("quizNum") + g.l("quizNum"));
            cardLog.add(Row.of("userId", u.get("id"), "type", "BUY", "description", g.s("goodsName"), "number", g.l("quizNum"), "time", now()));
        } else if ("IOT".equals(type)) {
            u.put("haveBuyIot", true);
        }
    }

    // ---- devices ----

    Row device(String mac) {
        Row d = find(devices, "mac", mac);
        if (d == null) {
            d = Row.of("mac", mac, "online", false, "adminId", null, "members", new ArrayList<Object>(), "nick", new Row(),
                    "customMorningPushTime", "0700", "customSleepPushTime", "2030", "pushMorning", true, "pushSleep", true,
                    "volume", 50L, "playing", null, "wifi", null);
            devices.add(d);
        }
        return d;
    }

    Row deviceOf(Row u) {
        for (Row d : devices) if (d.list("members").contains(u.get("id"))) return d;
        return null;
    }
}
