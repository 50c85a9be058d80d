/*
 * Describes one banner by a numeric id, a modified value, a link URL and an image URL, kept as
 * plain fields with accessors.
 */
package com.lannotix.model;

import java.io.Serializable;

public class BannerModel implements Serializable {

	/**
	 * An unset id reads as 0, the int default.
	 */
	int id;
	String modified;
	String url;
	String imageUrl;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getModified() {
		return modified;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
