// Stand-in for org.ksoap2.serialization.SoapSerializationEnvelope: writes the request the way
// ksoap2 does for SOAP 1.1 and reads the reply into SoapObject / SoapPrimitive trees:
// an element with child elements -> SoapObject "anyType" (children by local name, whitespace
// between them ignored, other text between them an error); text only -> SoapPrimitive;
// empty -> empty SoapObject "anyType"; xsi:nil / xsi:null "true" -> null.
// A soap Fault in the reply makes readResponse throw an IOException with the fault text.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
  private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
  private static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
  private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
  private static final String XSD = "http://www.w3.org/2001/XMLSchema";

  /** true: parameters inherit the method element's namespace, as a .NET service expects. */
  public boolean dotNet;

  private SoapObject bodyOut;
  private SoapObject bodyIn;

  public SoapSerializationEnvelope(int version) {
    super(version);
  }

  public void setOutputSoapObject(SoapObject soapObject) {
    bodyOut = soapObject;
  }

  /**
   * The single child of the reply's first Body element (the xResult element); null when it has
   * none, a Vector of them when it has several. Can be called any number of times.
   */
  public Object getResponse() {
    if (bodyIn == null || bodyIn.getPropertyCount() == 0) {
      return null;
    }
    if (bodyIn.getPropertyCount() == 1) {
      return bodyIn.getProperty(0);
    }
    Vector<Object> all = new Vector<>();
    for (int i = 0; i < bodyIn.getPropertyCount(); i++) {
      all.add(bodyIn.getProperty(i));
    }
    return all;
  }

  @Override
  public String writeRequest() {
    StringBuilder xml = new StringBuilder();
    xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
        .append("\" xmlns:c=\"").append(ENC).append("\" xmlns:v=\"").append(ENV).append("\">")
        .append("<v:Header /><v:Body>");
    if (bodyOut != null) {
      String tag = dotNet ? bodyOut.name : "n0:" + bodyOut.name;
      String ns = dotNet ? " xmlns=\"" : " xmlns:n0=\"";
      xml.append('<').append(tag).append(ns).append(escape(bodyOut.namespace))
          .append("\" id=\"o0\" c:root=\"1\">");
      for (PropertyInfo property : bodyOut.properties) {
        xml.append('<').append(property.name);
        if (property.value == null) {
          xml.append(" i:null=\"true\" />");
        } else {
          xml.append(" i:type=\"d:string\">").append(escape(String.valueOf(property.value)))
              .append("</").append(property.name).append('>');
        }
      }
      xml.append("</").append(tag).append('>');
    }
    return xml.append("</v:Body></v:Envelope>").toString();
  }

  @Override
  public void readResponse(InputStream in) throws IOException {
    bodyIn = null;
    Document document;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setCoalescing(true);
      DocumentBuilder builder = factory.newDocumentBuilder();
      document = builder.parse(in);
    } catch (Exception e) {
      throw new IOException("Reply is not XML: " + e.getMessage(), e);
    }
    Element body = firstChild(document.getDocumentElement(), "Body");
    Element first = body == null ? null : firstChild(body, null);
    if (first == null) {
      throw new IOException("Reply has no SOAP Body element");
    }
    if ("Fault".equals(localName(first))) {
      Element faultString = firstChild(first, "faultstring");
      throw new IOException("SOAP Fault: "
          + (faultString == null ? first.getTextContent() : faultString.getTextContent()));
    }
    SoapObject top = new SoapObject(first.getNamespaceURI(), localName(first));
    for (Element child : childElements(first)) {
      top.addProperty(named(child));
    }
    bodyIn = top;
  }

  private static PropertyInfo named(Element element) {
    PropertyInfo property = new PropertyInfo();
    property.setName(localName(element));
    property.setValue(read(element));
    return property;
  }

  private static Object read(Element element) {
    if ("true".equals(element.getAttributeNS(XSI, "nil"))
        || "true".equals(element.getAttributeNS(XSI, "null"))) {
      return null;
    }
    List<Element> children = childElements(element);
    StringBuilder text = new StringBuilder();
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
        text.append(n.getNodeValue());
      }
    }
    if (children.isEmpty()) {
      if (text.length() > 0) {
        return new SoapPrimitive(text.toString());
      }
      return new SoapObject(element.getNamespaceURI(), "anyType");
    }
    if (!text.toString().trim().isEmpty()) {
      throw new RuntimeException("Mixed content in element " + localName(element));
    }
    SoapObject object = new SoapObject(element.getNamespaceURI(), "anyType");
    for (Element child : children) {
      object.addProperty(named(child));
    }
    return object;
  }

  private static List<Element> childElements(Element parent) {
    List<Element> list = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        list.add((Element) n);
      }
    }
    return list;
  }

  /** The first child element, or the first with that local name when name is not null. */
  private static Element firstChild(Element parent, String name) {
    if (parent == null) {
      return null;
    }
    for (Element child : childElements(parent)) {
      if (name == null || name.equals(localName(child))) {
        return child;
      }
    }
    return null;
  }

  private static String localName(Element element) {
    return element.getLocalName() != null ? element.getLocalName() : element.getTagName();
  }

  private static String escape(String text) {
    StringBuilder out = new StringBuilder(text.length());
    for (char ch : text.toCharArray()) {
      switch (ch) {
        case '&': out.append("&amp;"); break;
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '"': out.append("&quot;"); break;
        case '\r': out.append("&#13;"); break;
        default: out.append(ch);
      }
    }
    return out.toString();
  }
}
