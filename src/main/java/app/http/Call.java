/*
 * Holds one HttpRequest reference, read and replaced through a plain getter and setter.
 */
package app.http;

public class Call {

  private HttpRequest request;

  public HttpRequest getRequest() {
    return request;
  }

  public void setRequest(HttpRequest request) {
    this.request = request;
  }
}
