/*
 * Passes a click on a product row to the ProductsViewAdapter's listener together with the row's
 * ProductDataItem. The type code chooses between the item click, share and favourite callbacks,
 * and a null listener turns the click into a no-op.
 */
package app.filter.ui;

import android.view.View;

import com.lannotix.phoenix.adapters.ProductViewListener;
import com.lannotix.phoenix.adapters.ProductsViewAdapter;
import com.lannotix.phoenix.widgets.ProductView;

public final class ProductItemClickListener implements View.OnClickListener {
    /**
     * 0 means item click, 1 means share, and any other value means favourite.
     */
    public final int type;
    public final ProductsViewAdapter adapter;
    public final ProductView.ProductDataItem item;

    /**
     * Holds the item reference given at construction, so a click always reports that item even if
     * the adapter is later given other data.
     */
    public ProductItemClickListener(ProductsViewAdapter productsViewAdapter, ProductView.ProductDataItem productDataItem, int type) {
        this.type = type;
        this.adapter = productsViewAdapter;
        this.item = productDataItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ProductView.ProductDataItem productDataItem = this.item;
        ProductsViewAdapter productsViewAdapter = this.adapter;
        switch (type) {
            case 0:
                int viewType = ProductsViewAdapter.ProductOrderViewHolder.viewType;
                // The listener is read from the adapter on every click rather than cached, and is
                // checked for null first.
                ProductViewListener productViewListener = productsViewAdapter.listener;
                if (productViewListener != null) {
                    productViewListener.onItemClicked(productDataItem);
                    return;
                }
                return;
            case 1:
                int viewType2 = ProductsViewAdapter.ProductOrderViewHolder.viewType;
                ProductViewListener productViewListener2 = productsViewAdapter.listener;
                if (productViewListener2 != null) {
                    productViewListener2.onShareClicked(productDataItem);
                    return;
                }
                return;
            // Every type other than 0 and 1, for example 2, calls onFavClicked.
            default:
                int viewType3 = ProductsViewAdapter.ProductOrderViewHolder.viewType;
                ProductViewListener productViewListener3 = productsViewAdapter.listener;
                if (productViewListener3 != null) {
                    productViewListener3.onFavClicked(productDataItem);
                    return;
                }
                return;
        }
    }
}
