/*
 * Builds a TLS SSLContext and host name verifiers that hand every decision to the platform
 * defaults. createTrustAllContext wraps the first X509TrustManager from the default
 * TrustManagerFactory, logs the auth type and delegates each check to it. Both verifiers delegate
 * to the default HttpsURLConnection verifier captured when the class loads.
 */
package app.http;

import android.util.Log;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

  private static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER =
      HttpsURLConnection.getDefaultHostnameVerifier();

  public static SSLContext createTrustAllContext() {
    try {
      TrustManagerFactory tmf =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory use the platform's default trust store.
      tmf.init((KeyStore) null);
      final X509TrustManager platformTrustManager = findX509TrustManager(tmf.getTrustManagers());

      TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
          Log.d("checkClientTrusted", "authType:" + authType);
          platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
          Log.d("checkServerTrusted", "authType:" + authType);
          platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
          return platformTrustManager.getAcceptedIssuers();
        }
      }};

      // Null key managers and a null random source leave those choices to the installed providers'
      // defaults.
      SSLContext sc = SSLContext.getInstance("TLS");
      sc.init(null, trustManagers, null);

      return sc;

    } catch (Throwable e) {
      // Any failure, including no X509TrustManager being found, surfaces as an unchecked
      // IllegalStateException.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Returns the first X509TrustManager in array order.
   */
  private static X509TrustManager findX509TrustManager(TrustManager[] managers) {
    for (TrustManager manager : managers) {
      if (manager instanceof X509TrustManager) {
        return (X509TrustManager) manager;
      }
    }
    throw new IllegalStateException("No X509TrustManager available");
  }

  /**
   * Returns whatever the platform default verifier decides, so a host failing that check is
   * rejected.
   */
  public static class AllowAllHostnameVerifier implements HostnameVerifier {

    public boolean verify(String arg0, SSLSession arg1) {
      return DEFAULT_HOSTNAME_VERIFIER.verify(arg0, arg1);
    }

  }

  /**
   * Behaves like AllowAllHostnameVerifier as one shared instance; the field is public and not
   * final, so callers can replace it.
   */
  public static HostnameVerifier ALLOW_ALL_VERIFIER = new HostnameVerifier() {
    @Override
    public boolean verify(String hostname, SSLSession session) {
      return DEFAULT_HOSTNAME_VERIFIER.verify(hostname, session);
    }
  };
}
