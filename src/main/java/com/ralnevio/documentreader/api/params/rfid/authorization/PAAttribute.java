package com.ralnevio.documentreader.api.params.rfid.authorization;

/**
 * Additional params for PA.
 */
@SuppressWarnings("unused")
public class PAAttribute {

    /**
     * Takes the attribute type and value as plain strings.
     */
    public PAAttribute(String type, String value) {
    }
}
