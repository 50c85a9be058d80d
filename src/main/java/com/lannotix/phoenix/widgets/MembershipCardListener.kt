/*
 * Adds point-redirection and action click callbacks for a membership card, each given a possibly
 * null card Model, to tile click handling.
 */
package com.lannotix.phoenix.widgets

import com.lannotix.phoenix.adapters.TilesAdapterListener
import com.lannotix.phoenix.models.TilesModel

interface MembershipCardListener : TilesAdapterListener {
    fun onPointRedirectionClick(data: MembershipCardView.Model?)

    fun onActionClick(data: MembershipCardView.Model?)

    /**
     * Redeclared without a body, so every implementer must handle tile clicks itself.
     */
    override fun onItemClicked(tilesModel: TilesModel)
}
