// Stand-in server part (not the app, not ksoap2): one SOAP 1.1 request as the stand-ins read
// it, and the replies they write. The method is the local name of the first element in Body;
// parameters are its child elements, by local name and in order (i:null="true" -> null);
// namespaces, other attributes and the SOAPAction header are ignored.
// Replies have the shape the app's code walks (notes/webservice.md §1.4-1.5): a text Result,
// or Result -> NewDataSet -> Table rows -> one element per column, every column always written,
// an empty value as an empty element, never nil, id or href.
package standin;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class SoapCall {
  private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

  final String method;
  final List<String> names = new ArrayList<>();
  final List<String> values = new ArrayList<>();

  private SoapCall(String method) {
    this.method = method;
  }

  /** Throws IllegalArgumentException on a body that is not a SOAP request. */
  static SoapCall parse(byte[] body) {
    Document document;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setCoalescing(true);
      document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
    } catch (Exception e) {
      throw new IllegalArgumentException("Request is not XML: " + e.getMessage());
    }
    Element soapBody = null;
    for (Element child : children(document.getDocumentElement())) {
      if ("Body".equals(child.getLocalName())) {
        soapBody = child;
      }
    }
    List<Element> inBody = soapBody == null ? List.of() : children(soapBody);
    if (inBody.isEmpty()) {
      throw new IllegalArgumentException("Request has no SOAP Body element");
    }
    Element methodElement = inBody.get(0);
    SoapCall call = new SoapCall(methodElement.getLocalName());
    for (Element parameter : children(methodElement)) {
      call.names.add(parameter.getLocalName());
      boolean isNull = "true".equals(parameter.getAttributeNS(XSI, "null"))
          || "true".equals(parameter.getAttributeNS(XSI, "nil"));
      call.values.add(isNull ? null : parameter.getTextContent());
    }
    return call;
  }

  /** The parameter of that name; "" when it is missing or null. */
  String param(String name) {
    int index = names.indexOf(name);
    return index < 0 ? "" : at(index);
  }

  /** The parameter at that position; "" when there are fewer or it is null. */
  String at(int index) {
    if (index >= values.size() || values.get(index) == null) {
      return "";
    }
    return values.get(index);
  }

  static String textReply(String namespace, String method, String text) {
    return envelope("<" + method + "Response xmlns=\"" + namespace + "\"><" + method + "Result>"
        + escape(text) + "</" + method + "Result></" + method + "Response>");
  }

  /** Result -> NewDataSet -> one Table per row -> one element per column. */
  static String tableReply(String namespace, String method, List<String> columns,
      List<List<String>> rows) {
    StringBuilder xml = new StringBuilder();
    xml.append('<').append(method).append("Response xmlns=\"").append(namespace).append("\"><")
        .append(method).append("Result><NewDataSet xmlns=\"\">");
    for (List<String> row : rows) {
      xml.append("<Table>");
      for (int i = 0; i < columns.size(); i++) {
        String value = i < row.size() && row.get(i) != null ? row.get(i) : "";
        xml.append('<').append(columns.get(i)).append('>').append(escape(value))
            .append("</").append(columns.get(i)).append('>');
      }
      xml.append("</Table>");
    }
    xml.append("</NewDataSet></").append(method).append("Result></").append(method)
        .append("Response>");
    return envelope(xml.toString());
  }

  static String faultReply(String text) {
    return envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
        + escape(text) + "</faultstring></soap:Fault>");
  }

  private static String envelope(String inBody) {
    return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
        + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
        + " xmlns:xsi=\"" + XSI + "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
        + "<soap:Body>" + inBody + "</soap:Body></soap:Envelope>";
  }

  private static List<Element> children(Element parent) {
    List<Element> list = new ArrayList<>();
    if (parent == null) {
      return list;
    }
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        list.add((Element) n);
      }
    }
    return list;
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\r", "&#13;");
  }
}
