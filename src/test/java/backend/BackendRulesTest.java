package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules of the backend stand-in that the account and red-packet jobs rest on. */
public class BackendRulesTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * kv alternates keys and values and needs an even length; only values are URL-encoded, and the
     * first pair gets no leading &, so ("a","1","b","x y") becomes a=1&b=x+y.
     */
    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(form.length() > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // getInputStream throws on an HTTP error status, so each route used here must answer with
        // a success code; the body is read to the end of the stream before parsing.
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        return new JsonParser().parse(new String(body.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private String register(String phone) throws Exception {
        post("user/user-service/red/message", "mobile", phone);
        // lastCode is read after the code request, so sign-up uses the code just sent; the
        // returned id is data.id.
        JsonObject r = post("user/user-service/login/sign3", "phone", phone, "pwd", "pw", "code", server.lastCode(phone));
        return r.getAsJsonObject("data").get("id").getAsString();
    }

    @Test
    public void luckySharesAreAtLeastOneCentAndSumToTheTotal() {
        Random random = new Random(7);
        // The fixed seed makes the 500 runs repeatable. cents starts at n, so every split can give
        // each of the n shares at least one cent: for n = 3, cents ranges from 3 to 100002.
        for (int run = 0; run < 500; run++) {
            int n = 1 + random.nextInt(100);
            long cents = n + random.nextInt(100000);
            List<Long> shares = Wallet.luckySplit(cents, n, random);
            long sum = 0;
            for (long s : shares) {
                assertTrue(s >= 1);
                sum += s;
            }
            assertEquals(n, shares.size());
            assertEquals(cents, sum);
        }
    }

    @Test
    public void registerNeedsTheLastCodeSentToThatPhoneAndUsesItOnce() throws Exception {
        post("user/user-service/red/message", "mobile", "13800000001");
        String first = server.lastCode("13800000001");
        post("user/user-service/red/message", "mobile", "13800000001");
        String code = server.lastCode("13800000001");
        // Two requests can draw the same code, so the older code's rejection is checked only when
        // it differs from the latest.
        if (!first.equals(code)) {
            assertEquals("验证码错误", post("user/user-service/login/sign3", "phone", "13800000001", "pwd", "pw", "code", first).get("message").getAsString());
        }
        assertEquals("1", post("user/user-service/login/sign3", "phone", "13800000001", "pwd", "pw", "code", code).get("state").getAsString());
        // The code that just signed up is refused for the code login, which shows it is used up.
        assertEquals("验证码错误", post("user/user-service/login/dlogin", "phone", "13800000001", "code", code).get("message").getAsString());
        assertEquals(Accounts.LOGIN_ERROR, post("user/user-service/login/login", "phone", "13800000001", "pwd", "wrong").get("message").getAsString());
    }

    @Test
    public void packetNeedsTheBalanceAndMovesMoneyOnlyToItsTarget() throws Exception {
        String a = register("13800000001"), b = register("13800000002"), c = register("13800000003");
        // User a sends one packet of 5 aimed at b; the same array is posted twice, before and
        // after a has money.
        String[] send = {"coupon", "u_id1", "fid", b, "gid", b, "p_type", "3", "tmoney", "5", "tnum", "1", "uid", a};
        assertEquals(Wallet.NO_BALANCE, post("pay/pay-service/payred/payred", send).get("message").getAsString());
        TestWallet.deposit(server, a, "8");
        assertEquals(BackendServer.OK, post("pay/pay-service/payred/payred", send).get("message").getAsString());
        // c is not the packet's target and gets state 0; b then gets the whole 5.00.
        assertEquals("0", post("pay/pay-service/pay/getpay", "fid", a, "gid", "0", "prize_msg", "u_id1", "uid", c).get("state").getAsString());
        assertEquals("5.00", post("pay/pay-service/pay/getpay", "fid", a, "gid", "0", "prize_msg", "u_id1", "uid", b)
                .getAsJsonObject("data").get("money").getAsString());
        // a had 8 and sent 5, leaving 3.00; b holds the 5.00 it received.
        assertEquals("3.00", server.accounts.user(a).balance.toPlainString());
        assertEquals("5.00", server.accounts.user(b).balance.toPlainString());
    }
}
