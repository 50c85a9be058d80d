/*
 * Renders one member search result as an Epoxy row. bind hands the member and a click handler to
 * the generated data binding, then sets the name view's text itself so that the first
 * case-insensitive occurrence of matchingQuery shows in the purple color resource. The click
 * handler calls onUserClicked with the bound member.
 */
package com.lannotix.chat.ui.epoxy

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemSearchUserBinding
import com.lannotix.chat.model.members.Member
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ItemSearchUser : EpoxyModelWithHolder<ItemSearchUser.ViewHolder>() {

    @EpoxyAttribute
    lateinit var user: Member

    @EpoxyAttribute
    lateinit var matchingQuery: String

    @EpoxyAttribute
    lateinit var onUserClicked: ((Member) -> Unit)

    override fun bind(holder: ViewHolder) {
        // When the holder yields no binding, nothing is bound or styled.
        holder.binding?.let { binding ->
            binding.setUser(user)
            binding.setOnUserClicked { onUserClicked(user) }
            binding.root.apply {
                // A null name becomes an empty string, so a non-empty query finds no match and the
                // text stays empty.
                user.name.orEmpty().let { name ->
                    val foreground =
                        SpannableString(name)
                    // Highlight the first case-insensitive match of the query
                    val start = name.indexOf(
                        matchingQuery,
                        ignoreCase = true
                    )
                    binding.nameView.text = if (start != -1) {
                        // Example: the name "Alexandra" and the query "XAN" give start 2 and end
                        // 5, so characters 2 to 4 are tinted.
                        val end = start + matchingQuery.length
                        foreground.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple)),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        foreground
                    } else {
                        name
                    }
                }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_search_user

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: ItemSearchUserBinding? by bindRoot()
    }
}
