/*
 * A name and value pair, set once by the constructor and read through its getters or public
 * fields.
 */
package com.bradanor.meditation.httprequest;

/**
 * One form value sent to the server.
 */
public class WebServiceValuesDTO {
    public String name;
    public String value;

    public WebServiceValuesDTO(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
