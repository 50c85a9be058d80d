/*
 * Maps a JSON object with four link lists (aboutUs, partnersProduct, travelInformation and
 * productsServices) onto typed lists through Gson, with plain accessors and a debug toString.
 */
package com.lannotix.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductLinksItem {
	@SerializedName("aboutUs")
	private List<AboutUsItem> aboutUs;

	@SerializedName("partnersProduct")
	private List<PartnersProductItem> partnersProduct;

	@SerializedName("travelInformation")
	private List<TravelInformationItem> travelInformation;

	@SerializedName("productsServices")
	private List<ProductsServicesItem> productsServices;

	public void setAboutUs(List<AboutUsItem> aboutUs){
		this.aboutUs = aboutUs;
	}

	public List<AboutUsItem> getAboutUs(){
		return aboutUs;
	}

	public void setPartnersProduct(List<PartnersProductItem> partnersProduct){
		this.partnersProduct = partnersProduct;
	}

	public List<PartnersProductItem> getPartnersProduct(){
		return partnersProduct;
	}

	public void setTravelInformation(List<TravelInformationItem> travelInformation){
		this.travelInformation = travelInformation;
	}

	public List<TravelInformationItem> getTravelInformation(){
		return travelInformation;
	}

	public void setProductsServices(List<ProductsServicesItem> productsServices){
		this.productsServices = productsServices;
	}

	public List<ProductsServicesItem> getProductsServices(){
		return productsServices;
	}

	/**
	 * Prints each list through its own toString, so a null list shows as null and element text
	 * depends on each item type.
	 */
	@Override
 	public String toString(){
		return 
			"ProductLinksItem{" + 
			"aboutUs = '" + aboutUs + '\'' + 
			",partnersProduct = '" + partnersProduct + '\'' + 
			",travelInformation = '" + travelInformation + '\'' + 
			",productsServices = '" + productsServices + '\'' + 
			"}";
		}
}
