// Stand-in servers (not the app): the two SOAP services the app calls, on one local HTTP port.
//   /SocietyAuthority.asmx          the licence authority, which always refuses (LicenceAuthority)
//   /SocietyOnlineWebService.asmx   a small working online visitor register (VisitorRegister)
// Run: java standin.StandIn [port]   (default 8089; the project root as working directory, or
// -Dstandin.properties=<file>), then run the app with -Dsoap.server=http://127.0.0.1:<port>.
// Tests: StandIn server = StandIn.start(0); ... server.url() ...; server.stop();
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

public final class StandIn {
  public static final int DEFAULT_PORT = 8089;

  private final HttpServer server;

  private StandIn(HttpServer server) {
    this.server = server;
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
    StandIn standIn = start(port);
    System.out.println("Stand-in SOAP services at " + standIn.url()
        + " (run the app with -Dsoap.server=" + standIn.url() + ")");
  }

  /**
   * Starts both services on 127.0.0.1:port (0 picks a free port) with an empty visitor register.
   * Throws IOException when the port is taken or the properties file cannot be read.
   */
  public static StandIn start(int port) throws IOException {
    LicenceAuthority authority = new LicenceAuthority();
    VisitorRegister register = new VisitorRegister(VisitorRegister.readProperties());
    HttpServer server =
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/SocietyAuthority.asmx", e -> serve(e, authority::answer));
    server.createContext("/SocietyOnlineWebService.asmx", e -> serve(e, register::answer));
    server.start();
    return new StandIn(server);
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The value for the soap.server setting, for example http://127.0.0.1:8089. */
  public String url() {
    return "http://127.0.0.1:" + port();
  }

  public void stop() {
    server.stop(0);
  }

  private static void serve(HttpExchange exchange, Function<SoapCall, String> service)
      throws IOException {
    int status = 200;
    String reply;
    if (!"POST".equals(exchange.getRequestMethod())) {
      status = 405;
      reply = SoapCall.faultReply("POST a SOAP 1.1 request");
    } else {
      try (InputStream in = exchange.getRequestBody()) {
        reply = service.apply(SoapCall.parse(in.readAllBytes()));
      } catch (RuntimeException e) {
        status = 500;
        reply = SoapCall.faultReply(String.valueOf(e.getMessage()));
      }
    }
    byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
