// Stand-in for org.ksoap2.transport.HttpTransportSE: SOAP 1.1 over HTTP with HttpURLConnection.
// POSTs the envelope's request with Content-Type text/xml;charset=utf-8 and a SOAPAction header,
// and hands the reply (also an HTTP 500 one, which carries SOAP faults) to the envelope.
// Setting: the system property soap.server (for example http://127.0.0.1:8089), when set,
// replaces the scheme://host[:port] part of the URL, so the app's fixed service URLs reach a
// stand-in on this machine. Without it the URL is used as given.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.ksoap2.SoapEnvelope;

public class HttpTransportSE {
  /** The system property naming the server that replaces every URL's scheme, host and port. */
  public static final String SERVER_PROPERTY = "soap.server";

  private static final int TIMEOUT_MS = 20000;

  private final String url;

  public HttpTransportSE(String url) {
    this.url = url;
  }

  public void call(String soapAction, SoapEnvelope envelope) throws IOException {
    byte[] request = envelope.writeRequest().getBytes(StandardCharsets.UTF_8);
    HttpURLConnection connection = (HttpURLConnection) new URL(target(url)).openConnection();
    try {
      connection.setConnectTimeout(TIMEOUT_MS);
      connection.setReadTimeout(TIMEOUT_MS);
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
      connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
      connection.setFixedLengthStreamingMode(request.length);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(request);
      }
      int status = connection.getResponseCode();
      InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
      if (in == null) {
        throw new IOException("HTTP " + status + " with no body from " + connection.getURL());
      }
      try (InputStream reply = in) {
        envelope.readResponse(reply);
      } catch (IOException e) {
        String message = String.valueOf(e.getMessage());
        if (status != HttpURLConnection.HTTP_OK && !message.startsWith("SOAP Fault")) {
          throw new IOException("HTTP " + status + ": " + message, e);
        }
        throw e;
      }
    } finally {
      connection.disconnect();
    }
  }

  /** The URL with its scheme://host[:port] replaced by the soap.server setting, when set. */
  static String target(String url) {
    String server = System.getProperty(SERVER_PROPERTY);
    if (server == null || server.trim().isEmpty()) {
      return url;
    }
    server = server.trim();
    while (server.endsWith("/")) {
      server = server.substring(0, server.length() - 1);
    }
    URI given = URI.create(url);
    String rest = given.getRawPath() == null ? "" : given.getRawPath();
    if (given.getRawQuery() != null) {
      rest += "?" + given.getRawQuery();
    }
    return server + rest;
  }
}
