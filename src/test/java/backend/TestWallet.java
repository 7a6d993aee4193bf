package backend;

import java.math.BigDecimal;

/**
 * Test-only money for the backend stand-in: recharges go through Alipay, which never pays here, so
 * a test that sends red packets or transfers puts a balance on the sender's account with this.
 */
public final class TestWallet {

    private TestWallet() {
    }

    public static void deposit(BackendServer server, String userId, String amount) {
        synchronized (server) {
            Accounts.User u = server.accounts.user(userId);
            u.balance = u.balance.add(new BigDecimal(amount)).setScale(2);
        }
    }
}
