/*
 * Holds a popular destination's name, a price as text, and lists of text content and image
 * creatives, each list starting empty. The nested Content and Creative classes offer only getters,
 * so their values can be set only by assigning their public fields directly or reflectively.
 */
package com.lannotix.model;

import com.google.gson.annotations.Expose;
import java.util.ArrayList;
import java.util.List;

public class PopularDestinationModel {

	String destination;
	String price;
	List<Content> content = new ArrayList<>();
	List<Creative> creative = new ArrayList<>();

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public List<Content> getContent() {
		return content;
	}

	public void setContent(List<Content> content) {
		this.content = content;
	}

	public List<Creative> getCreative() {
		return creative;
	}

	public void setCreative(List<Creative> creative) {
		this.creative = creative;
	}

	public static class Content {

		@Expose
		public String text;

		public String getText() {
			return text;
		}
	}

	public static class Creative {

		@Expose
		public String imageURL;

		public String getImageURL() {
			return imageURL;
		}
	}
}
