// Stands in for the backend's API routes (/api/ and /iot/, api-catalogue.md) and Qiniu's form upload.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.BackendServer.ok;
import static backend.Data.now;
import static backend.Data.page;
import static backend.Data.today;
import static backend.Data.where;

final class Routes {
    private Routes() { }

    static Object qiniuUpload(Req r, Data d) throws Exception {
        // Only tokens that this server issued are accepted, and the deadline in their put policy
        // is never checked. Qiniu instead verifies the token's HMAC signature and rejects a token
        // whose deadline has passed.
        if (!d.uploadTokens.contains(r.s("token"))) return new Raw(401, "application/json", "{\"error\":\"bad token\"}".getBytes("UTF-8"));
        byte[] file = r.files.get("file");
        if (file == null) return new Raw(400, "application/json", "{\"error\":\"no file\"}".getBytes("UTF-8"));
        // With no key given, this picks a random hex name. Qiniu, when neither the form nor the
        // put policy sets a key, names the file by its content hash.
        String key = r.has("key") ? r.s("key") : UUID.randomUUID().toString().replace("-", "");
        d.media.put(key, file);
        // This hash is the URL-safe Base64 of a plain SHA-1 digest. Qiniu's etag differs: for a
        // file of up to 4 MB it puts a 0x16 byte before the SHA-1, so the two hashes never match.
        String hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
        return Row.of("key", key, "hash", hash);
    }

    /** WeChat's OAuth answer, a plain stand-in: the ids follow from the code the WeChat app handed over. */
    static Object wxOauth(Req r) {
        // Any non-empty code is accepted here and the same code can be reused. WeChat checks the
        // code against the app's appid and secret, and rejects an unknown or already-used code
        // with errcode 40029.
        if (!r.has("code")) return Row.of("errcode", 40029, "errmsg", "invalid code");
        // Every id is built from the code alone, so the same code always gives the same openid and
        // unionid. No refresh_token is returned, unlike WeChat's OAuth answer, which includes one.
        return Row.of("access_token", "standin-" + r.s("code"), "expires_in", 7200, "openid", "openid-" + r.s("code"),
                "unionid", "unionid-" + r.s("code"), "scope", "snsapi_userinfo");
    }

    /** The media CDN (GET /{key}): an uploaded file as stored; an image a seed row names as a placeholder PNG; a sound a seed row or a user (name recording) names as a second of silence (WAV). */
    static Raw media(Req r, Data d) {
        String key = r.path.substring(1);
        byte[] b = d.media.get(key);
        if (b == null && key.matches(".+\\.(png|jpe?g|gif)") && d.seed.values().stream().filter(v -> v instanceof List)
                .flatMap(v -> ((List<?>) v).stream()).anyMatch(x -> x instanceof Row && ((Row) x).containsValue(key))) return png();
        if (b == null && !key.isEmpty() && java.util.stream.Stream.concat(d.users.stream(), d.seed.values().stream().filter(v -> v instanceof List)
                .flatMap(v -> ((List<?>) v).stream())).anyMatch(x -> x instanceof Row && (key.equals(((Row) x).s("soundUrl")) || key.equals(((Row) x).s("finalSoundUrl"))))) {
            b = new byte[44 + 8000];
            java.nio.ByteBuffer w = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            w.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(8000);
            Arrays.fill(b, 44, b.length, (byte) 0x80);
        }
        return b == null ? new Raw(404, "text/plain", "no such media".getBytes()) : new Raw(200, "application/octet-stream", b);
    }

    /** A 1x1 PNG for the share posters and baby cards the app downloads. */
    static Raw png() {
        return new Raw(200, "image/png", Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4sMEBAAR0AeHJRYkuAAAAAElFTkSuQmCC"));
    }

    private static String uid(Row u) { return String.valueOf(u.get("id")); }

    private static boolean mine(Row row, Row u) { return row.l("userId") == u.l("id"); }

    private static long soundSeconds(Req r) { return Math.max(1, r.l("recordingTime", 1)); }

    /** The length in seconds of an AMR-NB recording (the app's recorder), from its 20 ms frames; 0 for none. */
    private static long amrSeconds(byte[] b) {
        int frames = 0, i = 6;
        if (b == null || b.length < 6 || !new String(b, 0, 6).equals("#!AMR\n")) return 0;
        for (; i < b.length; frames++) i += 1 + new int[]{12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0}[(b[i] >> 3) & 15];
        return Math.round(frames * 0.02);
    }

    private static String soundKey(Req r, Data d, String ext) {
        String key = "sound/" + UUID.randomUUID().toString().replace("-", "") + ext;
        d.media.put(key, r.files.get("file"));
        return key;
    }

    /** The seeded answer whose title or keywords the question text contains, or null. */
    /** The answer with this id, or the answer of the question or recording with this id (my question lists pass those). */
    private static Row answerOf(Data d, long id) {
        Row a = d.find(d.rows("answers"), "id", id);
        Row q = a != null ? null : d.find(d.quizzes, "id", id) != null ? d.find(d.quizzes, "id", id) : d.find(d.sounds, "id", id);
        return a != null ? a : d.must(d.rows("answers"), q == null || q.get("answerId") == null ? -1 : q.l("answerId"), "回答");
    }

    private static Row answerFor(Data d, String content) {
        for (Row a : d.rows("answers"))
            for (Object k : a.list("keywords")) if (content != null && content.contains(String.valueOf(k))) return a;
        return null;
    }

    static void install(BackendServer s, Data d) {
        // ---- SMS, login, register, WeChat binding ----
        s.on("GET", "sms/allSendUrl", r -> ok(Row.of("textSmsUrl", "/sms/send", "voiceSmsUrl", "sms/voice")));
        BackendServer.Handler sendCode = r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(1001, "手机号格式不正确");
            String code = String.format("%06d", new Random().nextInt(1000000));
            d.sms.put(mobile, code);
            System.out.println("[backend] SMS code for " + mobile + ": " + code);
            return ok("验证码已发送");
        };
        s.on("POST", "sms/send", sendCode);
        s.on("POST", "sms/voice", sendCode);
        s.on("POST", "register/isReg", r -> ok(d.userByMobile(r.s("mobile")) != null));
        s.on("POST", "login/app", r -> {
            String code = d.sms.get(r.s("mobile"));
            Row u = d.userByMobile(r.s("mobile"));
            if (code == null || !code.equals(r.s("captcha"))) throw new Fail(1002, "验证码错误", Row.of("errorMsg", "验证码错误"), 200);
            if (u == null) throw new Fail(1003, "用户未注册", Row.of("errorMsg", "用户未注册"), 200);
            d.sms.remove(r.s("mobile"));
            return ok(d.issueToken(u));
        });
        s.on("POST", "register/app", r -> {
            String mobile = r.s("mobile");
            if (d.userByMobile(mobile) != null) throw new Fail(1001, "该手机号已注册");
            String code = d.sms.get(mobile);
            if (code == null || !code.equals(r.s("captcha"))) throw new Fail(1002, "验证码错误");
            if (!r.has("realName")) throw new Fail(1003, "请填写宝宝昵称");
            d.sms.remove(mobile);
            Row u = d.newUser(Row.of("mobile", mobile, "realName", r.s("realName"), "nickName", r.s("realName"),
                    "birthday", r.s("birthday"), "lunar", r.b("lunar"), "birthdayLunar", r.s("birthdayLunar"),
                    "sex", "2".equals(r.s("sex")) ? "0" : "male", "photo", r.s("photo"), "openid", r.s("openid"),
                    "unionid", r.s("unionid"), "isBind", r.has("openid") || r.has("unionid"), "isSubscribe", r.b("isSubscribe")));
            d.users.add(u);
            return ok(d.issueToken(u));
        });
        s.on("POST", "wxLogin/app", r -> {
            for (Row u : d.users)
                if (u.b("isBind") && ((r.has("unionid") && r.s("unionid").equals(u.s("unionid"))) || (r.has("openid") && r.s("openid").equals(u.s("openid")))))
                    return ok(d.issueToken(u));
            throw new Fail(1003, "微信未绑定手机号");
        });
        s.on("POST", "bindMobile/app", r -> {
            Row u = d.userByMobile(r.s("mobile"));
            if (u == null) throw new Fail(1002, "该手机号未注册");
            String code = d.sms.get(r.s("mobile"));
            if (code == null || (r.p.containsKey("captcha") && !code.equals(r.s("captcha")))) throw new Fail(1003, "验证码错误");
            if (!r.has("openid") && !r.has("unionid")) throw new Fail(1001, "缺少微信授权");
            u.set("openid", r.s("openid")).set("unionid", r.s("unionid")).set("isBind", true);
            return ok(d.issueToken(u));
        });
        s.on("GET", "bindWx/app", r -> ok(Row.of("isBind", r.user().b("isBind"))));
        s.on("POST", "bindWx/app", r -> {
            Row u = r.user();
            if (!r.has("openid") && !r.has("unionid")) throw new Fail(1001, "缺少微信授权");
            u.set("openid", r.s("openid")).set("unionid", r.s("unionid")).set("isBind", true);
            return ok(r.token);
        });
        s.on("POST", "cancel/bindWx/app", r -> {
            r.user().set("openid", "").set("unionid", "").set("isBind", false);
            return ok("解绑成功");
        });
        s.on("POST", "updatetoken", r -> {
            // The old token stays valid: requests sent with it while the refresh runs still pass.
            Row u = r.user();
            return ok(d.issueToken(u));
        });
        s.on("GET", "general/token", r -> {
            r.user();
            // The token is not signed with an access key the way a Qiniu upload token is. Qiniu
            // itself would refuse it, so it only opens this server's qiniuUpload, which looks it
            // up in uploadTokens.
            String policy = "{\"scope\":\"papabear\",\"deadline\":" + (now() / 1000 + 3600) + "}";
            String t = "standin:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes("UTF-8"));
            d.uploadTokens.add(t);
            return ok(t);
        });
        s.on("POST", "jgpush/registration", r -> {
            Row u = r.userOrNull();
            if (u != null) u.set("pushDeviceId", r.s("registrationId")).set("pushDeviceType", r.l("type", 0));
            return ok(null);
        });
        s.on("POST", "jgpush/userJoinRegId", r -> { r.user().put("registrationId", r.s("registrationId")); return ok(null); });
        s.on("POST", "user/location", r -> {
            Row u = r.userOrNull();
            if (u != null) u.set("lat", r.d("lat")).set("lng", r.d("lng"));
            return ok(null);
        });

        // ---- profile, beans, sign-in ----
        s.on("GET", "my", r -> {
            Row u = r.userOrNull();
            if (u == null) throw new Fail(40001, "登陆过期", null, 401);
            return ok(d.mine(u));
        });
        s.on("PUT", "my", r -> {
            Row u = r.user();
            if (r.has("realName") && !r.s("realName").equals(u.s("realName"))) {
                if (u.b("changeName")) throw new Fail(1001, "昵称只能修改一次");
                u.set("realName", r.s("realName")).set("changeName", true);
            }
            if (r.has("birthday")) u.put("birthday", r.s("birthday"));
            if (r.has("sex")) u.put("sex", "female".equals(r.s("sex")) || "0".equals(r.s("sex")) ? "0" : "male");
            if (r.has("photo")) u.put("photo", r.s("photo"));
            return ok(null);
        });
        s.on("GET", "my/isListenProgram", r -> {
            Row u = r.userOrNull();
            boolean any = u != null && d.owned.stream().anyMatch(o -> mine(o, u));
            return ok(Row.of("isListenProgram", d.member(u) || any));
        });
        s.on("GET", "my/flowers", r -> {
            Row u = r.user();
            List<Row> l = where(d.flowers, f -> mine(f, u));
            Collections.reverse(l);
            return ok(page(l.stream().map(f -> f.pick("typeName", "balanceVariable", "addIs", "createDate")).collect(Collectors.toList()), r));
        });
        s.on("POST", "my/flowers/share", r -> {
            Row u = r.user();
            long shares = d.count(d.flowers, u, f -> "分享".equals(f.s("typeName")) && today(f.l("createDate")));
            if (shares < 2) d.beans(u, 2, "分享");
            else d.flowers.add(Row.of("userId", u.get("id"), "typeName", "分享", "balanceVariable", 0, "addIs", true, "createDate", now()));
            return ok(null);
        });
        s.on("GET", "my/answerTime", r -> {
            Row u = r.user();
            return ok(page(where(d.cardLog, c -> mine(c, u)).stream().map(c -> c.pick("type", "description", "number", "time")).collect(Collectors.toList()), r));
        });
        s.on("POST", "sign", r -> {
            Row u = r.user();
            if (d.count(d.signs, u, x -> today(x.l("createDate"))) > 0) throw new Fail(1001, "今天已经签到过了");
            d.signs.add(Row.of("userId", u.get("id"), "createDate", now()));
            d.beans(u, 5, "签到");
            return ok(null);
        });
        s.on("GET", "sign", r -> {
            Row u = r.user();
            Calendar c = Calendar.getInstance();
            int y = (int) r.l("year", c.get(Calendar.YEAR)), mo = (int) r.l("month", c.get(Calendar.MONTH) + 1);
            Set<String> days = d.signs.stream().filter(x -> mine(x, u)).map(x -> Data.day(x.l("createDate"))).collect(Collectors.toSet());
            List<String> month = days.stream().filter(x -> x.startsWith(y + "-" + mo + "-")).sorted().collect(Collectors.toList());
            int streak = 0;
            Calendar k = Calendar.getInstance();
            if (!days.contains(Data.day(k.getTimeInMillis()))) k.add(Calendar.DATE, -1);
            while (days.contains(Data.day(k.getTimeInMillis()))) { streak++; k.add(Calendar.DATE, -1); }
            c.set(y, mo - 1, 1);
            int percent = month.size() * 100 / c.getActualMaximum(Calendar.DAY_OF_MONTH);
            return ok(Row.of("signDate", BackendServer.GSON.toJson(month), "dateNum", streak, "percent", percent));
        });
        s.on("GET", "statistics", r -> {
            Row u = r.userOrNull();
            if (u == null) return ok(Row.of("quizNum", 0, "listenNum", 0));
            return ok(Row.of("quizNum", d.count(d.quizzes, u, x -> true) + d.count(d.sounds, u, x -> true), "listenNum", d.count(d.history, u, x -> true)));
        });
        s.on("GET", "user/customTime", r -> ok(r.user().pick("customMorningPushTime", "customSleepPushTime", "pushMorning", "pushSleep")));
        BackendServer.Handler setTimes = r -> {
            Row t = r.path.startsWith("/iot/") || r.path.contains("device/") ? myDevice(r, d) : r.user();
            if (r.has("morningTime")) t.put("customMorningPushTime", r.s("morningTime").replace(":", ""));
            if (r.has("sleepPushTime")) t.put("customSleepPushTime", r.s("sleepPushTime").replace(":", ""));
            if (r.p.containsKey("pushMorning")) t.put("pushMorning", r.b("pushMorning"));
            if (r.p.containsKey("pushSleep")) t.put("pushSleep", r.b("pushSleep"));
            return ok(t.pick("customMorningPushTime", "customSleepPushTime", "pushMorning", "pushSleep"));
        };
        s.on("POST", "user/customTime", setTimes);
        s.on("GET", "user/countAnswerQuzi", r -> {
            Row me = r.user();
            Row u = r.has("userId") ? d.find(d.users, "id", r.s("userId")) : me;
            if (u == null) u = me;
            final Row x = u;
            Row v = d.mine(x);
            v.remove("daysToBirthday");
            v.putAll(x.pick("activatesLesson", "isSubscribe"));
            v.put("cash", Math.round(x.d("cash")));
            v.put("haveBuyIot", x.b("haveBuyIot"));
            v.put("todayQuizNum", d.count(d.matches, x, m -> m.get("dailyId") != null && today(m.l("createDate"))));
            v.put("todayAnswerQuizNum", d.count(d.comments, x, c -> c.l("type") == 9 && today(c.l("createDate"))));
            v.put("totalAnswerQuizNum", d.count(d.comments, x, c -> c.l("type") == 9));
            v.put("totalQuiz", v.get("countQuizNum"));
            v.put("signDayNum", d.count(d.signs, x, c -> true));
            v.put("totalSignDayNum", v.get("signDayNum"));
            return ok(v);
        });
        s.on("GET", "user/answerQuizRank", r -> ok(page(rank(d), r)));
        s.on("GET", "user/myAnswerQuizRank", r -> {
            Row u = r.user();
            List<Row> l = rank(d);
            for (int i = 0; i < l.size(); i++)
                if (l.get(i).l("userId") == u.l("id")) return ok(Row.of("rankNum", i + 1, "totalAnswerQuzi", l.get(i).get("totalAnswerQuzi")));
            return ok(Row.of("rankNum", 0, "totalAnswerQuzi", 0));
        });
        s.on("GET", "user/{}/bearBabyCard", r -> ok(r.base() + "/api/share/image?kind=babycard&id=" + uid(r.user())));
        s.on("GET", "user/shareImgByExamXbb", r -> ok(r.base() + "/api/share/image?kind=xbb&id=" + uid(r.user())));
        s.on("GET", "user/{}/shareImgByQuizPerDay", r -> ok(r.base() + "/api/share/image?kind=quizPerDay&id=" + r.g[0]));
        s.on("GET", "user/shareImgByVip", r -> ok(r.base() + "/api/share/image?kind=vip&id=" + uid(r.user())));
        s.on("GET", "user/{}/shareImgByAlbum", r -> ok(r.base() + "/api/share/image?kind=album&id=" + r.g[0]));
        s.on("GET", "share/image", r -> png());
        s.on("GET", "birthwish", r -> {
            Row u = r.user();
            List<Row> l = new ArrayList<>();
            if (d.member(u) && d.daysToBirthday(u) == 0) l.add(Row.of("id", u.get("id")));
            return ok(l);
        });
        s.on("POST", "feedback", r -> {
            Row u = r.user();
            if (!r.has("opinion")) throw new Fail(1001, "请填写反馈内容");
            d.feedback.add(Row.of("userId", u.get("id"), "name", r.s("name"), "opinion", r.s("opinion"), "createDate", now()));
            return ok(null);
        });

        // ---- home catalogue ----
        s.on("GET", "newsSlide", r -> ok(page(where(d.rows("banners"), b -> b.s("type").equals(r.has("type") ? r.s("type") : "0")), r)));
        s.on("GET", "class/menu", r -> ok(Row.of("total", d.rows("menus").size(), "list", d.rows("menus"))));
        s.on("GET", "class/menu/scene", r -> ok(d.rows("scenes")));
        s.on("GET", "class", r -> ok(page(d.rows("classes"), r)));
        s.on("GET", "program", r -> {
            Row u = r.userOrNull();
            List<Row> l = d.programs(p -> (!r.has("programType") || r.s("programType").equals(p.s("programType")) && p.l("albumId") == 0)
                    && (!r.has("lessonId") || r.s("lessonId").equals(p.s("lessonId")))
                    && (r.has("programType") || r.has("lessonId") || !r.has("type") || r.s("type").equals(p.s("classId"))), u);
            return ok(page(l, r));
        });
        s.on("GET", "program/random", r -> {
            Set<String> seen = new HashSet<>();
            for (String x : r.s("ids").split(",")) seen.add(x.trim());
            List<Row> l = d.programs(p -> p.l("albumId") == 0 && !seen.contains(p.s("id")), r.userOrNull());
            if (l.isEmpty()) l = d.programs(p -> p.l("albumId") == 0, r.userOrNull());
            Collections.shuffle(l);
            return ok(new ArrayList<>(l.subList(0, Math.min(r.ps(), l.size()))));
        });
        s.on("GET", "program/{}", r -> ok(showInfo(d.program(d.must(d.rows("programs"), r.id(0), "节目"), r.userOrNull()))));
        s.on("GET", "program/{}/share", r -> ok(share(r, d.must(d.rows("programs"), r.id(0), "节目"), "title", "image", "program/" + r.g[0])));
        s.on("GET", "albumprogram/{}/share", r -> ok(share(r, d.must(d.rows("programs"), r.id(0), "节目"), "title", "image", "albumprogram/" + r.g[0])));
        s.on("GET", "quizmatch/{}/share", r -> ok(share(r, d.must(d.matches, r.id(0), "问题"), "content", "filePath", "quizmatch/" + r.g[0])));
        s.on("GET", "program/{}/share/image", r -> png());
        s.on("GET", "albumprogram/{}/share/image", r -> png());
        s.on("GET", "quizmatch/{}/share/image", r -> png());
        s.on("GET", "quiz/getQuizNum", r -> {
            List<Row> all = new ArrayList<>(d.quizzes);
            all.sort(Comparator.comparingLong((Row q) -> q.l("createDate")).reversed());
            Row pg = page(all.stream().map(q -> q.pick("id", "realName", "photo", "content", "soundUrl", "createDate")).collect(Collectors.toList()), r);
            pg.put("total", d.quizzes.stream().filter(q -> "UNTREATED".equals(q.s("state"))).count());
            return ok(pg);
        });
        s.on("GET", "notice/unreadNum", r -> {
            Row u = r.userOrNull();
            return ok(u == null ? 0 : d.count(d.notices, u, n -> !n.b("isRead")));
        });
        s.on("GET", "appversion/list", r -> {
            List<Row> l = d.rows("versions").stream().map(v -> v.copy().set("url", r.base() + "/api/" + v.s("url"))).collect(Collectors.toList());
            l.sort(Comparator.comparingLong((Row v) -> v.l("version")).reversed());
            return ok(Row.of("total", l.size(), "list", l));
        });
        s.on("GET", "search/hot", r -> ok(page(d.rows("hotSearch"), r)));
        s.on("GET", "search", r -> {
            String q = r.s("content");
            Row u = r.userOrNull();
            List<Row> albums = where(d.rows("albums"), a -> a.s("name").contains(q)).stream().map(a -> d.album(a, u)).collect(Collectors.toList());
            List<Row> programs = d.programs(p -> p.s("title").contains(q), u);
            List<Row> news = where(d.rows("news"), n -> n.s("title").contains(q));
            return ok(Row.of("albumList", page(albums, r), "programList", page(programs, r), "newsList", page(news, r)));
        });
        s.on("GET", "wechat/news/list", r -> ok(page(d.rows("articles"), r)));
        s.on("GET", "iot/course/partner/cat", r -> ok(page(d.rows("guoxue"), r)));

        // ---- albums, ownership ----
        s.on("GET", "album", r -> {
            Row u = r.userOrNull();
            List<Row> l = where(d.rows("albums"), a -> (!r.b("isRecommend") || a.b("isRecommend"))
                    && (!r.b("isGuessLike") || a.b("isGuessLike"))
                    && (!r.has("tagId") || r.s("tagId").equals(a.s("tagId")))
                    && (r.has("programType") ? r.s("programType").equals(a.s("programType")) : a.l("programType") != 4));
            return ok(page(l.stream().map(a -> d.album(a, u)).collect(Collectors.toList()), r));
        });
        s.on("GET", "album/isReceived", r -> {
            Row u = r.user();
            return ok(Row.of("isReceived", d.owned.stream().anyMatch(o -> mine(o, u) && "claim".equals(o.s("how")))));
        });
        s.on("POST", "album/regalbum", r -> {
            Row u = r.user();
            Row a = d.must(d.rows("albums"), r.l("albumId", 0), "专辑");
            if (!a.b("gift")) throw new Fail(1001, "该专辑不可领取");
            if (d.owns(u, a.l("id"))) throw new Fail(1002, "已经领取过了");
            d.own(u, a.l("id"), "claim");
            return ok(null);
        });
        s.on("GET", "album/program/record", r -> {
            Row rec = d.records.stream().filter(x -> x.s("userId").equals(r.s("userId")) && x.s("albumId").equals(r.s("albumId"))).findFirst().orElse(null);
            return ok(rec == null ? null : rec.pick("programId", "index"));
        });
        s.on("POST", "album/program/record", r -> {
            d.records.removeIf(x -> x.s("userId").equals(r.s("userId")) && x.s("albumId").equals(r.s("albumId")));
            d.records.add(Row.of("userId", r.s("userId"), "albumId", r.s("albumId"), "programId", r.l("programId", 0), "index", r.l("index", 0)));
            return ok(null);
        });
        s.on("GET", "album/{}", r -> {
            Row a = d.album(d.must(d.rows("albums"), r.id(0), "专辑"), r.userOrNull());
            a.remove("programList");
            return ok(a);
        });
        s.on("GET", "album/{}/program", r -> ok(page(d.programs(p -> p.l("albumId") == r.id(0), r.userOrNull()), r)));
        s.on("GET", "album/{}/bought", r -> ok(d.owns(r.userOrNull(), r.id(0))));
        s.on("GET", "album/{}/comment", r -> ok(commentPage(r, d, r.id(0), 1)));
        s.on("GET", "album/{}/share", r -> ok(Collections.singletonList(r.base() + "/api/share/image?kind=album&id=" + r.g[0])));
        s.on("GET", "album/{}/albumCoupon", r -> {
            Row u = r.user();
            Row c = d.find(d.rows("coupons"), "albumId", r.id(0));
            if (c == null) throw new Fail(1007, "该专辑没有优惠券");
            return ok(claimCoupon(d, u, c));
        });
        s.on("GET", "user/album/{}", r -> {
            Row u = r.user();
            List<Row> l = d.owned.stream().filter(o -> mine(o, u)).map(o -> d.find(d.rows("albums"), "id", o.get("albumId")))
                    .filter(a -> a != null).map(a -> d.album(a, u)).collect(Collectors.toList());
            return ok(page(l, r));
        });

        // ---- history, collections ----
        s.on("GET", "history/{}", r -> {
            Row u = r.user();
            long type = r.l("type", 0), id = r.id(0);
            d.history.removeIf(h -> mine(h, u) && h.l("type") == type && h.l("targetId") == id);
            d.history.add(Row.of("userId", u.get("id"), "type", type, "targetId", id, "createDate", now()));
            return ok(null);
        });
        s.on("GET", "history", r -> {
            Row u = r.user();
            long type = r.l("type", 0);
            List<Row> l = new ArrayList<>();
            for (int i = d.history.size() - 1; i >= 0; i--) {
                Row h = d.history.get(i);
                if (!mine(h, u) || h.l("type") != type) continue;
                Row v = asProgram(d, type == 1 ? "ALBUM" : "PROGRAM", h.l("targetId"), u);
                if (v != null) l.add(v.set("createDate", h.get("createDate")));
            }
            return ok(page(l, r));
        });
        s.on("GET", "mycoll/{}", r -> {
            Row u = r.user();
            return ok(Row.of("booleanVul", d.colls.stream().anyMatch(c -> mine(c, u) && c.l("targetId") == r.id(0) && c.s("type").equals(r.s("type")))));
        });
        s.on("POST", "mycoll/{}", r -> {
            Row u = r.user();
            String type = r.has("type") ? r.s("type") : "PROGRAM";
            if (asProgram(d, type, r.id(0), u) == null) throw new Fail(1004, "内容不存在");
            if (d.colls.stream().noneMatch(c -> mine(c, u) && c.l("targetId") == r.id(0) && c.s("type").equals(type)))
                d.colls.add(Row.of("userId", u.get("id"), "type", type, "targetId", r.id(0), "createDate", now()));
            return ok(null);
        });
        s.on("DELETE", "mycoll/{}", r -> {
            Row u = r.user();
            d.colls.removeIf(c -> mine(c, u) && c.l("targetId") == r.id(0) && (!r.has("type") || c.s("type").equals(r.s("type"))));
            return ok(null);
        });
        s.on("GET", "mycoll", r -> {
            Row u = r.user();
            List<Row> l = new ArrayList<>();
            for (int i = d.colls.size() - 1; i >= 0; i--) {
                Row c = d.colls.get(i);
                if (!mine(c, u) || (r.has("type") && !c.s("type").equals(r.s("type")))) continue;
                Row v = asProgram(d, c.s("type"), c.l("targetId"), u);
                if (v != null) l.add(v.set("createDate", c.get("createDate")));
            }
            return ok(page(l, r));
        });

        // ---- comments, thumbs, questions ----
        s.on("GET", "comment/{}", r -> ok(commentPage(r, d, r.id(0), r.has("type") ? r.l("type", 3) : -1)));
        s.on("POST", "comment/{}", r -> {
            Row u = r.user();
            long type = r.l("type", 3), target = r.id(0);
            if (!r.has("content") && !r.has("mediaId")) throw new Fail(1001, "评论内容不能为空");
            Row c = Row.of("id", d.id(), "userId", u.get("id"), "targetId", target, "type", type, "realName", u.s("realName"),
                    "photo", u.s("photo"), "age", d.age(u), "area", "", "content", r.s("content"), "commentSoundUrl", r.s("mediaId"),
                    "second", r.has("mediaId") ? 10 : 0, "createDate", now(), "thumbsNumber", 0L);
            d.comments.add(c);
            Row m = type == 7 || type == 9 ? d.find(d.matches, "id", target) : null;
            if (m != null && m.l("userId") != 0 && m.l("userId") != u.l("id"))
                d.notify(m.l("userId"), "interaction", "bw_comment", u.s("realName") + "回答了你的问题", target);
            return ok(null);
        });
        s.on("GET", "common/thumbsup/thumbsUp/{}", r -> {
            Row u = r.user();
            String dt = r.has("dataType") ? r.s("dataType") : "bw_quiz_match_log";
            Row t = d.find("bw_comment".equals(dt) ? d.comments : d.matches, "id", r.id(0));
            if (t == null) throw new Fail(1004, "内容不存在");
            if (!d.thumbs.add(uid(u) + ":" + dt + ":" + r.g[0])) throw new Fail(1001, "已经点过赞了");
            String counter = "bw_comment".equals(dt) ? "thumbsNumber" : "thumbsUpNumber";
            t.put(counter, t.l(counter) + 1);
            if (t.l("userId") != 0 && t.l("userId") != u.l("id"))
                d.notify(t.l("userId"), "interaction", "bw_comment".equals(dt) ? "comment_thumbs" : "quiz_thumbs", u.s("realName") + "赞了你", r.g[0]);
            return ok(null);
        });
        s.on("GET", "quizmatch/quizStar", r -> {
            Row u = r.userOrNull();
            List<Row> l = where(d.matches, m -> m.get("dailyId") == null && (!r.b("typeTags") || m.get("typeTags") != null));
            l.sort(Comparator.comparingLong((Row m) -> m.l("thumbsUpNumber")).reversed());
            return ok(page(l.stream().map(m -> d.match(m, u)).collect(Collectors.toList()), r));
        });
        s.on("GET", "quizmatch/all", r -> ok(page(mapPoints(d, null), r)));
        s.on("GET", "quizmatch/questionPayDay/my", r -> {
            Row u = r.user();
            Row daily = d.seed.map("daily");
            List<Row> l = where(d.matches, m -> mine(m, u) && m.get("dailyId") != null).stream()
                    .map(m -> m.pick("content", "createDate", "playTime", "soundUrl", "userPhoto").set("taskPhoto", daily.s("filePath"))).collect(Collectors.toList());
            Collections.reverse(l);
            return ok(page(l, r));
        });
        s.on("GET", "quizmatch/questionPayDay/{}", r -> {
            Row u = r.userOrNull();
            List<Row> l = where(d.matches, m -> r.g[0].equals(m.s("dailyId"))).stream().map(m -> d.match(m, u)).collect(Collectors.toList());
            Collections.reverse(l);
            return ok(page(l, r));
        });
        s.on("GET", "quizmatch/{}", r -> ok(d.match(d.must(d.matches, r.id(0), "问题"), r.userOrNull())));
        s.on("GET", "quizmatch", r -> {
            Row u = r.user();
            if ("3".equals(r.s("type")))
                return ok(page(where(d.matches, m -> mine(m, u) && m.get("dailyId") == null).stream().map(m -> d.match(m, u)).collect(Collectors.toList()), r));
            String source = "2".equals(r.s("type")) ? "device" : "app";
            List<Row> l = where(d.sounds, x -> mine(x, u) && source.equals(x.s("source")));
            Collections.reverse(l);
            return ok(page(l.stream().map(x -> x.pick("id", "content", "soundUrl", "playTime", "createDate", "returnSoundUrl", "returnPlayTime", "answerId")
                    .set("msgType", "VOICE").set("type", source.equals("app") ? "1" : "2")).collect(Collectors.toList()), r));
        });
        s.on("GET", "quiz/my/answer", r -> {
            Row u = r.user();
            long type = "threeAnswerPerDay".equals(r.s("type")) ? 9 : 7;
            List<Row> l = new ArrayList<>();
            for (int i = d.comments.size() - 1; i >= 0; i--) {
                Row c = d.comments.get(i);
                Row m = c.l("type") == type && mine(c, u) ? d.find(d.matches, "id", c.get("targetId")) : null;
                if (m == null) continue;
                Row mv = d.match(m, u).set("photo", m.get("userPhoto")).set("realName", m.get("userNickName"));
                l.add(c.pick("content", "commentSoundUrl", "createDate", "second", "thumbsNumber", "photo").set("quizMatchView", mv));
            }
            return ok(page(l, r));
        });
        s.on("GET", "quiz/random/one", r -> {
            Row u = r.user();
            List<Row> open = where(d.matches, m -> m.get("dailyId") == null && m.l("userId") != u.l("id")
                    && d.comments.stream().noneMatch(c -> mine(c, u) && c.l("type") == 9 && c.l("targetId") == m.l("id")));
            if (open.isEmpty()) throw new Fail(1004, "今天没有更多的问题了");
            Row m = open.get(new Random().nextInt(open.size()));
            return ok(Row.of("id", m.get("id"), "answerId", m.get("id"), "content", m.get("content"), "filePath", m.get("filePath"),
                    "userPhoto", m.get("userPhoto"), "soundUrl", m.get("soundUrl")));
        });
        s.on("GET", "quiz/map", r -> ok(mapPoints(d, r.userOrNull())));
        s.on("GET", "quiz/getMustQuizNum", r -> ok(d.quizzes.stream().filter(q -> q.b("must") && "UNTREATED".equals(q.s("state"))).count()));
        s.on("GET", "quiz/findQuizByAnswer/{}", r -> ok(page(where(d.quizzes, q -> q.l("answerId") == r.id(0)).stream()
                .map(q -> q.pick("id", "realName", "photo", "content", "soundUrl", "createDate")).collect(Collectors.toList()), r)));
        s.on("POST", "quiz", r -> {
            Row u = r.user();
            if (!r.has("content") && !r.has("mediaId")) throw new Fail(1001, "问题不能为空");
            Row q = Row.of("id", d.id(), "userId", u.get("id"), "realName", u.s("realName"), "photo", u.s("photo"), "content", r.s("content"),
                    "soundUrl", r.s("mediaId"), "duration", 5, "createDate", now(), "state", "UNTREATED", "addQuiz", "1", "must", false);
            d.quizzes.add(q);
            return ok(q.get("id"));
        });
        s.on("GET", "quiz", r -> {
            Row u = r.user();
            String st = r.s("state");
            List<Row> l = where(d.quizzes, q -> mine(q, u) && ("1".equals(st) ? "UNTREATED".equals(q.s("state"))
                    : !"2".equals(st) || "ALREADY_ANSWER".equals(q.s("state"))));
            Collections.reverse(l);
            return ok(page(l.stream().map(q -> q.pick("id", "content", "soundUrl", "duration", "createDate", "state", "addQuiz")).collect(Collectors.toList()), r));
        });
        s.on("PUT", "quiz/{}", r -> {
            Row u = r.user();
            Row q = d.find(d.quizzes, "id", r.id(0));
            if (q == null || !mine(q, u)) throw new Fail(2003, "问题不存在");
            if (q.b("must")) throw new Fail(2002, "该问题已经是必答问题");
            if (!"UNTREATED".equals(q.s("state"))) throw new Fail(2003, "问题已回答");
            if (u.l("quizNum") <= 0) throw new Fail(2001, "必答卡不足,请购买");
            u.put("quizNum", u.l("quizNum") - 1);
            q.put("must", true);
            d.cardLog.add(Row.of("userId", u.get("id"), "type", "USE", "description", "设置必答问题", "number", -1, "time", now()));
            return ok(null);
        });
        s.on("GET", "answer", r -> ok(page(d.rows("answers").stream().map(a -> a.pick("id", "title")
                .set("quizCount", d.quizzes.stream().filter(q -> q.l("answerId") == a.l("id")).count())).collect(Collectors.toList()), r)));
        s.on("GET", "answer/details/{}", r -> ok(showInfo(d.must(d.rows("answers"), r.id(0), "回答"))));
        s.on("GET", "answer/{}", r -> ok(answerOf(d, r.id(0)).pick("title", "realName", "finalSoundUrl", "playTime")));
        s.on("POST", "mustAnswerAppraise/{}", r -> {
            Row u = r.user();
            answerOf(d, r.id(0));
            d.feedback.add(Row.of("userId", u.get("id"), "answerId", r.id(0), "opinion", r.s("content"), "createDate", now()));
            return ok(null);
        });
        s.on("POST", "sound/soundUrl", r -> {
            Row u = r.user();
            if (r.files.get("file") == null) throw new Fail(1001, "没有录音文件");
            Row a = answerFor(d, r.s("content"));
            Row x = Row.of("id", d.id(), "userId", u.get("id"), "source", "app", "content", r.s("content"), "soundUrl", soundKey(r, d, ".amr"),
                    "playTime", soundSeconds(r), "createDate", now(), "returnSoundUrl", a == null ? null : a.get("finalSoundUrl"),
                    "returnPlayTime", a == null ? null : a.get("playTime"), "answerId", a == null ? null : a.get("id"));
            d.sounds.add(x);
            // The ask is also a match log (matchLogId): it shows in the Q&A town as the user's ask.
            d.matches.add(Row.of("id", x.get("id"), "userId", u.get("id"), "content", x.get("content"), "soundUrl", x.get("soundUrl"),
                    "playTime", x.get("playTime"), "createDate", x.get("createDate"), "userNickName", u.s("realName"), "userPhoto", u.s("photo"),
                    "thumbsUpNumber", 0L, "typeTags", a == null ? null : a.get("title"), "className", a == null ? null : a.get("title")));
            return ok(Row.of("id", x.get("id"), "soundUrl", a == null ? "" : a.get("finalSoundUrl"), "title", a == null ? "" : a.get("title"),
                    "content", a == null ? r.s("content") : a.get("content"), "type", 1, "matchLogId", String.valueOf(x.get("id")), "exact", a != null));
        });
        BackendServer.Handler recognise = r -> {
            r.user();
            Row a = answerFor(d, r.s("content"));
            if (a == null) throw new Fail(1004, "没有找到答案");
            return ok(a.pick("title", "content", "playTime").set("soundUrl", a.get("finalSoundUrl")));
        };
        s.on("POST", "sound/soundUrlByBaiDu", recognise);
        s.on("POST", "sound/soundUrlByAli", recognise);
        s.on("GET", "sound/getUserSound", r -> {
            Row u = r.user();
            List<Row> l = where(d.sounds, x -> mine(x, u) && "app".equals(x.s("source")));
            Collections.reverse(l);
            return ok(page(l.stream().map(x -> x.pick("id", "content", "soundUrl", "createDate").set("duration", x.get("playTime"))
                    .set("state", x.get("answerId") == null ? "UNTREATED" : "ALREADY_ANSWER").set("addQuiz", null)
                    .set("soundUrlSource", x.get("soundUrl")).set("contentSource", x.get("content"))).collect(Collectors.toList()), r));
        });
        s.on("GET", "sound/delUserSound/{}", r -> {
            Row u = r.user();
            long id = r.id(0);
            if (!d.sounds.removeIf(x -> mine(x, u) && x.l("id") == id) && !d.quizzes.removeIf(x -> mine(x, u) && x.l("id") == id))
                throw new Fail(1004, "录音不存在");
            return ok(null);
        });
        s.on("POST", "sound/questionPayDay/soundUrl", r -> {
            Row u = r.user();
            if (r.files.get("file") == null) throw new Fail(1001, "没有录音文件");
            if (d.count(d.matches, u, m -> m.get("dailyId") != null && today(m.l("createDate"))) >= 3) throw new Fail(1005, "今天已经问了3个问题了");
            d.matches.add(Row.of("id", d.id(), "userId", u.get("id"), "dailyId", r.s("imgId"), "content", r.s("content"),
                    "soundUrl", soundKey(r, d, ".amr"), "playTime", soundSeconds(r), "createDate", now(), "userNickName", u.s("realName"),
                    "userPhoto", u.s("photo"), "thumbsUpNumber", 0L, "filePath", d.seed.map("daily").s("filePath")));
            return ok(null);
        });
        s.on("GET", "questionanswercard/findAll", r -> ok(d.rows("qaCards")));
        s.on("GET", "questionsperday/today", r -> ok(d.seed.map("daily")));
        s.on("GET", "my/task/schedule", r -> {
            Row u = r.user();
            return ok(Row.of("QUESTION_PER_DAY", d.count(d.matches, u, m -> m.get("dailyId") != null && today(m.l("createDate"))),
                    "ANSWER_PER_DAY", d.count(d.comments, u, c -> c.l("type") == 9 && today(c.l("createDate")))));
        });

        // ---- pet ----
        s.on("GET", "pet", r -> ok(pet(d, r.user())));
        s.on("POST", "pet/feed", r -> {
            Row u = r.user();
            Row p = pet(d, u);
            if (!p.b("isHunger")) throw new Fail(1001, "宠物还不饿");
            if (u.l("balance") < 20) throw new Fail(1006, "熊豆不足");
            d.beans(u, -20, "喂养宠物");
            Row st = petState(d, u);
            st.set("experience", st.l("experience") + 20).set("lastFeed", now());
            return ok(null);
        });

        // ---- notices, settings ----
        s.on("GET", "notice/noticeType", r -> {
            Row u = r.user();
            return ok(d.rows("noticeTypes").stream().map(t -> t.copy().set("unreadNum",
                    d.count(d.notices, u, n -> !n.b("isRead") && t.s("noticeType").equals(n.s("noticeType"))))).collect(Collectors.toList()));
        });
        s.on("GET", "notice", r -> {
            Row u = r.user();
            List<Row> l = where(d.notices, n -> mine(n, u) && (!r.has("type") || r.s("type").equals(n.s("noticeType"))));
            Collections.reverse(l);
            return ok(page(l.stream().map(n -> n.pick("id", "content", "createDate", "isRead", "type", "sourceId")).collect(Collectors.toList()), r));
        });
        s.on("PUT", "notice/{}/read", r -> {
            Row u = r.user();
            Row n = d.find(d.notices, "id", r.id(0));
            if (n == null || !mine(n, u)) throw new Fail(1004, "消息不存在");
            n.put("isRead", true);
            return ok(null);
        });
        s.on("PUT", "notice/delete/{}", r -> {
            Row u = r.user();
            if (!d.notices.removeIf(n -> mine(n, u) && n.l("id") == r.id(0))) throw new Fail(1004, "消息不存在");
            return ok(null);
        });
        s.on("PUT", "notice/read", r -> {
            Row u = r.user();
            d.notices.stream().filter(n -> mine(n, u)).forEach(n -> n.put("isRead", true));
            return ok(null);
        });
        s.on("PUT", "notice/deleteAll", r -> {
            Row u = r.user();
            d.notices.removeIf(n -> mine(n, u) && (!r.has("type") || r.s("type").equals(n.s("noticeType"))));
            return ok(null);
        });

        // ---- addresses ----
        s.on("GET", "address", r -> {
            Row u = r.user();
            List<Row> l = where(d.addresses, a -> mine(a, u));
            l.sort(Comparator.comparing((Row a) -> !a.b("defaultIs")));
            return ok(page(l.stream().map(a -> a.pick("id", "realName", "mobile", "region", "address", "defaultIs")).collect(Collectors.toList()), r));
        });
        s.on("POST", "address", r -> {
            Row u = r.user();
            Row a = Row.of("id", d.id(), "userId", u.get("id"));
            editAddress(d, r, u, a);
            d.addresses.add(a);
            return ok(null);
        });
        s.on("PUT", "address/{}", r -> {
            Row u = r.user();
            Row a = d.find(d.addresses, "id", r.id(0));
            if (a == null || !mine(a, u)) throw new Fail(1004, "地址不存在");
            if (r.p.containsKey("defaultIs") && !r.p.containsKey("realName")) setDefault(d, u, a);
            else editAddress(d, r, u, a);
            return ok(null);
        });
        s.on("POST", "address/delete/{}", r -> {
            Row u = r.user();
            if (!d.addresses.removeIf(a -> mine(a, u) && a.l("id") == r.id(0))) throw new Fail(1004, "地址不存在");
            return ok(null);
        });

        // ---- goods, orders, coupons, prizes ----
        s.on("GET", "goods", r -> {
            List<Row> l = where(d.rows("goods"), g -> r.has("goodsType") ? r.s("goodsType").equals(g.s("goodsType")) : g.b("inStore"));
            return ok(page(l, r));
        });
        s.on("GET", "goods/{}", r -> ok(d.must(d.rows("goods"), r.id(0), "商品")));
        s.on("POST", "order", r -> {
            Row u = r.user();
            Row g = d.must(d.rows("goods"), r.l("goodsId", 0), "商品");
            if ("ALBUM".equals(g.s("type")) && d.owns(u, g.l("albumsId"))) throw new Fail(1002, "已经购买过该专辑");
            Row ad = null;
            if (!"INVENTED".equals(g.s("goodsProperty"))) {
                ad = d.find(d.addresses, "id", r.s("addressId"));
                if (ad == null || !mine(ad, u)) throw new Fail(1003, "请选择收货地址");
            }
            double total = d.member(u) && g.d("vipPrice") > 0 ? g.d("vipPrice") : g.d("moneyPrice");
            Row cd = null;
            if (r.has("couponDetailId")) {
                cd = d.find(d.couponDetails, "id", r.s("couponDetailId"));
                Row c = cd == null ? null : d.find(d.rows("coupons"), "id", cd.get("couponId"));
                if (cd == null || !mine(cd, u) || !"NORMAL".equals(couponState(cd, c)) || (c.l("goodsId") != 0 && c.l("goodsId") != g.l("id")))
                    throw new Fail(1007, "优惠券不可用");
                total -= c.d("reducePrice");
            }
            long beans = r.b("isPear") && g.b("isBear") ? Math.max(0, Math.min(Math.min(r.l("bearBeans", 0), g.l("bearPer")), u.l("balance"))) : 0;
            double cash = r.b("isCash") ? Math.max(0, Math.min(r.d("cash"), u.d("cash"))) : 0;
            double due = Math.max(0, Math.round((total - beans / 10.0 - cash) * 100) / 100.0);
            Row o = Row.of("id", d.id(), "orderSn", "PB" + now() + (d.orders.size() + 1), "userId", u.get("id"), "goodsId", g.get("id"),
                    "goodsName", g.get("goodsName"), "image", g.get("image"), "moneyPrice", g.get("moneyPrice"), "moneyTotal", due,
                    "bearMoney", beans / 10.0, "bearBeans", beans, "cashUsed", cash, "couponDetailId", cd == null ? null : cd.get("id"),
                    "freight", 0, "orderState", "WAITPAY", "createDate", now(), "remark", r.s("remark"),
                    "state", "NOTSHIPPED", "goodsProperty", g.get("goodsProperty"), "com", null, "nu", null);
            if (ad != null) o.putAll(ad.pick("realName", "mobile", "region", "address"));
            d.orders.add(o);
            if (due <= 0) d.pay(o);
            return ok(Row.of("orderSn", o.get("orderSn"), "payInfo", due <= 0 ? null : payInfo(o)));
        });
        s.on("GET", "order", r -> {
            Row u = r.user();
            String st = r.s("orderState");
            List<Row> l = where(d.orders, o -> mine(o, u) && (st.isEmpty() || o.s("orderState").equals("0".equals(st) ? "WAITPAY" : "PAID")));
            Collections.reverse(l);
            return ok(page(l.stream().map(o -> o.pick("id", "orderSn", "orderState", "goodsName", "image", "moneyPrice", "moneyTotal", "bearMoney", "freight", "createDate")).collect(Collectors.toList()), r));
        });
        s.on("PUT", "order/cancel", r -> {
            Row o = myOrder(d, r);
            if (!"WAITPAY".equals(o.s("orderState"))) throw new Fail(1002, "订单已支付,不能取消");
            d.orders.remove(o);
            return ok("订单已取消");
        });
        s.on("POST", "order/payOnceOrder", r -> {
            Row o = myOrder(d, r);
            if (!"WAITPAY".equals(o.s("orderState"))) throw new Fail(1002, "订单已支付");
            return ok(Row.of("orderSn", o.get("orderSn"), "payInfo", payInfo(o)));
        });
        s.on("GET", "order/orderStatu", r -> {
            Row o = myOrder(d, r);
            if (!"PAID".equals(o.s("orderState"))) throw new Fail(1003, "订单未支付");
            return ok(null);
        });
        s.on("POST", "order/updateAddress/{}", r -> {
            Row u = r.user();
            Row a = d.find(d.addresses, "id", r.id(0));
            if (a == null || !mine(a, u)) throw new Fail(1004, "地址不存在");
            List<Row> l = where(d.orders, o -> mine(o, u) && !"INVENTED".equals(o.s("goodsProperty")) && "NOTSHIPPED".equals(o.s("state")));
            if (l.isEmpty()) throw new Fail(1004, "没有可修改地址的订单");
            l.get(l.size() - 1).putAll(a.pick("realName", "mobile", "region", "address"));
            return ok(null);
        });
        s.on("GET", "order/{}", r -> {
            Row u = r.user();
            Row o = d.find(d.orders, "id", r.id(0));
            if (o == null || !mine(o, u)) throw new Fail(1004, "订单不存在");
            return ok(o.pick("realName", "mobile", "address", "region", "remark", "state", "goodsProperty", "com", "nu"));
        });
        s.on("GET", "information", r -> {
            Row u = r.user();
            Row o = d.orders.stream().filter(x -> mine(x, u) && r.s("nu").equals(x.s("nu"))).findFirst().orElse(null);
            if (o == null) throw new Fail(1004, "没有物流信息");
            return ok(o.pick("realName", "mobile", "address", "region", "remark", "state", "goodsProperty", "com", "nu"));
        });
        s.on("GET", "bwcoupondetail/list", r -> {
            Row u = r.user();
            String want = "1".equals(r.s("state")) ? "CONSUMED" : "2".equals(r.s("state")) ? "EXPIRE" : "NORMAL";
            List<Row> l = new ArrayList<>();
            for (Row cd : d.couponDetails) {
                Row c = d.find(d.rows("coupons"), "id", cd.get("couponId"));
                if (mine(cd, u) && want.equals(couponState(cd, c)))
                    l.add(Row.of("id", cd.get("id"), "state", want, "bwCouponView", c.pick("name", "reducePrice", "remarks", "startDate", "endDate", "goodsId")));
            }
            return ok(page(l, r));
        });
        s.on("GET", "bwcoupon/list", r -> {
            Row u = r.user();
            List<Row> l = new ArrayList<>();
            for (Row c : d.rows("coupons")) {
                if (r.has("goodsId") && c.l("goodsId") != 0 && !r.s("goodsId").equals(c.s("goodsId"))) continue;
                Row cd = d.couponDetails.stream().filter(x -> mine(x, u) && x.l("couponId") == c.l("id") && "NORMAL".equals(couponState(x, c))).findFirst().orElse(null);
                l.add(c.pick("id", "name", "reducePrice", "remarks", "startDate", "endDate")
                        .set("couponDetailId", cd == null ? 0 : cd.get("id")).set("isUsable", cd != null));
            }
            return ok(page(l, r));
        });
        s.on("POST", "bwcoupondetail/userGetCoupon", r -> ok(claimCoupon(d, r.user(), d.must(d.rows("coupons"), r.l("couponId", 0), "优惠券"))));
        s.on("GET", "my/prize", r -> {
            Row u = r.user();
            boolean claimed = "1".equals(r.s("state"));
            return ok(page(where(d.prizes, p -> mine(p, u) && p.b("receive") == claimed).stream()
                    .map(p -> p.pick("id", "prizeName", "prizeImage", "material", "receive")).collect(Collectors.toList()), r));
        });
        s.on("GET", "prize/{}", r -> {
            Row u = r.user();
            Row p = d.find(d.prizes, "id", r.id(0));
            if (p == null || !mine(p, u)) throw new Fail(1004, "奖品不存在");
            if (p.b("receive")) throw new Fail(1002, "奖品已领取");
            if (p.b("material")) {
                Row a = d.find(d.addresses, "id", r.s("addressId"));
                if (a == null || !mine(a, u)) throw new Fail(1003, "请选择收货地址");
                p.put("address", a.copy());
            }
            p.put("receive", true);
            return ok(null);
        });

        // ---- science lessons (the card activation is a licence check: it always refuses) ----
        s.on("POST", "lessoncard/activate", r -> {
            r.user();
            throw new Fail(1001, "激活码无效");
        });
        s.on("GET", "lesson/maxLesson", r -> {
            Row u = r.user();
            if (!u.b("activatesLesson")) return ok(0);
            long max = 0;
            for (Row h : d.history)
                if (mine(h, u) && h.l("type") == 2) {
                    Row l = d.find(d.rows("lessons"), "id", h.get("targetId"));
                    if (l != null && r.s("termId").equals(l.s("termId"))) max = Math.max(max, l.l("number"));
                }
            return ok(Math.min(max + 1, where(d.rows("lessons"), l -> r.s("termId").equals(l.s("termId"))).size()));
        });
        s.on("GET", "lessonterm/{}/lesson", r -> ok(page(where(d.rows("lessons"), l -> r.g[0].equals(l.s("termId"))), r)));
        s.on("GET", "lesson/{}", r -> ok(d.must(d.rows("lessons"), r.id(0), "课程")));
        s.on("GET", "lesson/{}/correlQuiz", r -> ok(page(where(d.quizzes, q -> q.l("lessonId") == r.id(0)).stream()
                .map(q -> q.pick("id", "content", "realName", "photo", "soundUrl", "createDate")).collect(Collectors.toList()), r)));
        s.on("GET", "news", r -> ok(page(where(d.rows("news"), n -> !r.has("lessonId") || r.s("lessonId").equals(n.s("lessonId"))), r)));

        s.on("GET", "wechat/teacher/list", r -> ok(page(d.rows("teachers").stream().map(t -> t.pick("id", "teacherName", "photo", "intro")).collect(Collectors.toList()), r)));

        // ---- customer service: the user's chat, newest first; the common questions (kefu/auto) ----
        s.on("GET", "kefu/auto", r -> {
            r.user();
            return ok(d.rows("kefuAuto").stream().map(a -> a.pick("id", "name")).collect(Collectors.toList()));
        });
        s.on("GET", "kefu/list", r -> {
            Row u = r.user();
            List<Row> l = where(d.chats, c -> uid(u).equals(c.s("kefuUserId")));
            Collections.reverse(l);
            return ok(page(l.stream().map(c -> c.pick("id", "type", "content", "msgType", "soundUrl", "playTime", "createDate")).collect(Collectors.toList()), r));
        });
        s.on("POST", "kefu/send", r -> {
            Row u = r.user();
            long t = now();
            d.chats.add(Row.of("id", d.id(), "kefuUserId", uid(u), "type", "user", "content", r.s("content"),
                    "msgType", r.s("msgType"), "soundUrl", r.s("qiniuUrl"), "playTime", amrSeconds(d.media.get(r.s("qiniuUrl"))), "createDate", t));
            Row auto = d.find(d.rows("kefuAuto"), "name", r.s("content"));
            if (auto != null)
                d.chats.add(Row.of("id", d.id(), "kefuUserId", uid(u), "type", "reply", "content", auto.s("answer"), "createDate", t + 1));
            return ok(null);
        });

        // ---- the robot's cloud (DEVICEBASEURL) and family chat ----
        s.on("POST", "device/userJoinDevice", r -> {
            Row u = r.user();
            if (!r.has("mac")) throw new Fail(1001, "无效的设备二维码");
            Row dev = d.device(r.s("mac"));
            if (dev.list("members").contains(u.get("id"))) throw new Fail(2006, "已绑定该设备");
            Row old = d.deviceOf(u);
            if (old != null) leave(old, u.get("id"));
            dev.list("members").add(u.get("id"));
            if (dev.get("adminId") == null) dev.put("adminId", u.get("id"));
            return ok(null);
        });
        s.on("POST", "device/userUntieDevice", r -> {
            Row u = r.user();
            leave(myDevice(r, d), u.get("id"));
            return ok(null);
        });
        s.on("GET", "my/deviceInfo", r -> {
            Row u = r.user();
            Row dev = d.deviceOf(u);
            if (dev == null) throw new Fail(1002, "还没有绑定设备");
            return ok(Row.of("isLine", dev.b("online"), "deviceInfo", Row.of("mac", dev.get("mac"),
                    "deviceStatus", dev.b("online") ? "ONLINE" : "OFFLINE", "volume", dev.get("volume"), "playing", dev.get("playing"))));
        });
        s.on("GET", "device/playControl", r -> {
            Row dev = myDevice(r, d);
            long action = r.l("action", -1);
            if (action == 10 && !r.has("ssid")) return ok(Row.of("wifiBody", Row.of("apList", d.rows("wifi"))));
            if (action == 10 || action == 11) {
                if (!r.has("ssid")) throw new Fail(1001, "请输入Wi-Fi名称");
                dev.put("wifi", Row.of("ssid", r.s("ssid"), "password", r.s("password")));
                return ok(null);
            }
            if (!dev.b("online")) throw new Fail(1003, "设备不在线");
            if (action == 0 || action == 8)
                dev.put("playing", Row.of("url", r.s("url"), "targetIds", r.s("targetIds"), "targetType", r.s("targetType"), "begin", r.s("begin"), "state", "PLAY"));
            else if (action >= 1 && action <= 5 && dev.get("playing") != null)
                dev.map("playing").put("state", new String[]{"", "PAUSE", "PLAY", "STOP", "PREVIOUS", "NEXT"}[(int) action]);
            else if (action == 6) dev.put("volume", Math.max(0, Math.min(100, r.l("desiredVolume", dev.l("volume")))));
            else if (action < 0 || action > 6) throw new Fail(1001, "不支持的操作");
            return ok(null);
        });
        s.on("GET", "device/customTime", r -> ok(myDevice(r, d).pick("customMorningPushTime", "customSleepPushTime", "pushMorning", "pushSleep")));
        s.on("POST", "device/customTime", setTimes);
        s.on("GET", "device/isAdmin", r -> {
            Row u = r.user();
            Row dev = d.deviceOf(u);
            return ok(Row.of("isAdmin", dev != null && String.valueOf(u.get("id")).equals(String.valueOf(dev.get("adminId")))));
        });
        s.on("GET", "device/user/list", r -> {
            Row dev = myDevice(r, d);
            List<Row> l = new ArrayList<>();
            for (Object id : dev.list("members")) {
                Row m = d.find(d.users, "id", id);
                if (m == null) continue;
                String nick = dev.map("nick").s(String.valueOf(id));
                l.add(Row.of("userId", id, "realName", m.s("realName"), "userNickName", nick == null ? m.s("realName") : nick,
                        "photo", m.s("photo"), "first", String.valueOf(id).equals(String.valueOf(dev.get("adminId"))), "rebort", false));
            }
            l.add(Row.of("userId", 0, "realName", "小熊机器人", "userNickName", "小熊机器人", "photo", "", "first", false, "rebort", true));
            return ok(l);
        });
        s.on("POST", "device/relieve/userUntieDevice", r -> {
            Row dev = adminDevice(r, d);
            Object target = memberId(dev, r.s("userId"));
            leave(dev, target);
            return ok(null);
        });
        s.on("POST", "device/adminBindingDevice", r -> {
            Row dev = adminDevice(r, d);
            dev.put("adminId", memberId(dev, r.s("userId")));
            return ok(null);
        });
        s.on("GET", "chat/list", r -> {
            Row u = r.user();
            Row dev = myDevice(r, d);
            List<Row> l = where(d.chats, c -> dev.s("mac").equals(c.s("mac")));
            Collections.reverse(l);
            return ok(page(l.stream().map(c -> {
                Row m = d.find(d.users, "id", c.get("userId"));
                String nick = m == null ? null : dev.map("nick").s(String.valueOf(m.get("id")));
                // type as the asking member sees it (own SEND, others' and the robot's received); a length only where one is stored
                Row row = c.pick("createDate", "soundUrl").set("type", mine(c, u) ? "SEND" : "RECEIVE");
                if (c.get("playTime") != null) row.set("playTime", c.get("playTime"));
                return row.set("realName", m == null ? "小熊机器人" : m.s("realName"))
                        .set("nickName", nick != null ? nick : m == null ? "小熊机器人" : m.s("realName")).set("photo", m == null ? "" : m.s("photo"));
            }).collect(Collectors.toList()), r));
        });
        s.on("POST", "chat/sendMessage", r -> {
            Row u = r.user();
            Row dev = myDevice(r, d);
            if (!r.has("soundUrl")) throw new Fail(1001, "语音不能为空");
            d.chats.add(Row.of("mac", dev.s("mac"), "userId", u.get("id"), "soundUrl", r.s("soundUrl"), "createDate", now()));
            return ok(null);
        });
        s.on("POST", "chat/changeNickName", r -> {
            Row u = r.user();
            myDevice(r, d).map("nick").put(String.valueOf(u.get("id")), r.s("nickName"));
            return ok(null);
        });
    }

    // ---- helpers ----

    private static List<Row> rank(Data d) {
        List<Row> l = d.users.stream().map(u -> Row.of("userId", u.get("id"), "realName", u.s("realName"), "photo", u.s("photo"),
                "totalAnswerQuzi", d.count(d.comments, u, c -> c.l("type") == 9))).filter(x -> x.l("totalAnswerQuzi") > 0).collect(Collectors.toList());
        l.sort(Comparator.comparingLong((Row x) -> x.l("totalAnswerQuzi")).reversed());
        return l;
    }

    private static Row commentPage(Req r, Data d, long target, long type) {
        Row u = r.userOrNull();
        List<Row> l = where(d.comments, c -> c.l("targetId") == target && (type < 0 || c.l("type") == type));
        Collections.reverse(l);
        return page(l.stream().map(c -> d.comment(c, u)).collect(Collectors.toList()), r);
    }

    private static Row asProgram(Data d, String type, long id, Row u) {
        // the album player collects its current track as ALBUM: an id that names no album is that track
        if ("ALBUM".equals(type) && d.find(d.rows("albums"), "id", id) != null) {
            Row a = d.find(d.rows("albums"), "id", id);
            return a == null ? null : Row.of("id", a.get("id"), "albumId", a.get("id"), "title", a.get("name"), "image", a.get("image"),
                    "soundUrl", "", "playTime", 0, "type", "ALBUM", "free", a.b("free"), "bought", d.owns(u, id), "shareWords", a.get("shareWords"));
        }
        Row p = d.find(d.rows("programs"), "id", id);
        if (p != null) return d.program(p, u);
        Row l = d.find(d.rows("lessons"), "id", id);
        return l == null ? null : Row.of("id", l.get("id"), "title", l.get("name"), "image", l.get("image"), "soundUrl", l.get("soundUrl"),
                "playTime", l.get("playTime"), "type", "LESSON", "free", true);
    }

    private static Row showInfo(Row p) {
        return p.pick("id", "title", "content", "image", "soundUrl", "playTime", "shareUrl", "shareWords")
                .set("mergeSoundUrl", p.get("soundUrl")).set("mergePlayTime", null);
    }

    /** A share card: the row's title and its image (on the CDN the share path names). */
    private static Row share(Req r, Row row, String title, String image, String path) {
        return Row.of("title", row.s(title), "imageUrl", row.s(image), "shareImageUrl", r.base() + "/api/" + path + "/share/image",
                "webPageUrl", r.base() + "/api/" + path + "/share/image", "path", "pages/share/share?target=" + path, "miniId", "gh_standin");
    }

    private static List<Row> mapPoints(Data d, Row me) {
        List<Row> l = new ArrayList<>();
        for (Row u : d.users) {
            if (u.get("lat") == null) continue;
            Row q = d.quizzes.stream().filter(x -> mine(x, u)).reduce((a, b) -> b).orElse(null);
            l.add(Row.of("realName", u.s("realName"), "photo", u.s("photo"), "content", q == null ? "" : q.s("content"),
                    "soundUrl", q == null ? "" : q.s("soundUrl"), "duration", q == null ? 0 : q.get("duration"),
                    "quizCreateDate", q == null ? 0 : q.get("createDate"), "latitude", u.s("lat"), "longitude", u.s("lng")));
        }
        return l;
    }

    static Row petState(Data d, Row u) {
        Row p = d.find(d.pets, "userId", u.get("id"));
        if (p == null) {
            p = Row.of("id", d.id(), "userId", u.get("id"), "name", "小熊", "experience", 0L, "lastFeed", 0L, "createDate", now());
            d.pets.add(p);
        }
        return p;
    }

    private static Row pet(Data d, Row u) {
        Row p = petState(d, u);
        long last = p.l("lastFeed");
        boolean hungry = now() - last > 86400000L;
        return p.pick("id", "userId", "name", "experience", "createDate")
                .set("level", (int) (p.l("experience") / 100) + 1).set("bearBalance", u.l("balance"))
                .set("quizNum", d.count(d.sounds, u, x -> today(x.l("createDate"))) + d.count(d.quizzes, u, x -> today(x.l("createDate"))))
                .set("treeQuizNum", d.count(d.matches, u, m -> m.get("dailyId") != null && today(m.l("createDate"))))
                .set("treeAnswerNum", d.count(d.comments, u, c -> c.l("type") == 9 && today(c.l("createDate"))))
                .set("shareNum", d.count(d.flowers, u, f -> "分享".equals(f.s("typeName")) && today(f.l("createDate"))))
                .set("isHunger", hungry).set("isLastFeed", last > 0).set("thisFeed", last > 0 && today(last))
                .set("hungerDate", last == 0 ? p.get("createDate") : last + 86400000L);
    }

    private static void editAddress(Data d, Req r, Row u, Row a) {
        for (String k : new String[]{"realName", "mobile", "region", "address"})
            if (!r.has(k)) throw new Fail(1001, "请填写完整的收货信息");
        a.putAll(Row.of("realName", r.s("realName"), "mobile", r.s("mobile"), "region", r.s("region"), "address", r.s("address")));
        if (r.b("defaulels") || d.addresses.stream().noneMatch(x -> mine(x, u) && x != a)) setDefault(d, u, a);
        else a.putIfAbsent("defaultIs", false);
    }

    private static void setDefault(Data d, Row u, Row a) {
        d.addresses.stream().filter(x -> mine(x, u)).forEach(x -> x.put("defaultIs", false));
        a.put("defaultIs", true);
    }

    private static Row myOrder(Data d, Req r) {
        Row u = r.user();
        Row o = d.find(d.orders, "orderSn", r.s("orderSn"));
        if (o == null || !mine(o, u)) throw new Fail(1004, "订单不存在");
        return o;
    }

    /** WeChat Pay is billing: the pay request is produced, the order stays WAITPAY until the provider says paid. */
    private static Row payInfo(Row o) {
        // These fields are fixed or random, not a real payment request. The prepayid is never
        // obtained from WeChat Pay's unified order, and paySign is a constant rather than a
        // signature over the other fields, so the WeChat Pay SDK would reject this request.
        return Row.of("partnerid", "standin-partner", "prepayid", "wx-standin-" + o.s("orderSn"), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(now() / 1000), "package", "Sign=WXPay", "packageX", "Sign=WXPay", "paySign", "standin");
    }

    private static String couponState(Row cd, Row c) {
        if ("CONSUMED".equals(cd.s("state"))) return "CONSUMED";
        return c != null && c.l("endDate") < now() ? "EXPIRE" : "NORMAL";
    }

    private static Object claimCoupon(Data d, Row u, Row c) {
        if (c.l("endDate") < now()) throw new Fail(1003, "优惠券已过期", 1003, 200);
        if (d.couponDetails.stream().anyMatch(x -> mine(x, u) && x.l("couponId") == c.l("id"))) throw new Fail(1008, "每人只能领取一次", 1008, 200);
        if (u.l("balance") < c.l("bean")) throw new Fail(1006, "熊豆不足", 1006, 200);
        if (c.l("bean") > 0) d.beans(u, -c.l("bean"), "兑换优惠券");
        d.couponDetails.add(Row.of("id", d.id(), "userId", u.get("id"), "couponId", c.get("id"), "state", "NORMAL", "createDate", now()));
        return null;
    }

    private static Row myDevice(Req r, Data d) {
        Row dev = d.deviceOf(r.user());
        if (dev == null) throw new Fail(1002, "还没有绑定设备");
        return dev;
    }

    private static Row adminDevice(Req r, Data d) {
        Row u = r.user();
        Row dev = myDevice(r, d);
        if (!String.valueOf(u.get("id")).equals(String.valueOf(dev.get("adminId")))) throw new Fail(1005, "只有管理员可以操作");
        return dev;
    }

    private static Object memberId(Row dev, String userId) {
        for (Object id : dev.list("members")) if (String.valueOf(id).equals(userId)) return id;
        throw new Fail(1004, "该用户不是设备成员");
    }

    private static void leave(Row dev, Object userId) {
        List<Object> members = dev.list("members");
        members.removeIf(x -> String.valueOf(x).equals(String.valueOf(userId)));
        if (String.valueOf(userId).equals(String.valueOf(dev.get("adminId")))) dev.put("adminId", members.isEmpty() ? null : members.get(0));
    }
}
