/*
 * Builds the user-search list from a query, recent-search channels and search results. Model
 * building and diffing both run on Epoxy's async background handler, not the main thread. Search
 * results take precedence when present. Otherwise recent channels are shown through their
 * conversation member. If both are null or empty, a single empty-state row appears. Every row
 * receives the query for matching and, on click, reports a Member built from that user.
 */
package com.lannotix.chat.ui.adapters

import com.lannotix.chat.getConversationMember
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.User
import com.lannotix.chat.model.members.Member
import com.lannotix.chat.ui.epoxy.ItemEmptyUserSearch_
import com.lannotix.chat.ui.epoxy.ItemSearchUser_
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.Typed3EpoxyController

class UserSearchController(
    private val adapterCallbacks: AdapterCallbacks
) : Typed3EpoxyController<String, List<GroupChannel>?, List<User>?>(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    interface AdapterCallbacks {
        fun onUserClicked(member: Member)
    }

    override fun buildModels(
        matchingQuery: String,
        recentSearch: List<GroupChannel>?,
        searchResult: List<User>?
    ) {
        // Example: empty results with null recents gives only the empty row and returns. Empty
        // results with two recents skip this return and reach the else branch below.
        if (searchResult.isNullOrEmpty()) {
            if (recentSearch.isNullOrEmpty()) {
                ItemEmptyUserSearch_()
                    .id("empty-user-list-result")
                    .addTo(this)
                return
            }
        }
        if (!searchResult.isNullOrEmpty()) {
            searchResult.forEach {
                // Users without an ID are skipped. The ID is both the Epoxy ID, which must be
                // unique per build, and the first two Member arguments. A null nickname or profile
                // URL becomes empty text.
                it.userId?.let { userId ->
                    val member = Member(userId, userId, it.nickname ?: "", it.profileUrl ?: "")
                    ItemSearchUser_()
                        .id(userId)
                        .user(member)
                        .matchingQuery(matchingQuery)
                        .onUserClicked { _ ->
                            adapterCallbacks.onUserClicked(member)
                        }
                        .addTo(this)
                }
            }
        } else {
            if (!recentSearch.isNullOrEmpty()) {
                recentSearch.forEach {
                    // A channel with no conversation member, or whose member has no user ID, adds
                    // no row.
                    val member = it.getConversationMember()
                    member?.let {
                        it.userId?.let { userId ->
                            val memberAsUser = Member(
                                userId,
                                userId,
                                member.nickname ?: "",
                                member.profileUrl ?: ""
                            )
                            ItemSearchUser_()
                                .id(userId)
                                .user(memberAsUser)
                                .matchingQuery(matchingQuery)
                                .onUserClicked { _ ->
                                    adapterCallbacks.onUserClicked(member = memberAsUser)
                                }
                                .addTo(this)
                        }
                    }
                }
            }
        }
    }
}
