/*
 * Shows product cards in a two-column RecyclerView grid. Setup installs a GridLayoutManager and a
 * default ProductCardsViewAdapter, then adds left and right item spacing read from XML attributes.
 * setCardList reorders non-ride items into adjacent pairs before passing the list to the adapter,
 * while setList passes it unchanged. Every list, listener and animation call casts the current
 * adapter to ProductCardsViewAdapter, so it breaks if the adapter is replaced with another type.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.ProductCardsViewAdapter
import com.lannotix.phoenix.adapters.ProductCardsViewListener
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.SpacesItemDecoration

class ProductCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    init {
        tag = "ProductCardsView"

        layoutManager = GridLayoutManager(context, 2)
        adapter = ProductCardsViewAdapter()

        var ta: TypedArray? = null

        // An exception while reading attributes or adding spacing goes to
        // Phoenix.exceptionListener if one is set and is otherwise dropped. Either way, finally
        // recycles the TypedArray and refreshes the view.
        try {
            ta = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_ProductsView,
                0,
                0
            )

            val leftSpacing =
                ta.getDimension(R.styleable.phoenix_ProductsView_productCardLeftSpacing, convertDpToPixel(4f))
            // Both spacings fall back to 4dp when the attribute is not set.
            val rightSpacing =
                ta.getDimension(R.styleable.phoenix_ProductsView_productCardRightSpacing, convertDpToPixel(4f))

            setItemSpacing(leftSpacing.toInt(),
                rightSpacing.toInt())

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        }
        finally {
            ta?.recycle()
            @Suppress("LeakingThis")
            refreshView()
        }

    }

    /**
     * Reorders the list in place and returns the same instance, so the caller's list changes too.
     * Non-ride items are paired, and a second one separated from the first by rides is swapped
     * next to it. For example, [A, R, B] becomes [A, B, R]. An empty list, or one with no non-ride
     * items, comes back unchanged.
     */
    private fun elementInCorrectOrder(productList: ArrayList<ProductsData>) : ArrayList<ProductsData>{
        var first: Boolean= false
        // pos is an unpaired non-ride index, and pos2 is the first ride after it, which is always
        // pos + 1.
        var pos :Int = -1
        var pos2 :Int = -1
        for (i in 0 until productList.size){
            if (productList[i].type != RIDE){
                if (!first){
                    first=true
                    pos=i
                }
                else if(pos2!=-1){
                    // The second non-ride moves to pos + 1 and the ride moves to index i. All
                    // state then resets for the next pair.
                    swap(productList,pos2,i)
                    first=false
                    pos=-1
                    pos2=-1
                }
                else {
                    first=false
                    pos=-1
                }
            }else if(first && pos2 == -1){
                pos2=i
            }
        }
        // A leftover non-ride trades places with the last element, so [A, R, R] becomes [R, R, A].
        if (pos!=-1){
            swap(productList,pos,productList.lastIndex)
        }
        return productList
    }
    //generic method for swapping two elements in a list
    private fun <T> swap(list: ArrayList<T>, index1: Int, index2: Int) {
        val temp = list[index1]
        list[index1] = list[index2]
        list[index2] = temp
    }

    fun setCardList(list: ArrayList<ProductsData>) {
        val cardList = elementInCorrectOrder(list)
        (adapter as ProductCardsViewAdapter).setList(cardList)
    }

    /**
     * Each call adds another decoration instead of replacing the one added in init, so spacing
     * stacks.
     */
    fun setItemSpacing(leftSpacing: Int, rightSpacing: Int) {
        addItemDecoration(SpacesItemDecoration(leftSpacing, rightSpacing))
    }

    fun setList(list: ArrayList<ProductsData>) {
        (adapter as ProductCardsViewAdapter).setList(list)
    }

    fun setListener(listener: ProductCardsViewListener) {
        (adapter as ProductCardsViewAdapter).setListener(listener)
    }

    /**
     * Animates cards from the first partly visible to the last fully visible position. Either
     * finder returns -1 when nothing qualifies, and then nothing plays.
     */
    fun shouldPlayAnimationOnVisibility() {
        val layoutManager = layoutManager as GridLayoutManager?
        val firstCompletelyVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition()
        val lastCompletelyVisibleItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition()

        val notFirstItem = firstCompletelyVisibleItemPosition != -1
        val notLastItem = lastCompletelyVisibleItemPosition != -1

        if (notFirstItem && notLastItem) {
            for (i in firstCompletelyVisibleItemPosition!!..lastCompletelyVisibleItemPosition!!) {
                // A position with no laid-out holder, or with a holder of another type, gives null
                // and is skipped.
                val viewHolder = findViewHolderForAdapterPosition(i) as? ProductCardsViewAdapter.ProductCardViewHolder
                viewHolder?.playCardAnimation(i)
            }
        }
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            adapter: ProductCardsViewAdapter,
            items: ArrayList<ProductsData>,
            listener: ProductCardsViewListener
        ) {
            // factory runs once and there is no update block, so later changes to items or
            // listener never reach the view.
            AndroidView(
                factory = {
                    ProductCardsView(it).apply {
                        // The supplied adapter replaces the default one before setCardList runs,
                        // so the reordered items go to it.
                        this.adapter = adapter
                        setCardList(items)
                        adapter.setListener(listener)
                    }
                },
                modifier = modifier
            )
        }
    }
}
