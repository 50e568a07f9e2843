/*
 * Contract for deciding whether a given class passes a check.
 */
package com.company.product.direct.util.clazz;

public abstract class ClassFilter {

    public abstract Boolean isValidClass(Class clazz);

}
