/*
 * Callback that receives the position of a clicked item as an int.
 */
package com.lannotix.callback;

public interface CustomItemClickListener {
    void onItemClick(int position);
}
