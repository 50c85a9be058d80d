package com.lannotix.model;

/**
 * One entry of the menu's "partnersProduct" product links (ProductLinksItem). Nothing in the app reads an
 * entry's fields, so none are mapped.
 */
public class PartnersProductItem {
}
