/*
 * Stand-in for the app's own backend, accounts area: users, SMS codes (logged the way an SMS gateway
 * would deliver them), sessions, login and registration, password reset, profile, the device (MAC)
 * record and the version check. The IM token comes from the IM stand-in (InMemoryIMServer).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Route;
import backend.BackendServer.Upload;

import io.rong.imlib.InMemoryIMServer;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;

final class Accounts {

    /** The text LoginPresent compares with R.string.text_error. */
    static final String LOGIN_ERROR = "账号或密码错误";
    static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    static final long CODE_TTL = 10 * 60 * 1000L;

    static final class User {
        final String id, phone;
        String name, hardpic = "", backpic = "", salt, pwdHash;
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        String aliAccount = "", aliName = "", aliAvatar = "";

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private final BackendServer server;
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> sessionOf = new HashMap<>();
    final List<Map<String, Object>> devices = new ArrayList<>();
    /** The version the update check offers; the same as the app's versionName unless a test sets a newer one. */
    String version = System.getProperty("niuniu.backend.app_version", "1.0"), versionUrl = "", versionText = "";
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10001;

    Accounts(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, Route> routes) {
        routes.put("user/user-service/red/message", this::sendCode);
        routes.put("user/user-service/login/sign3", this::signUp);
        routes.put("user/user-service/login/login", this::login);
        routes.put("user/user-service/login/dlogin", this::loginByCode);
        routes.put("user/user-service/login/reforget", this::resetPassword);
        routes.put("user/user-service/login/getme", r -> info(caller(r, "uid")));
        routes.put("user/user-service/login/setme", this::updateProfile);
        routes.put("utils/utils-service/red/mac/ip", this::device);
        routes.put("utils/utils-service/red/update/version", r -> obj("version", version, "text", versionText, "url", versionUrl));
    }

    // ---------------------------------------------------------------- lookups used by every area

    /** The user a request acts for: the session token's user if a token header came, else the uid field. */
    User caller(Req r, String key) {
        String id = r.opt(key);
        if (r.token != null && !r.token.isEmpty()) {
            String sid = sessions.get(r.token);
            if (sid == null || (!id.isEmpty() && !id.equals(sid))) throw expired();
            return users.get(sid);
        }
        if (id.isEmpty()) throw fail("请先登录");
        User u = users.get(id);
        if (u == null) throw expired();
        return u;
    }

    User user(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    User byPhone(String phone) {
        return byPhone.get(phone);
    }

    private static ApiError expired() {
        return new ApiError("1006", "登录已失效，请重新登录");
    }

    String lastCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    // ---------------------------------------------------------------- SMS codes and sessions

    private Object sendCode(Req r) {
        String phone = r.opt("mobile").isEmpty() ? r.opt("phone") : r.opt("mobile");
        checkPhone(phone);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.err.println("SMS to " + phone + ": code " + code);
        return null;
    }

    private void useCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code)) throw fail("验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_TTL) {
            codes.remove(phone);
            throw fail("验证码已过期，请重新获取");
        }
        codes.remove(phone);
    }

    private static void checkPhone(String phone) {
        if (!PHONE.matcher(phone).matches()) throw fail("请输入正确的手机号");
    }

    /** A new session for the user; the previous one (another device) is no longer valid. */
    Map<String, Object> session(User u) {
        String old = sessionOf.remove(u.id);
        if (old != null) sessions.remove(old);
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = hex(b);
        sessions.put(token, u.id);
        sessionOf.put(u.id, token);
        return imModel(u, token, InMemoryIMServer.issueToken(u.id));
    }

    static Map<String, Object> imModel(User u, String token, String imToken) {
        return obj("id", u.id, "name", u.name, "hardpic", u.hardpic, "phone", u.phone, "im_token", imToken, "token", token);
    }

    // ---------------------------------------------------------------- account endpoints

    private Object signUp(Req r) {
        String phone = r.need("phone"), pwd = r.need("pwd"), code = r.need("code");
        checkPhone(phone);
        if (byPhone.containsKey(phone)) throw fail("该手机号已注册");
        useCode(phone, code);
        User u = new User(String.valueOf(nextId++), phone);
        u.name = "用户" + phone.substring(phone.length() - 4);
        setPassword(u, pwd);
        if (!r.opt("alipay").isEmpty()) {
            u.aliAccount = r.opt("alipay");
            u.aliName = r.opt("alipay");
        }
        users.put(u.id, u);
        byPhone.put(phone, u);
        return session(u);
    }

    private Object login(Req r) {
        User u = byPhone.get(r.opt("phone"));
        if (u == null || !hash(u.salt, r.opt("pwd")).equals(u.pwdHash)) throw fail(LOGIN_ERROR);
        return session(u);
    }

    private Object loginByCode(Req r) {
        String phone = r.need("phone");
        User u = byPhone.get(phone);
        if (u == null) throw fail("该手机号未注册");
        useCode(phone, r.need("code"));
        return session(u);
    }

    private Object resetPassword(Req r) {
        String phone = r.need("phone"), pwd = r.need("pwd");
        User u = byPhone.get(phone);
        if (u == null) throw fail("该手机号未注册");
        useCode(phone, r.need("code"));
        setPassword(u, pwd);
        String old = sessionOf.remove(u.id);
        if (old != null) sessions.remove(old);
        return null;
    }

    private Object updateProfile(Req r) {
        // Empty fields are left as they are (the app sends "" for what it does not change).
        User u = caller(r, "uid");
        Upload back = r.file("backpic"), head = r.file("hardpic");
        if (back != null) u.backpic = server.store(back);
        if (head != null) u.hardpic = server.store(head);
        if (!r.opt("name").isEmpty()) u.name = r.opt("name");
        // PersonInfoPresent takes the answer as the new avatar URL on the photo path.
        return head != null ? u.hardpic : back != null ? u.backpic : u.name;
    }

    private Object device(Req r) {
        String mac = r.opt("mac");
        if (mac.isEmpty() || mac.equals("02:00:00:00:00:00")) {
            byte[] b = new byte[6];
            random.nextBytes(b);
            b[0] = (byte) ((b[0] & 0xfc) | 0x02);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", x & 0xff));
            mac = sb.toString();
        }
        devices.add(obj("ip", r.opt("ip"), "mac", mac, "note", r.opt("note"), "time", BackendServer.now()));
        return mac;
    }

    /** BaseInfoModel of a user as MineFragment reads it (counts are strings). */
    Map<String, Object> info(User u) {
        return obj("uid", u.id, "fid", u.id, "name", u.name, "netname", u.name, "nick", u.name, "phone", u.phone,
                "hardpic", u.hardpic, "pic", u.hardpic, "backpic", u.backpic, "balance", u.balance.toPlainString(),
                "ali_name", u.aliName, "avatar", u.aliAvatar,
                "blogcount", String.valueOf(server.feed.blogCount(u.id)),
                "circlecount", String.valueOf(server.feed.postCount(u.id)),
                "paycount", String.valueOf(server.wallet.recordCount(u.id)));
    }

    // ---------------------------------------------------------------- passwords

    private void setPassword(User u, String pwd) {
        byte[] s = new byte[8];
        random.nextBytes(s);
        u.salt = hex(s);
        u.pwdHash = hash(u.salt, pwd);
    }

    private static String hash(String salt, String pwd) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return hex(md.digest((salt + ":" + pwd).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }
}
