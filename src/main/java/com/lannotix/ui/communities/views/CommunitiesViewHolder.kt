/*
 * Holds the nested RecyclerView that CommunitiesView fills with its channel grid.
 */
package com.lannotix.ui.communities.views

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.mobile.R
import com.lannotix.core.utils.KotlinEpoxyHolder

class CommunitiesViewHolder : KotlinEpoxyHolder() {
    val recyclerView by bind<RecyclerView>(R.id.recyclerViewCommunities)
}
