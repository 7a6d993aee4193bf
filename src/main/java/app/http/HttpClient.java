/*
 * Sends HTTP requests on a shared background thread pool and reports each outcome through
 * HttpCallback. enqueue records the request as the newest one for its URL, then a pool thread runs
 * execute. execute opens and configures the connection through openConnection, which also writes
 * any POST body, then reads the reply. A callback from a request that a later enqueue to the same
 * URL has replaced is dropped by isLatest; pendingRequests is the state shared between callers and
 * pool threads, guarded by locking on the map itself.
 */
package app.http;

import android.text.TextUtils;

import io.rong.common.RLog;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import util.RtcLog;

/**
 * HttpClient 请求类
 */
public class HttpClient {

  private static final String LOG_TAG = "HttpClient";
  private static final int DEFAULT_TIMEOUT = 30000;
  /**
   * Connect timeout in milliseconds, read by each openConnection call, so a change affects only
   * connections opened afterwards.
   */
  public static int connectTimeout = DEFAULT_TIMEOUT;
  private static volatile HttpClient instance = null;
  private ExecutorService executor = null;
  /**
   * Maps each URL to a set holding only the most recently enqueued request for it; every access
   * locks on this map.
   */
  private Map<String, Set<HttpRequest>> pendingRequests;

  private HttpClient() {
    this.pendingRequests = new HashMap<>();
  }

  /**
   * The volatile field plus the second null check under the class lock keep two racing threads
   * from each creating an instance.
   */
  public static HttpClient getInstance() {
    if (instance == null) {
      synchronized (HttpClient.class) {
        if (instance == null) {
          instance = new HttpClient();
        }
      }
    }
    return instance;
  }

  /**
   * 异步请求接口
   *
   * @param request  请求封装请求对象
   * @param callback 请求接口回调
   */
  public void enqueue(final HttpRequest request, final HttpCallback callback) {
    // Replaces whatever was recorded for this URL with this request: enqueueing A and then B for
    // one URL leaves the set as {B}, so A's isLatest check fails when it finishes and only B's
    // results reach its callback.
    synchronized (pendingRequests) {
      Set<HttpRequest> set = pendingRequests.get(request.getUrl());

      if (set == null) {
        set = new LinkedHashSet<>();
      } else {
        set.clear();
      }

      set.add(request);
      pendingRequests.put(request.getUrl(), set);
    }

    getExecutor().execute(new Runnable() {
      public void run() {
        execute(request, new HttpCallback() {
          @Override
          public void onSuccess(String response) {
            if (isLatest(request)) {
              callback.onSuccess(response);
            }
          }

          @Override
          public void onErrorCode(int code) {
            if (isLatest(request)) {
              callback.onErrorCode(code);
            }
          }

          @Override
          public void onException(IOException exception) {
            if (isLatest(request)) {
              callback.onException(exception);
            }
          }
        });
      }
    });
  }

  private boolean isLatest(HttpRequest request) {
    synchronized (pendingRequests) {
      Set<HttpRequest> set = pendingRequests.get(request.getUrl());
      // HttpRequest does not override equals, so contains matches this exact object, not another
      // request for the same URL.
      return set != null && set.contains(request);
    }
  }

  /**
   * Calls onSuccess with the body for status 200, onErrorCode for any other status and onException
   * for an IOException; the connection is disconnected in every case.
   */
  private void execute(HttpRequest request, HttpCallback callback) {
    HttpURLConnection connection = null;
    try {
      connection = openConnection(request);
      connection.connect();

      int code = connection.getResponseCode();
      if (code == 200) {
        InputStream inputStream = connection.getInputStream();
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        try {
          String line;
          StringBuilder resultBuilder = new StringBuilder();
            // readLine strips line terminators, so a multi-line body arrives with its lines joined
            // with no separator.
            while ((line = bufferedReader.readLine()) != null) {
                resultBuilder.append(line);
            }
          String response = resultBuilder.toString();
          callback.onSuccess(response);
        } finally {
          closeQuietly(inputStream);
          closeQuietly(inputStreamReader);
          closeQuietly(bufferedReader);
        }

      } else {
        // the error stream is null when the response carries no body
        InputStream errorStream = connection.getErrorStream();
        byte[] err = new byte[errorStream != null ? errorStream.available() : 0];
        new String(err, "utf-8");
        closeQuietly(errorStream);
        callback.onErrorCode(code);
      }

    } catch (IOException e) {
      RtcLog.error(LOG_TAG, "exception :" + e);
      callback.onException(e);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }


  /**
   * The cached pool is created on first enqueue and reuses idle threads for later requests.
   */
  private ExecutorService getExecutor() {
    if (executor == null) {
      synchronized (HttpClient.class) {
        if (executor == null) {
          executor = Executors.newCachedThreadPool();
        }
      }
    }
    return executor;
  }

  private void closeQuietly(Closeable closeable) throws IOException {
    if (closeable != null) {
      closeable.close();
    }
  }

  private HttpURLConnection openConnection(HttpRequest request) throws IOException {
    HttpURLConnection connection;

    if (request.getUrl().toLowerCase().startsWith("https")) {
      RLog.i(LOG_TAG, "https for navi: " + request.getUrl());
      URL url = new URL(request.getUrl());
      // default certificate and host name verification
      HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();

      connection = httpsURLConnection;

    } else {
      URL url = new URL(request.getUrl());
      connection = (HttpURLConnection) url.openConnection();

    }

    connection.setRequestMethod(request.getMethod());
    connection.setConnectTimeout(connectTimeout);
    connection.setReadTimeout(DEFAULT_TIMEOUT);
    connection.setUseCaches(false);
    String authority = getHostWithPort(request.getUrl());
    if (!TextUtils.isEmpty(authority)) {
      connection.setRequestProperty("Host", authority);
    }
    // 设置Header部分
    if (request.getHeaders() != null && request.getHeaders().getHeaders() != null) {
      // Caller headers are set after Host, so a caller-supplied Host replaces the computed one.
      for (String key : request.getHeaders().getHeaders().keySet()) {
        connection.setRequestProperty(key, request.getHeaders().getHeaders().get(key));
      }
    }

    // Set after the caller's headers, so these values replace any Accept or Content-Type the
    // caller gave.
    connection.setRequestProperty("Accept", "application/json;charset=UTF-8");
    connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
    connection.setDoInput(true);
    // The POST body is written here; getOutputStream already opens the connection, so execute's
    // later connect call adds nothing. A POST without a body throws NullPointerException, which is
    // not an IOException and so reaches no callback.
    if (TextUtils.equals(request.getMethod(), RequestMethod.METHOD_POST)) {
      connection.setDoOutput(true);
      if (request.getBody() == null) {
        throw new NullPointerException("Request.body == null");
      }

      //Output to the connection, the parameters passed to the server.
      OutputStream out = connection.getOutputStream();
      PrintWriter writer = new PrintWriter(out);
      writer.write(request.getBody());
      writer.flush();
    }

    return connection;
  }

  /**
   * Returns null for an unparsable URL, which the isEmpty check in openConnection treats as no
   * Host header.
   */
  private static String getHostWithPort(String url) {
    URL u = null;
    String host = null;
    try {
      u = new URL(url);
      host = u.getHost();
      int port = u.getPort();
      if (port != -1 && u.getDefaultPort() != u.getPort())
        host = host + ":" + port;
    } catch (MalformedURLException e) {
      RLog.e(LOG_TAG, "MalformedURLException ", e);
    }
    return host;
  }

  public interface HttpCallback {
    void onSuccess(String response);

    void onErrorCode(int code);

    void onException(IOException exception);
  }

}
