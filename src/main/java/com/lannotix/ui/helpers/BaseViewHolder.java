/*
 * Base RecyclerView holder whose bind records the row position and then calls the onBind hook that
 * each subclass implements.
 */
package com.lannotix.ui.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private int position;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(int position) {
        this.position = position;
        onBind();
    }

    protected abstract void onBind();
}
