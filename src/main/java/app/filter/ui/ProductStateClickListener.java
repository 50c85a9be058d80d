/*
 * Handles the action button of the product list's empty and error states by calling the matching
 * no-argument callback on the ProductsViewAdapter listener. No data is passed; only the type
 * decides which callback fires.
 */
package app.filter.ui;

import android.view.View;

import com.lannotix.phoenix.adapters.ProductViewListener;
import com.lannotix.phoenix.adapters.ProductsViewAdapter;

public final class ProductStateClickListener implements View.OnClickListener {
    /**
     * 0 selects the empty-state button callback, and any other value selects the error-state one.
     */
    public final int type;
    public final ProductsViewAdapter adapter;

    /**
     * Only the adapter is kept; its listener is looked up when the click happens.
     */
    public ProductStateClickListener(ProductsViewAdapter productsViewAdapter, int type) {
        this.type = type;
        this.adapter = productsViewAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ProductsViewAdapter productsViewAdapter = this.adapter;
        switch (type) {
            case 0:
                int viewType = ProductsViewAdapter.EmptyStateViewHolder.viewType;
                // Skipped silently when the adapter has no listener.
                ProductViewListener productViewListener = productsViewAdapter.listener;
                if (productViewListener != null) {
                    productViewListener.onButtonClicked();
                    return;
                }
                return;
            // For example type 1 reaches here and calls onErrorButtonClicked.
            default:
                int viewType2 = ProductsViewAdapter.ErrorStateViewHolder.viewType;
                ProductViewListener productViewListener2 = productsViewAdapter.listener;
                if (productViewListener2 != null) {
                    productViewListener2.onErrorButtonClicked();
                    return;
                }
                return;
        }
    }
}
