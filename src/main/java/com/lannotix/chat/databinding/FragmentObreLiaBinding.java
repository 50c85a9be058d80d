/*
 * Holds the games page's seven views as final fields, each set once in the constructor in
 * parameter order. The subclass must pass them in that same order, with the two RecyclerViews
 * third and fifth.
 */
package com.lannotix.chat.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.phoenix.widgets.ToolbarView;

/** The games page: its loader, toolbar, sections list and the action games of a category with "see more". */
public abstract class FragmentObreLiaBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadingAnimation;

    @NonNull
    public final ToolbarView x;

    @NonNull
    public final RecyclerView rvObreLia;

    @NonNull
    public final TextView y;

    @NonNull
    public final RecyclerView rvActionGames;

    @NonNull
    public final View t;

    @NonNull
    public final View z;

    /**
     * _localFieldCount goes straight to ViewDataBinding; FragmentObreLiaBindingImpl passes 0, so
     * no field is watched for changes.
     */
    public FragmentObreLiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar loadingAnimation, ToolbarView x, RecyclerView rvObreLia,
            TextView y, RecyclerView rvActionGames, View t, View z) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.x = x;
        this.rvObreLia = rvObreLia;
        this.y = y;
        this.rvActionGames = rvActionGames;
        this.t = t;
        this.z = z;
    }
}
