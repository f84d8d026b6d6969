// Stand-in for org.ksoap2.serialization.SoapObject: a request method with its parameters, or a
// parsed reply element with its children (SoapObject, SoapPrimitive or null), in document order.
// toString follows ksoap2's format, name{prop=value; }, so an empty element prints anyType{}.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
  final String namespace;
  final String name;
  final List<PropertyInfo> properties = new ArrayList<>();

  public SoapObject(String namespace, String name) {
    this.namespace = namespace;
    this.name = name;
  }

  public SoapObject addProperty(PropertyInfo propertyInfo) {
    properties.add(propertyInfo);
    return this;
  }

  /** Throws IndexOutOfBoundsException past the last property, as the app's walk relies on. */
  public Object getProperty(int index) {
    return properties.get(index).value;
  }

  public int getPropertyCount() {
    return properties.size();
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder(name).append('{');
    for (PropertyInfo property : properties) {
      text.append(property.name).append('=').append(property.value).append("; ");
    }
    return text.append('}').toString();
  }
}
