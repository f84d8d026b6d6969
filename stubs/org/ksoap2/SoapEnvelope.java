// Stand-in for org.ksoap2.SoapEnvelope (ksoap2-android is not on Maven Central): the VER11
// constant the app uses, and the two hooks HttpTransportSE needs to write a request and read a
// reply. Only SOAP 1.1 is supported.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

public abstract class SoapEnvelope {
  /** SOAP 1.1, the value real ksoap2 gives it. */
  public static final int VER11 = 110;

  protected final int version;

  protected SoapEnvelope(int version) {
    this.version = version;
  }

  /** The whole request document, UTF-8 text. Used by the transport; not part of ksoap2's API. */
  public abstract String writeRequest();

  /** Reads a reply document. Used by the transport; not part of ksoap2's API. */
  public abstract void readResponse(InputStream in) throws IOException;
}
