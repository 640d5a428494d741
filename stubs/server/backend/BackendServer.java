/*
 * Stand-in for the school card backend that the app talks to (not part of the app): a small HTTP
 * server on 127.0.0.1 with in-memory state seeded with one parent account, its pupil and card.
 * Every answer is computed from the request and the state. Run: see README.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendServer {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] SMS_TYPES = {"sos", "dw", "around", "school", "time", "vok", "service"};

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private HttpServer server;

    /** Accounts by user name, and the pupils (with their card's settings) by student id. */
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Pupil> pupils = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final List<Map<String, String>> orders = new ArrayList<>();
    /** The newest app version that version1.js offers, and the APK it serves. */
    public int verCode = 1;
    public String verName = "1.0";
    private int nextStudentId = 1002;

    static class Account {
        String userName;
        String password;
        String studentId;
    }

    static class Pupil {
        String studentId, deviceId, schoolCode, studentCode, name, schoolName, className, cardPhone;
        String fatherName = "", fatherTelephone = "", motherName = "", motherTelephone = "", email = "";
        List<Map<String, String>> guardians = new ArrayList<>();
        List<Map<String, Object>> whitelist = new ArrayList<>();
        String whiteSwitch = "0";
        List<Map<String, String>> reports = new ArrayList<>();
        int isOpenTip = 0, isLightTip = 0;
        List<Map<String, String>> timers = new ArrayList<>();
        int nextTimerId = 1;
        String schoolTime = ";";
        int schoolStatus = 0;
        Map<LocalDate, String[]> attendance = new HashMap<>();
        List<Map<String, String>> sms = new ArrayList<>();
        List<Map<String, String>> track = new ArrayList<>();
    }

    public BackendServer() {
        Pupil pupil = newPupil("1001", "860000000000001", "460100001", "海口市第一中学", "张小明", "20160001");
        pupil.className = "三年级二班";
        pupil.fatherName = "张大明";
        pupil.fatherTelephone = "13907550001";
        pupil.guardians.get(0).put("mobile", "13907550001");
        pupil.guardians.get(0).put("isSos", "1");
        pupil.guardians.get(0).put("isReceive", "1");
        pupil.schoolTime = ",07:30:00-11:30:00;,1,2,3,4,5";
        pupil.schoolStatus = 1;
        seedRecords(pupil);
        addAccount("13907550001", "123456", pupil);
    }

    private Pupil newPupil(String studentId, String deviceId, String schoolCode, String schoolName,
                           String name, String studentCode) {
        Pupil pupil = new Pupil();
        pupil.studentId = studentId;
        pupil.deviceId = deviceId;
        pupil.schoolCode = schoolCode;
        pupil.schoolName = schoolName;
        pupil.name = name;
        pupil.studentCode = studentCode;
        pupil.className = "";
        pupil.cardPhone = "1440" + deviceId.substring(deviceId.length() - 7);
        for (int level = 1; level <= 4; level++) {
            pupil.guardians.add(map("id", String.valueOf(level), "mobile", "", "isLegal", "1",
                    "isReceive", "0", "isSos", "0", "level", String.valueOf(level)));
        }
        for (int id = 1; id <= 20; id++) {
            Map<String, Object> slot = new LinkedHashMap<>();
            slot.put("id", id);
            slot.put("mobile", "");
            slot.put("name", "");
            pupil.whitelist.add(slot);
        }
        for (int id = 1; id <= 4; id++) {
            pupil.reports.add(map("id", String.valueOf(id), "beginDate", "", "beginTime", "",
                    "endTime", "", "isEveryDay", "0"));
        }
        pupils.put(studentId, pupil);
        return pupil;
    }

    private void addAccount(String userName, String password, Pupil pupil) {
        Account account = new Account();
        account.userName = userName;
        account.password = password;
        account.studentId = pupil.studentId;
        accounts.put(userName, account);
    }

    /** Attendance for the last 14 school days, 25 SMS records and 3 days of track points. */
    private void seedRecords(Pupil pupil) {
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 21; i++) {
            LocalDate day = today.minusDays(i);
            if (day.getDayOfWeek().getValue() <= 5) {
                pupil.attendance.put(day, new String[] {String.format("07:%02d", 40 + i % 20),
                        String.format("17:%02d", 5 + i % 30)});
            }
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (int i = 0; i < 25; i++) {
            String type = SMS_TYPES[i % SMS_TYPES.length];
            pupil.sms.add(map("id", String.valueOf(i + 1), "deviceId", pupil.deviceId,
                    "msg", "学护卡消息" + (i + 1), "smsType", type, "smsto", "13907550001",
                    "intime", now.minusHours(i * 5L).format(DATE_TIME), "sendStatus", "1",
                    "sendType", "1", "gpsType", "1", "gpsLat", "20.02", "gpsLng", "110.35",
                    "baiduLat", "20.03", "baiduLng", "110.36"));
        }
        for (int i = 72 * 2; i >= 0; i--) {
            LocalDateTime at = now.minusMinutes(30L * i);
            double lat = 20.024175 + 0.002 * Math.sin(i / 6.0);
            double lng = 110.355383 + 0.002 * Math.cos(i / 6.0);
            pupil.track.add(map("startTime", at.format(DATE_TIME),
                    "endTime", at.plusMinutes(29).format(DATE_TIME), "flag", "1", "type", "1",
                    "baiduLng", String.format(Locale.US, "%.6f", lng),
                    "baiduLat", String.format(Locale.US, "%.6f", lat),
                    "address", String.format(Locale.US, "海口市龙华区(%.4f,%.4f)", lat, lng)));
        }
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Paths of the requests answered, oldest first. */
    public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

    private Pupil seeded() {
        return pupils.get("1001");
    }

    public synchronized String whiteSwitch() {
        return seeded().whiteSwitch;
    }

    public synchronized List<String> whiteNumbers() {
        List<String> numbers = new ArrayList<>();
        for (Map<String, Object> slot : seeded().whitelist) {
            if (!"".equals(slot.get("mobile"))) {
                numbers.add((String) slot.get("mobile"));
            }
        }
        return numbers;
    }

    public synchronized List<Map<String, String>> reports() {
        List<Map<String, String>> used = new ArrayList<>();
        for (Map<String, String> slot : seeded().reports) {
            if (!slot.get("beginTime").isEmpty()) {
                used.add(new HashMap<>(slot));
            }
        }
        return used;
    }

    public synchronized int[] special() {
        return new int[] {seeded().isOpenTip, seeded().isLightTip};
    }

    public synchronized List<Map<String, String>> timers() {
        return new ArrayList<>(seeded().timers);
    }

    public synchronized String schoolTime() {
        return seeded().schoolTime;
    }

    /** Fills every white-list slot, every track-report slot and five timers. */
    public synchronized void fillAllSlots() {
        Pupil pupil = seeded();
        for (Map<String, Object> slot : pupil.whitelist) {
            slot.put("name", "号码" + slot.get("id"));
            slot.put("mobile", "1380000" + String.format("%04d", (Integer) slot.get("id")));
        }
        for (Map<String, String> slot : pupil.reports) {
            slot.putAll(map("beginTime", "08:00:00", "endTime", "09:00:00", "isEveryDay", "1"));
        }
        while (pupil.timers.size() < 5) {
            pupil.timers.add(map("id", String.valueOf(pupil.nextTimerId++), "beginDate", "1",
                    "beginTime", "07:00:00", "guardianId", "1,", "isEveryDay", "1"));
        }
    }

    public synchronized void clearGuardians() {
        for (Map<String, String> guardian : seeded().guardians) {
            guardian.put("mobile", "");
        }
    }

    /** Keeps only the family numbers at these levels, answered in this order. */
    public synchronized void keepGuardians(String... levels) {
        List<Map<String, String>> kept = new ArrayList<>();
        for (String level : levels) {
            for (Map<String, String> guardian : seeded().guardians) {
                if (guardian.get("level").equals(level)) {
                    kept.add(guardian);
                }
            }
        }
        seeded().guardians.clear();
        seeded().guardians.addAll(kept);
    }

    public synchronized boolean sessionsEmpty() {
        return sessions.isEmpty();
    }

    public synchronized Map<String, String> lastOrder() {
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    /** The last captcha sent to a mobile, as the SMS would carry it. */
    public synchronized String captchaFor(String mobile) {
        return captchas.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        byte[] body;
        String type = "application/json;charset=UTF-8";
        synchronized (this) {
            requests.add(path);
            if (path.endsWith(".apk")) {
                body = ("APK " + verName).getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.android.package-archive";
            } else {
                body = gson.toJson(answer(path, params, exchange)).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    Object answer(String path, Map<String, String> p, HttpExchange exchange) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        switch (name) {
            case "version1.js":
                return List.of(map2("verCode", verCode, "verName", verName));
            case "login!checkLoginapi.do":
                return login(p, exchange);
            case "login!logoutApi.do":
                String cookie = exchange.getRequestHeaders().getFirst("cookie");
                if (cookie != null) {
                    sessions.remove(cookie.replaceFirst("^JSESSIONID=", ""));
                }
                return ok();
            case "login!passwordSaveApi.do":
                return changePassword(p);
            case "login!showInfoApi.do":
                return info(p);
            case "getMsgCode.html":
                return sendCaptcha(p);
            case "verifyMsgCode.html":
                String mobile = p.getOrDefault("mobile", "");
                if (captchas.containsKey(mobile) && captchas.get(mobile).equals(p.get("inputCode"))) {
                    return ok();
                }
                return error("验证码错误");
            case "tm900405.html":
                return order(p);
            default:
                break;
        }
        Pupil pupil = null;
        for (Pupil candidate : pupils.values()) {
            if (candidate.studentId.equals(p.get("studentId")) || candidate.deviceId.equals(p.get("deviceId"))) {
                pupil = candidate;
            }
        }
        if (pupil == null) {
            return error("设备不存在");
        }
        return cardAnswer(path, name, p, pupil);
    }

    private Object cardAnswer(String path, String name, Map<String, String> p, Pupil pupil) {
        Map<String, Object> result = ok();
        switch (name) {
            case "duty!weekapi.do":
                return attendance(p, pupil);
            case "guardian!editPhoneApi.do":
                return editGuardians(p, pupil);
            case "query.do":
            case "update.do":
                return answerByDirectory(path, p, pupil);
            case "queryPosition4Sub.do": {
                Map<String, String> last = pupil.track.get(pupil.track.size() - 1);
                result.put("item", map2("baiduLng", Double.valueOf(last.get("baiduLng")),
                        "baiduLat", Double.valueOf(last.get("baiduLat")),
                        "address", last.get("address"), "startTime", last.get("startTime")));
                return result;
            }
            case "queryHistory4Sub.do": {
                String start = p.getOrDefault("startTime", ""), end = p.getOrDefault("endTime", "");
                List<Map<String, String>> items = new ArrayList<>();
                for (Map<String, String> point : pupil.track) {
                    if (point.get("startTime").compareTo(start) >= 0 && point.get("startTime").compareTo(end) <= 0) {
                        items.add(point);
                    }
                }
                result.put("items", items);
                return result;
            }
            case "querySpecial.do":
                result.put("item", map2("isOpenTip", pupil.isOpenTip, "isLightTip", pupil.isLightTip));
                return result;
            case "updateSpecial.do":
                pupil.isOpenTip = Integer.parseInt(p.getOrDefault("isOpenTip", "0"));
                pupil.isLightTip = Integer.parseInt(p.getOrDefault("isLightTip", "0"));
                return result;
            case "add.do":
            case "remove.do":
                return timers(name, p, pupil);
            case "query4HaiNan.do":
                result.put("whiteSwitch", pupil.whiteSwitch);
                result.put("items", pupil.whitelist);
                return result;
            case "set!querySchoolSet.do":
                result.put("item", map2("schoolTime", pupil.schoolTime, "status", pupil.schoolStatus));
                return result;
            case "set!updateSchoolSet.do":
                pupil.schoolTime = p.getOrDefault("schoolTime", ";");
                pupil.schoolStatus = Integer.parseInt(p.getOrDefault("status", "0"));
                return result;
            default:
                return error("未知请求");
        }
    }

    /** Paths that end alike: told apart by the directory before the name. */
    Object answerByDirectory(String path, Map<String, String> p, Pupil pupil) {
        Map<String, Object> result = ok();
        if (path.endsWith("/guardian/query.do")) {
            result.put("items", pupil.guardians);
        } else if (path.endsWith("/history/query.do")) {
            result.put("items", pupil.reports);
        } else if (path.endsWith("/history/update.do")) {
            List<Map<String, String>> slots = gson.fromJson(p.get("history"),
                    new TypeToken<List<Map<String, String>>>() { }.getType());
            for (Map<String, String> slot : slots) {
                for (Map<String, String> saved : pupil.reports) {
                    if (saved.get("id").equals(slot.get("id"))) {
                        saved.putAll(slot);
                    }
                }
            }
        } else if (path.endsWith("/timing/query.do")) {
            List<Map<String, String>> guardianInfo = new ArrayList<>();
            for (Map<String, String> guardian : pupil.guardians) {
                guardianInfo.add(map("deviceId", pupil.deviceId, "id", guardian.get("id"),
                        "isReceive", guardian.get("isReceive"), "isSos", guardian.get("isSos"),
                        "mobile", guardian.get("mobile")));
            }
            result.put("guardianInfo", guardianInfo);
            result.put("items", pupil.timers);
        } else if (path.endsWith("/timing/update.do")) {
            return timers("update.do", p, pupil);
        } else if (path.endsWith("/smslog/query.do")) {
            int page = Integer.parseInt(p.getOrDefault("pageNum", "0"));
            int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
            int from = Math.min(pupil.sms.size(), page * size);
            result.put("items", pupil.sms.subList(from, Math.min(pupil.sms.size(), from + size)));
        } else if (path.endsWith("/whitelist/update.do")) {
            List<Map<String, Object>> entries = gson.fromJson(p.get("whitelist"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> entry : entries) {
                int id = ((Number) entry.get("id")).intValue();
                for (Map<String, Object> slot : pupil.whitelist) {
                    if (slot.get("id").equals(id)) {
                        slot.put("mobile", String.valueOf(entry.get("mobile")));
                        slot.put("name", String.valueOf(entry.get("name")));
                    }
                }
            }
            pupil.whiteSwitch = p.getOrDefault("whiteSwitch", pupil.whiteSwitch);
        } else {
            return error("未知请求");
        }
        return result;
    }

    private Object login(Map<String, String> p, HttpExchange exchange) {
        Account account = accounts.get(p.getOrDefault("userName", ""));
        if (account == null || !account.password.equals(p.get("password"))) {
            return error("账号或密码错误");
        }
        Pupil pupil = pupils.get(account.studentId);
        String session = UUID.randomUUID().toString();
        sessions.put(session, account.userName);
        exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
        Map<String, Object> result = ok();
        result.put("currentTime", LocalDateTime.now().withNano(0).format(DATE_TIME));
        result.put("dataList", List.of(map("deviceId", pupil.deviceId, "studendId", pupil.studentId,
                "schoolCode", pupil.schoolCode, "studentCode", pupil.studentCode, "name", pupil.name,
                "schoolName", pupil.schoolName, "className", pupil.className)));
        return result;
    }

    private Object changePassword(Map<String, String> p) {
        for (Account account : accounts.values()) {
            if (account.studentId.equals(p.get("studentId"))) {
                if (!account.password.equals(p.get("oldpassword"))) {
                    return error("旧密码错误");
                }
                account.password = p.getOrDefault("password", account.password);
                return ok();
            }
        }
        return error("用户不存在");
    }

    private Object info(Map<String, String> p) {
        Pupil pupil = pupils.get(p.getOrDefault("studentId", ""));
        if (pupil == null) {
            return error("用户不存在");
        }
        Map<String, Object> result = ok();
        result.put("dataList", map("name", pupil.name, "schoolName", pupil.schoolName,
                "className", pupil.className, "studentCode", pupil.studentCode, "CardType", "2",
                "imei", pupil.deviceId, "telePhone", pupil.cardPhone, "dutyMobile", "",
                "fatherName", pupil.fatherName, "fatherTelephone", pupil.fatherTelephone,
                "motherName", pupil.motherName, "motherTelephone", pupil.motherTelephone,
                "email", pupil.email, "remark", ""));
        return result;
    }

    private Object sendCaptcha(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return error("手机号码格式错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile, code);
        System.out.println("[backend] captcha for " + mobile + ": " + code);
        return ok();
    }

    private Object order(Map<String, String> p) {
        String payMobile = p.getOrDefault("paymobile", "");
        if (payMobile.isEmpty() || p.getOrDefault("loginpwd", "").length() < 6) {
            return error("参数错误");
        }
        if (accounts.containsKey(payMobile)) {
            return error("该手机号已开通业务");
        }
        String studentId = String.valueOf(nextStudentId++);
        Pupil pupil = newPupil(studentId, "86000000000" + studentId, p.getOrDefault("schoolcode", ""),
                p.getOrDefault("schoolname", ""), p.getOrDefault("name", ""), "2016" + studentId);
        pupil.fatherName = p.getOrDefault("parentname", "");
        pupil.fatherTelephone = payMobile;
        for (int i = 1; i <= 4; i++) {
            pupil.guardians.get(i - 1).put("mobile", p.getOrDefault("parentmobile" + i, ""));
        }
        seedRecords(pupil);
        addAccount(payMobile, p.get("loginpwd"), pupil);
        orders.add(new HashMap<>(p));
        return ok();
    }

    private Object attendance(Map<String, String> p, Pupil pupil) {
        LocalDate begin = LocalDate.parse(p.getOrDefault("beginDate", LocalDate.now().format(DATE)), DATE)
                .with(DayOfWeek.MONDAY);
        List<Map<String, Object>> arrive = new ArrayList<>(), leave = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate day = begin.plusDays(i);
            String[] record = pupil.attendance.get(day);
            arrive.add(map2("check", record == null ? "-" : record[0], "day", day.getDayOfMonth()));
            leave.add(map2("check", record == null ? "-" : record[1], "day", day.getDayOfMonth()));
        }
        Map<String, Object> result = ok();
        result.put("beginDate", begin.format(DATE));
        result.put("dataList", List.of(map2("title", "进校", "dutyList", arrive),
                map2("title", "离校", "dutyList", leave)));
        return result;
    }

    private Object editGuardians(Map<String, String> p, Pupil pupil) {
        List<Map<String, String>> guardians;
        try {
            guardians = gson.fromJson(p.get("guardian"), new TypeToken<List<Map<String, String>>>() { }.getType());
        } catch (RuntimeException e) {
            guardians = null;
        }
        if (guardians == null) {
            return map2("resCode", "-1");
        }
        for (Map<String, String> guardian : guardians) {
            if (!guardian.getOrDefault("mobile", "").matches("\\d*")) {
                return map2("resCode", "-1");
            }
        }
        for (Map<String, String> guardian : guardians) {
            String mobile = guardian.getOrDefault("mobile", "");
            if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
                return map2("resCode", "-999");
            }
        }
        for (Map<String, String> guardian : guardians) {
            for (Map<String, String> saved : pupil.guardians) {
                if (saved.get("level").equals(guardian.get("level"))) {
                    saved.put("mobile", guardian.getOrDefault("mobile", ""));
                    saved.put("isSos", guardian.getOrDefault("isSos", "0"));
                    saved.put("isReceive", guardian.getOrDefault("isReceive", "0"));
                }
            }
        }
        return map2("resCode", "00000");
    }

    private Object timers(String name, Map<String, String> p, Pupil pupil) {
        if (name.equals("remove.do")) {
            if (!pupil.timers.removeIf(timer -> timer.get("id").equals(p.get("timingId")))) {
                return error("记录不存在");
            }
            return ok();
        }
        Map<String, String> timer = null;
        if (name.equals("add.do")) {
            timer = map("id", String.valueOf(pupil.nextTimerId++));
            pupil.timers.add(timer);
        } else {
            for (Map<String, String> saved : pupil.timers) {
                if (saved.get("id").equals(p.get("id"))) {
                    timer = saved;
                }
            }
            if (timer == null) {
                return error("记录不存在");
            }
        }
        timer.put("beginTime", p.getOrDefault("beginTime", ""));
        timer.put("isEveryDay", p.getOrDefault("isEveryDay", "0"));
        timer.put("beginDate", p.getOrDefault("beginDate", ""));
        timer.put("guardianId", p.getOrDefault("guardians", ""));
        return ok();
    }

    static Map<String, Object> ok() {
        return map2("resCode", "00000");
    }

    static Map<String, Object> error(String message) {
        return map2("resCode", "10001", "resMessage", message);
    }

    static Map<String, String> map(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    static Map<String, Object> map2(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    static Map<String, String> parse(String text) {
        Map<String, String> params = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return params;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        int port = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080));
        System.out.println("[backend] listening on http://127.0.0.1:" + port
                + "  (account 13907550001 / 123456)");
    }
}
