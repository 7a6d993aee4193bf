/*
 * Stand-in for the app's own backend, pay area: balances, red packets (private "3", lucky group "4",
 * normal group "5", advertising "0" random / "1" equal, grabbed by passphrase), transfers ("2"),
 * expiry refunds, packet details and the paid/received records. The Alipay endpoints only keep the
 * books the app expects (auth string, bound account, recharge orders): Alipay is a billing service
 * that never pays here, so nothing credits money except grabbing a packet someone paid for.
 */
package backend;

import backend.Accounts.User;
import backend.BackendServer.Req;
import backend.BackendServer.Route;
import backend.BackendServer.Upload;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.BackendServer.PAGE_SIZE;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

final class Wallet {

    /** The text RedPacketPublishActivity (R.string.text_no_balance) and TransferAccountsActivity compare. */
    static final String NO_BALANCE = "余额不足,请充值";
    static final long DAY = 24 * 3600 * 1000L;

    static final class Packet {
        String rid, coupon, sender, fid, gid, type, txt, url, urlapp, pic, times;
        BigDecimal total;
        int count;
        long start, end;
        boolean refunded;
        final List<Long> shares = new ArrayList<>();
        final List<Grab> grabs = new ArrayList<>();

        boolean isAd() {
            return type.equals("0") || type.equals("1");
        }

        Grab grabOf(String uid) {
            for (Grab g : grabs) if (g.uid.equals(uid)) return g;
            return null;
        }
    }

    static final class Grab {
        String uid, time;
        BigDecimal amount;
        Packet packet;
    }

    private final BackendServer server;
    private final Map<String, Packet> packets = new LinkedHashMap<>();
    private final List<Grab> grabs = new ArrayList<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    private final Random random = new SecureRandom();
    private int nextRid = 1;

    Wallet(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, Route> routes) {
        String p = "pay/pay-service/pay/";
        routes.put("pay/pay-service/payred/payred", this::send);
        routes.put(p + "getpay", this::grab);
        routes.put(p + "getred", this::detail);
        routes.put(p + "getredstate", this::detail);
        routes.put(p + "getpaycount", this::passphraseState);
        routes.put(p + "getmepayred", this::paidRecords);
        routes.put(p + "getmered", this::receivedRecords);
        routes.put(p + "getpublicred", this::packetGrabs);
        routes.put(p + "Login_app1", r -> authInfo());
        routes.put(p + "Login_app2", this::alipayLogin);
        routes.put(p + "as_alipay", this::bindAlipay);
        routes.put(p + "del_alipay", this::unbindAlipay);
        routes.put(p + "get_sign", this::rechargeOrder);
    }

    int recordCount(String uid) {
        int n = 0;
        for (Packet k : packets.values()) if (k.sender.equals(uid)) n++;
        for (Grab g : grabs) if (g.uid.equals(uid)) n++;
        return n;
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    // ---------------------------------------------------------------- splitting

    /** Random shares of at least one cent each ("double average"), summing exactly to the total. */
    static List<Long> luckySplit(long cents, int n, Random random) {
        List<Long> out = new ArrayList<>();
        long left = cents;
        for (int i = n; i > 1; i--) {
            long hi = Math.max(1, Math.min(left / i * 2 - 1, left - (i - 1)));
            long v = 1 + (long) (random.nextDouble() * hi);
            v = Math.min(v, hi);
            out.add(v);
            left -= v;
        }
        out.add(left);
        return out;
    }

    /** Equal shares; the cents that do not divide go one each to the first shares. */
    static List<Long> equalSplit(long cents, int n) {
        List<Long> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(cents / n + (i < cents % n ? 1 : 0));
        return out;
    }

    // ---------------------------------------------------------------- time

    private static long parseTime(String s, long fallback, boolean endOfDay) {
        if (s == null || s.trim().isEmpty()) return fallback;
        for (String f : new String[]{"yyyy-M-d H:m:s", "yyyy-M-d", "yyyy年M月d日"}) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f);
                fmt.setLenient(false);
                long t = fmt.parse(s.trim()).getTime();
                return endOfDay && !f.contains("H") ? t + DAY - 1000 : t;
            } catch (ParseException ignored) {
            }
        }
        return fallback;
    }

    /** Packets past their end with shares left give the rest back to the sender. */
    private void refundExpired() {
        long now = System.currentTimeMillis();
        for (Packet k : packets.values()) {
            if (k.refunded || now <= k.end || k.shares.isEmpty()) continue;
            long left = 0;
            for (long s : k.shares) left += s;
            k.shares.clear();
            k.refunded = true;
            User u = server.accounts.user(k.sender);
            u.balance = u.balance.add(BigDecimal.valueOf(left, 2));
        }
    }

    // ---------------------------------------------------------------- red packets and transfers

    private Object send(Req r) {
        User me = server.accounts.caller(r, "uid");
        String type = r.need("p_type");
        if (!type.matches("[0-5]")) throw fail("红包类型错误");
        BigDecimal amount;
        int count;
        try {
            amount = new BigDecimal(r.need("tmoney"));
            count = type.equals("2") || type.equals("3") ? 1 : Integer.parseInt(r.need("tnum"));
        } catch (NumberFormatException e) {
            throw fail("金额或个数格式错误");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2 || amount.compareTo(BigDecimal.valueOf(1000000)) > 0) {
            throw fail("金额格式错误");
        }
        if (count < 1 || count > 100) throw fail("红包个数应为1-100个");
        // A normal group packet gives tmoney to each; every other kind splits the total tmoney.
        long cents = amount.movePointRight(2).longValueExact() * (type.equals("5") ? count : 1);
        if (cents < count) throw fail("单个红包金额不能低于0.01元");
        Packet k = new Packet();
        k.type = type;
        k.fid = r.opt("fid");
        k.gid = r.opt("gid");
        if (type.equals("2") || type.equals("3")) {
            User to = server.accounts.user(k.fid);
            if (to.id.equals(me.id)) throw fail("不能发给自己");
        } else if (type.equals("4") || type.equals("5")) {
            if (!server.social.inGroup(k.gid, me.id)) throw fail("你不在该群聊中");
        }
        BigDecimal total = BigDecimal.valueOf(cents, 2);
        if (me.balance.compareTo(total) < 0) throw fail(NO_BALANCE);
        me.balance = me.balance.subtract(total);
        long now = System.currentTimeMillis();
        k.rid = String.valueOf(nextRid++);
        k.coupon = r.opt("coupon").isEmpty() ? "c" + k.rid : r.opt("coupon");
        k.sender = me.id;
        k.txt = r.opt("txt");
        k.url = r.opt("url");
        k.urlapp = r.opt("urlapp");
        Upload pic = r.file("mFile");
        k.pic = pic == null ? "" : server.store(pic);
        k.total = total;
        k.count = count;
        k.start = k.isAd() ? parseTime(r.opt("starttime"), now, false) : now;
        k.end = Math.max(parseTime(r.opt("endtime"), now + DAY, true), k.isAd() ? k.start : now);
        k.times = BackendServer.time(now);
        k.shares.addAll(type.equals("4") || type.equals("0") ? luckySplit(cents, count, random) : equalSplit(cents, count));
        packets.put(k.rid, k);
        return packetView(k);
    }

    private Map<String, Object> packetView(Packet k) {
        return obj("rid", k.rid, "coupon", k.coupon, "prize_msg", k.coupon, "money", k.total.toPlainString(),
                "count", String.valueOf(k.count), "p_type", k.type, "uid", k.sender, "txt", k.txt, "pic", k.pic,
                "url", k.url, "urlapp", k.urlapp, "times", k.times, "start_time", BackendServer.time(k.start),
                "end_time", BackendServer.time(k.end));
    }

    /** The advertising packet a passphrase opens now: the newest running one the user has not grabbed. */
    private Packet byPassphrase(String phrase, String uid) {
        long now = System.currentTimeMillis();
        Packet best = null;
        for (Packet k : packets.values()) {
            if (!k.isAd() || !k.coupon.equals(phrase) || now < k.start || k.refunded) continue;
            if (best == null || (k.grabOf(uid) == null && !k.shares.isEmpty())) best = k;
        }
        return best;
    }

    /** Grabs a packet (fid = sender and gid "0" in a private chat, fid "0" and the group in a group,
     *  both "0" for a passphrase) or collects a transfer; the share is credited to the grabber. */
    private Object grab(Req r) {
        User me = server.accounts.caller(r, "uid");
        refundExpired();
        String fid = r.opt("fid"), gid = r.opt("gid"), coupon = r.need("prize_msg");
        Packet k = null;
        if ("0".equals(fid) && "0".equals(gid)) {
            k = byPassphrase(coupon, me.id);
        } else {
            for (Packet x : packets.values()) {
                if (!x.isAd() && x.coupon.equals(coupon) && ("0".equals(fid) || x.sender.equals(fid))
                        && ("0".equals(gid) || x.gid.equals(gid))) k = x;
            }
        }
        if (k == null) throw fail("红包不存在");
        if ((k.type.equals("2") || k.type.equals("3")) && !k.fid.equals(me.id)) throw fail("该红包不是发给你的");
        if ((k.type.equals("4") || k.type.equals("5")) && !server.social.inGroup(k.gid, me.id)) throw fail("你不在该群聊中");
        if (k.grabOf(me.id) != null) throw fail("你已经领取过该红包");
        if (k.refunded || System.currentTimeMillis() > k.end) throw fail("红包已过期");
        if (k.shares.isEmpty()) throw fail("红包已被抢完");
        Grab g = new Grab();
        g.uid = me.id;
        g.amount = BigDecimal.valueOf(k.shares.remove(0), 2);
        g.time = BackendServer.now();
        g.packet = k;
        k.grabs.add(g);
        grabs.add(g);
        me.balance = me.balance.add(g.amount);
        Map<String, Object> m = packetView(k);
        m.put("money", g.amount.toPlainString());
        m.put("mon", g.amount.toPlainString());
        m.put("times", g.time);
        m.put("alipay", me.aliAccount);
        return m;
    }

    private Packet find(Req r) {
        Packet k = packets.get(r.opt("rid"));
        if (k == null) for (Packet x : packets.values()) if (x.coupon.equals(r.opt("prize_msg"))) k = x;
        if (k == null) throw fail("红包不存在");
        return k;
    }

    /** RedEnvelopesModel of a packet: fstate 0 waiting, 1 all taken, 2 expired and refunded; state "1.0"
     *  once the caller has grabbed it; all = who got how much. */
    private Object detail(Req r) {
        User me = server.accounts.caller(r, "uid");
        refundExpired();
        Packet k = find(r);
        boolean party = k.isAd() || k.sender.equals(me.id) || k.fid.equals(me.id) || server.social.inGroup(k.gid, me.id);
        if (!party) throw fail("无权查看该红包");
        List<Object> all = new ArrayList<>();
        for (Grab g : k.grabs) {
            User u = server.accounts.user(g.uid);
            all.add(obj("fid", u.id, "name_nick", u.name, "hard_pic", u.hardpic, "mon", g.amount.toPlainString(), "times", g.time));
        }
        Grab mine = k.grabOf(me.id);
        String fstate = k.grabs.size() == k.count ? "1" : k.refunded ? "2" : "0";
        return obj("fstate", fstate, "redstate", k.shares.isEmpty() ? "0" : "1", "state", mine != null ? "1.0" : "0.0",
                "count", String.valueOf(k.grabs.size()), "getmonkey", mine == null ? "0" : mine.amount.toPlainString(),
                "prize_msg", k.coupon, "pic_url", k.pic, "all", all);
    }

    /** What a passphrase opens: redstate "1" and the shares left while an advertising packet runs. */
    private Object passphraseState(Req r) {
        refundExpired();
        Packet k = byPassphrase(r.need("prize_msg"), r.opt("uid"));
        boolean running = k != null && !k.refunded && System.currentTimeMillis() <= k.end;
        return obj("redstate", running ? "1" : "0", "count", running ? String.valueOf(k.shares.size()) : "0",
                "pic_url", k == null ? "" : k.pic, "prize_msg", r.opt("prize_msg"));
    }

    private Object paidRecords(Req r) {
        User me = server.accounts.caller(r, "uid");
        refundExpired();
        List<Object> list = new ArrayList<>();
        List<Packet> all = new ArrayList<>(packets.values());
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).sender.equals(me.id)) list.add(packetView(all.get(i)));
        return page(list, r.page(), PAGE_SIZE);
    }

    private Object receivedRecords(Req r) {
        User me = server.accounts.caller(r, "uid");
        List<Object> list = new ArrayList<>();
        for (int i = grabs.size() - 1; i >= 0; i--) {
            Grab g = grabs.get(i);
            if (!g.uid.equals(me.id)) continue;
            Map<String, Object> m = packetView(g.packet);
            m.put("mon", g.amount.toPlainString());
            m.put("money", g.amount.toPlainString());
            m.put("times", g.time);
            list.add(m);
        }
        return page(list, r.page(), PAGE_SIZE);
    }

    /** For the sender: how many grabbed (count) and who got how much (pay), paged. */
    private Object packetGrabs(Req r) {
        User me = server.accounts.caller(r, "uid");
        Packet k = packets.get(r.need("rid"));
        if (k == null || !k.sender.equals(me.id)) throw fail("红包不存在");
        List<Object> pay = new ArrayList<>();
        for (Grab g : k.grabs) {
            User u = server.accounts.user(g.uid);
            pay.add(obj("uid", u.id, "alipay", u.aliName.isEmpty() ? u.name : u.aliName, "mon", g.amount.toPlainString(), "time", g.time));
        }
        return obj("count", String.valueOf(k.grabs.size()), "pay", page(pay, r.page(), PAGE_SIZE));
    }

    // ---------------------------------------------------------------- Alipay bookkeeping (never pays)

    private String authInfo() {
        // Unlike a real Alipay auth string, this one has no app_id, pid, sign_type or sign.
        return "apiname=com.alipay.account.auth&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
                + "&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id="
                + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    /** One-click login with a bound Alipay account; id "0" tells the app to register first. */
    private Object alipayLogin(Req r) {
        String alipay = r.need("alipay");
        for (User u : server.accounts.users.values()) if (u.aliAccount.equals(alipay)) return server.accounts.session(u);
        return obj("id", "0", "name", "", "hardpic", "", "phone", "", "im_token", "", "token", "");
    }

    private Object bindAlipay(Req r) {
        User me = server.accounts.caller(r, "uid");
        me.aliAccount = r.need("alipay");
        me.aliName = r.opt("auth_code").isEmpty() ? me.aliAccount : r.opt("auth_code");
        return obj("ali_name", me.aliName, "avatar", me.aliAvatar);
    }

    private Object unbindAlipay(Req r) {
        User me = server.accounts.caller(r, "uid");
        if (me.aliAccount.isEmpty()) throw fail("尚未绑定支付宝");
        me.aliAccount = me.aliName = me.aliAvatar = "";
        return null;
    }

    /** A recharge order for the Alipay SDK; it stays unpaid, so the balance does not change. */
    private Object rechargeOrder(Req r) {
        User me = server.accounts.caller(r, "uid");
        BigDecimal price;
        try {
            price = new BigDecimal(r.need("price"));
        } catch (NumberFormatException e) {
            throw fail("金额格式错误");
        }
        if (price.signum() <= 0) throw fail("金额格式错误");
        String orderNo = "R" + System.currentTimeMillis() + (orders.size() + 1);
        orders.add(obj("out_trade_no", orderNo, "uid", me.id, "price", price.toPlainString(), "paid", false));
        // Alipay's app-pay order string needs sign_type, sign, timestamp and version as well, and
        // this one has none of them.
        String info = "app_id=niuniu&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + orderNo
                + "\",\"total_amount\":\"" + price.toPlainString() + "\",\"subject\":\"" + r.opt("subject")
                + "\",\"body\":\"" + r.opt("body") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        return obj("body", info);
    }
}
