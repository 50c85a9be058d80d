/*
 * Holds one relationship entry as six strings, key, type, code, name, value and description, each
 * null until set. No field is checked against another, so two entries can share a code. Nothing
 * here overrides equals, so instances compare by identity.
 */
package com.lannotix.model;

import java.io.Serializable;

public class RelationshipModel implements Serializable {

	String key;
	String type;
	String code;
	String name;
	String value;
	String description;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
