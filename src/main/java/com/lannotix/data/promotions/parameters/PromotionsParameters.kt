/*
 * Holds the language code that a promotions request is made with.
 */
package com.lannotix.data.promotions.parameters

class PromotionsParameters(val languageCode: String)
