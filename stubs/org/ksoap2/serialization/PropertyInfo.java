// Stand-in for org.ksoap2.serialization.PropertyInfo: one named parameter of a request, or one
// named child of a parsed reply element.
package org.ksoap2.serialization;

public class PropertyInfo {
  String name;
  Object value;
  Object type;

  public void setName(String name) {
    this.name = name;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  /** The app passes String.class; every value is written as xsd:string whatever the type. */
  public void setType(Object type) {
    this.type = type;
  }
}
