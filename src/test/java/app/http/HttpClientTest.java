package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HttpClientTest {

    private HttpServer server;
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private final CountDownLatch firstArrived = new CountDownLatch(1);
    private final CountDownLatch releaseFirst = new CountDownLatch(1);

    private final HttpClient.HttpCallback callback = new HttpClient.HttpCallback() {
        @Override
        public void onSuccess(String response) {
            answers.add(response);
        }

        @Override
        public void onErrorCode(int code) {
            answers.add("error " + code);
        }

        @Override
        public void onException(IOException exception) {
            answers.add("exception " + exception);
        }
    };

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ok", exchange -> answer(exchange, 200, "{\"ok\":true}"));
        server.createContext("/broken", exchange -> answer(exchange, 500, "{\"error\":\"broken\"}"));
        // answers with the request's number; the first waits until the test lets it go
        server.createContext("/slow", exchange -> {
            String seq = exchange.getRequestHeaders().getFirst("X-Seq");
            if (seq.equals("1")) {
                firstArrived.countDown();
                try {
                    releaseFirst.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            answer(exchange, 200, seq);
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    private void waitForAnswers(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (answers.size() < count && System.currentTimeMillis() < end) Thread.sleep(10);
    }

    @Test
    public void okAndServerErrorReachTheirCallbacks() throws Exception {
        HttpClient.getInstance().enqueue(new HttpRequest.RequestBuilder().setUrl(url("/ok")).build(), callback);
        waitForAnswers(1);
        HttpClient.getInstance().enqueue(new HttpRequest.RequestBuilder().setUrl(url("/broken")).build(), callback);
        waitForAnswers(2);
        assertEquals(java.util.Arrays.asList("{\"ok\":true}", "error 500"), answers);
    }

    @Test
    public void aNewerRequestToTheSameUrlCancelsTheOlderOnesDelivery() throws Exception {
        HttpClient.getInstance().enqueue(new HttpRequest.RequestBuilder().setUrl(url("/slow")).setHeader("X-Seq", "1").build(), callback);
        assertTrue(firstArrived.await(5, TimeUnit.SECONDS));
        HttpClient.getInstance().enqueue(new HttpRequest.RequestBuilder().setUrl(url("/slow")).setHeader("X-Seq", "2").build(), callback);
        releaseFirst.countDown();
        waitForAnswers(1);
        // the server answers the first before it reads the second
        assertEquals(Collections.singletonList("2"), answers);
    }
}
