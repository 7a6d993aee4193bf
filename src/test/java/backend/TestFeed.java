package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test-only view of the backend stand-in's feed: the content reports it has recorded (no route lists them). */
public final class TestFeed {

    private TestFeed() {
    }

    public static List<Map<String, Object>> reports(BackendServer server) {
        synchronized (server) {
            return new ArrayList<>(server.feed.reports);
        }
    }
}
