// Stand-in server part (not the app): the online visitor register, SocietyOnlineWebService.asmx.
// Keeps visitors in memory per society and year (societynamexx, yearxx), with ids it assigns
// (1, 2, ... per society and year), and serves the society's properties from a plain file of
// WING,FLATNUMBER lines (properties.txt). Replies are tables, Result -> NewDataSet -> Table ->
// columns, as g_visitor_online walks them; no rows means "nothing" to the app.
//   getvisitorsn                 -> ID of each visitor, oldest first
//   fillproperty                 -> PROP: each wing once, in file order
//   fillpropertynumber           -> PROPNO: each flat number once, in file order
//   fillpropertynumberasperwing  -> PROPNO of the wing given as third parameter (any name)
//   ShowAsPerIdVisitor           -> the visitor ID as one row of ten columns (or no row)
//   InsertIntovisitor            -> stores a visitor; STATUS "Visitor saved, ID n"
//   SaveExitVisitor              -> sets the exit time to doj; STATUS "Exit saved, ID n"
//   DeleteVisitor                -> removes the visitor; STATUS "Visitor deleted, ID n"
// An unknown ID gives STATUS "No visitor with ID x"; an unknown method a SOAP fault.
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class VisitorRegister {
  static final String NAMESPACE = "https://www.service.example/";
  /** The system property naming the properties file; the default is DEFAULT_PROPERTIES. */
  static final String PROPERTIES_PROPERTY = "standin.properties";
  static final String DEFAULT_PROPERTIES = "stubs/standin/properties.txt";

  /** The columns of ShowAsPerIdVisitor, in the order the app reads them (cells 0..9). */
  static final List<String> VISITOR_COLUMNS = List.of("PROP", "PROPNO", "VISITORNAME_DAY",
      "VISITORAADHAR_ADDRESS", "EMAIL", "VISITORPHONE_PHONE", "REMARK", "ADDRESS",
      "ENTRYTIME_DOJ", "LEAVINGTIME_DOL");

  private static final class Book {
    int lastId;
    final Map<Integer, Visitor> visitors = new LinkedHashMap<>();
  }

  private static final class Visitor {
    final List<String> columns = new ArrayList<>();
    String ownerName;
    String regNo;
    String img;
  }

  private final List<String[]> properties;
  private final Map<String, Book> books = new HashMap<>();

  VisitorRegister(List<String[]> properties) {
    this.properties = properties;
  }

  /** The WING,FLATNUMBER lines of the file named by standin.properties, or of the default. */
  static List<String[]> readProperties() throws IOException {
    Path file = Path.of(System.getProperty(PROPERTIES_PROPERTY, DEFAULT_PROPERTIES));
    List<String[]> list = new ArrayList<>();
    for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) {
        continue;
      }
      String[] parts = line.split(",", 2);
      if (parts.length != 2) {
        throw new IOException(file + ": not WING,FLATNUMBER: " + line);
      }
      list.add(new String[] {parts[0].trim(), parts[1].trim()});
    }
    return list;
  }

  synchronized String answer(SoapCall call) {
    Book book = books.computeIfAbsent(call.param("societynamexx") + "\n" + call.param("yearxx"),
        k -> new Book());
    switch (call.method) {
      case "getvisitorsn": {
        List<List<String>> rows = new ArrayList<>();
        for (Integer id : book.visitors.keySet()) {
          rows.add(List.of(String.valueOf(id)));
        }
        return table(call, List.of("ID"), rows);
      }
      case "fillproperty":
        return table(call, List.of("PROP"), distinct(null, 0));
      case "fillpropertynumber":
        return table(call, List.of("PROPNO"), distinct(null, 1));
      case "fillpropertynumberasperwing":
        // the app sends the wing under whatever name its field holds: take the third value
        return table(call, List.of("PROPNO"), distinct(call.at(2), 1));
      case "ShowAsPerIdVisitor": {
        Visitor visitor = book.visitors.get(id(call.param("ID")));
        List<List<String>> rows = new ArrayList<>();
        if (visitor != null) {
          rows.add(visitor.columns);
        }
        return table(call, VISITOR_COLUMNS, rows);
      }
      case "InsertIntovisitor": {
        Visitor visitor = new Visitor();
        visitor.columns.add(call.param("PROP"));
        visitor.columns.add(call.param("PROPNO"));
        visitor.columns.add(call.param("VISITORNAME_DAY"));
        visitor.columns.add(call.param("VISITORAADHAR_ADDRESS"));
        visitor.columns.add(""); // email: the app never sends one
        visitor.columns.add(call.param("VISITORPHONE_PHONE"));
        visitor.columns.add(call.param("REMARK"));
        visitor.columns.add(""); // address: the app never sends one
        visitor.columns.add(call.param("ENTRYTIME_DOJ"));
        visitor.columns.add(call.param("LEAVINGTIME_DOL"));
        visitor.ownerName = call.param("OWNERNAME");
        visitor.regNo = call.param("OWNWEREGNUMBER_REGNO");
        visitor.img = call.param("Img");
        int id = ++book.lastId;
        book.visitors.put(id, visitor);
        return status(call, "Visitor saved, ID " + id);
      }
      case "SaveExitVisitor": {
        Integer id = id(call.param("ID"));
        Visitor visitor = book.visitors.get(id);
        if (visitor == null) {
          return status(call, "No visitor with ID " + call.param("ID"));
        }
        visitor.columns.set(9, call.param("doj"));
        return status(call, "Exit saved, ID " + id);
      }
      case "DeleteVisitor": {
        Integer id = id(call.param("ID"));
        if (book.visitors.remove(id) == null) {
          return status(call, "No visitor with ID " + call.param("ID"));
        }
        return status(call, "Visitor deleted, ID " + id);
      }
      default:
        throw new IllegalArgumentException("Unknown web method " + call.method);
    }
  }

  /** Column `column` (0 wing, 1 flat) of the properties of that wing (all when null), once each. */
  private List<List<String>> distinct(String wing, int column) {
    Set<String> seen = new LinkedHashSet<>();
    for (String[] property : properties) {
      if (wing == null || property[0].equals(wing)) {
        seen.add(property[column]);
      }
    }
    List<List<String>> rows = new ArrayList<>();
    for (String value : seen) {
      rows.add(List.of(value));
    }
    return rows;
  }

  private static Integer id(String text) {
    try {
      return Integer.valueOf(text.trim());
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private static String table(SoapCall call, List<String> columns, List<List<String>> rows) {
    return SoapCall.tableReply(NAMESPACE, call.method, columns, rows);
  }

  private static String status(SoapCall call, String text) {
    return SoapCall.tableReply(NAMESPACE, call.method, List.of("STATUS"), List.of(List.of(text)));
  }
}
