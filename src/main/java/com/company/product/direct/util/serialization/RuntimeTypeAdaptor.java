/*
 * Maps a base type to concrete classes using an optional JSON attribute.
 */
package com.company.product.direct.util.serialization;

public interface RuntimeTypeAdaptor {
    Class getBaseType();
    String getTypeAttribute();
    Class getConcreteType(String typeName);
}
