/*
 * Holds four values set once in the constructor, with no setters: two flags that mark the input as
 * a JSON object or a JSON array, a string array and a parameter count. The getters return the
 * fields directly, so getArrayStr hands out the stored array itself and writes to it change this
 * object.
 */
package com.company.product.direct.dto;

public class TemporaryUtilDto {
    private boolean isJsonObjectInput;
    private boolean isJsonArrayInput;
    private String[] arrayStr;
    private int parameterCount;

    public TemporaryUtilDto(boolean isJsonObjectInput, boolean isJsonArrayInput, String[] arrayStr, int parameterCount) {
        this.isJsonObjectInput = isJsonObjectInput;
        this.isJsonArrayInput = isJsonArrayInput;
        this.arrayStr = arrayStr;
        this.parameterCount = parameterCount;
    }

    public boolean isJsonObjectInput() {
        return isJsonObjectInput;
    }

    public boolean isJsonArrayInput() {
        return isJsonArrayInput;
    }

    public String[] getArrayStr() {
        return arrayStr;
    }

    public int getParameterCount() {
        return parameterCount;
    }
}
