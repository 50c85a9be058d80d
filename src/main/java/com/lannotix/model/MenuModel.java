/*
 * Gson-mapped menu response holding a list of product link items under "productLinks".
 */
package com.lannotix.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuModel {

    @SerializedName("productLinks")
    private List<ProductLinksItem> productLinks;

    public void setProductLinks(List<ProductLinksItem> productLinks) {
        this.productLinks = productLinks;
    }

    public List<ProductLinksItem> getProductLinks() {
        return productLinks;
    }

    @Override
    public String toString() {
        // The output starts "MenuModel{," and then shows the list's own toString in quotes.
        return
                "MenuModel{" +
                        ",productLinks = '" + productLinks + '\'' +
                        "}";
    }
}
