// Stand-in for org.ksoap2.serialization.SoapPrimitive: a reply element that held text only.
// toString gives that text exactly as received.
package org.ksoap2.serialization;

public class SoapPrimitive {
  private final String text;

  SoapPrimitive(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }
}
