/*
 * Chained setters change and return the same builder, and build hands the four strings to Weight
 * by position in the order bold, medium, regular, semiBold; any setter left uncalled leaves its
 * field null.
 */
package com.lannotix.chat.models

public class WeightBuilder {
  private var _bold: String? = null
  private var _medium: String? = null
  private var _regular: String? = null
  private var _semiBold: String? = null

  public fun bold(bold: String?) : WeightBuilder {
    this._bold = bold
    return this
  }

  public fun medium(medium: String?) : WeightBuilder {
    this._medium = medium
    return this
  }

  public fun regular(regular: String?) : WeightBuilder {
    this._regular = regular
    return this
  }

  public fun semiBold(semiBold: String?) : WeightBuilder {
    this._semiBold = semiBold
    return this
  }

  public fun build() : Weight {
    return Weight(_bold, _medium, _regular, _semiBold)
  }

  public companion object {
    @JvmStatic
    fun builder(): WeightBuilder = WeightBuilder()
  }
}
