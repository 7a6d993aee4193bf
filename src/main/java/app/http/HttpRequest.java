/*
 * Holds the URL, method, headers, body and enabled flag of one HTTP request for HttpClient to
 * send. Requests are made through RequestBuilder, which starts from GET and an empty HeaderMap.
 */
package app.http;

/**
 * HTTP 请求实体类
 */
public class HttpRequest {

  private String url;

  private String method;

  private HeaderMap headers;

  private String body;

  private boolean enabled = true;

  private Call call;

  public String getUrl() {
    return url;
  }

  public String getMethod() {
    return method;
  }

  public Call getCall() {
    return call;
  }


  public void setCall(Call call) {
    this.call = call;
  }

  public String getBody() {
    return body;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public HeaderMap getHeaders() {
    return headers;
  }

  public static class RequestBuilder {

    private String url;
    private String method;
    private String body;
    private Call call;

    private HeaderMap headers;

    public RequestBuilder() {
      // Without setMethod the request stays GET, so openConnection writes no body for it.
      this.method = RequestMethod.METHOD_GET;
      this.headers = new HeaderMap();

    }

    /**
     * 设置 HTTP 请求 URL
     */
    public RequestBuilder setUrl(String url) {
      // Rejected here because HttpClient calls methods on the URL both when enqueueing and when
      // connecting.
      if (url == null) {
        throw new NullPointerException("url == null");
      }

      this.url = url;
      return this;
    }

    /**
     * 设置 HTTP 请求 Method，默认为 GET
     */
    public RequestBuilder setMethod(String method) {
      this.method = method;
      return this;
    }

    /**
     * 设置 POST 请求内容，并且默认 Content-Type 为 application/json;charset=UTF-8。
     */
    public RequestBuilder setBody(String body) {
      this.body = body;
      return this;
    }

    /**
     * 设置一个 HTTP 请求头
     */
    public RequestBuilder setHeader(String key, String value) {
      this.headers.setHeader(key, value);
      return this;
    }

    /**
     * 添加一个 HTTP 请求头，如果已存在则使用逗号拼接形式添加。
     */
    public RequestBuilder addHeader(String key, String value) {
      this.headers.addHeader(key, value);
      return this;
    }

    /**
     * The request shares this builder's HeaderMap instead of copying it, so headers added to the
     * builder after build also appear in every request it already built.
     */
    public HttpRequest build() {
      HttpRequest request = new HttpRequest();
      request.enabled = true;
      request.url = this.url;
      request.method = this.method;
      request.headers = this.headers;
      request.body = this.body;
      request.call = this.call;
      return request;
    }

  }
}
