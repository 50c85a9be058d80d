/*
 * Shows a list of DrawerModel entries as RecyclerView rows, each with the entry's name and a
 * visible arrow, and passes row taps to a ProfileItemClickListener. onCreateViewHolder inflates a
 * row and wraps it in an RVAdaperHolder, which finds its views and registers itself as the row's
 * click handler. A tap maps the row's current adapter position back into the same list. The
 * FingerprintDialogFragment.DialogCallback methods have empty bodies.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.fragment.FingerprintDialogFragment;
import com.lannotix.mobile.R;
import com.lannotix.model.DrawerModel;
import com.lannotix.util.ProfileItemClickListener;

import java.util.List;

public class RVProfileAdapter extends RecyclerView.Adapter implements FingerprintDialogFragment.DialogCallback {
    List<DrawerModel> drawerItems;
    SharedPreferences prefs;
    Activity activity;
    private LayoutInflater inflater;
    FragmentManager fragmentManager;
    private final FingerprintManagerCompat fingerprintManager;
    private ProfileItemClickListener itemClickListener;

    public RVProfileAdapter(List<DrawerModel> drawerItems, SharedPreferences prefs, Activity activity, FragmentManager fragmentManager, ProfileItemClickListener profileItemClickListener) {
        this.drawerItems = drawerItems;
        this.prefs = prefs;
        this.activity = activity;
        // The inflater comes from the activity passed in, so rows are inflated with that
        // activity's theme.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fragmentManager;
        this.fingerprintManager = FingerprintManagerCompat.from(activity);
        this.itemClickListener = profileItemClickListener;
    }

    @Override
    public int getItemCount() {
        return drawerItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the row's layout params, but the view is not attached because
        // RecyclerView adds it itself.
        View v = inflater.inflate(2131558712, parent, false);
        RVAdaperHolder vh = new RVAdaperHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        RVAdaperHolder itemholder = (RVAdaperHolder) holder;
        DrawerModel item = drawerItems.get(pos);
        itemholder.nameText.setText(item.getName());
        // The arrow is set visible on every bind, so a reused row always shows it.
        itemholder.arrowImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onCancel() {
    }

    private boolean fingerprintEnabled = false;

    public class RVAdaperHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameText;
        ImageView arrowImage;
        Switch fingerprintSwitch;

        public RVAdaperHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_profile_text);
            arrowImage = itemView.findViewById(R.id.item_profile_arrow);
            fingerprintSwitch = itemView.findViewById(R.id.switch_fp);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // While a row is being removed, or before a pending update is laid out, the position
            // is NO_POSITION. The tap is dropped then, so the list is never indexed with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The model is read from drawerItems at tap time, so the listener gets the entry now
            // at that position.
            itemClickListener.onProfileItemClick(drawerItems.get(position));
        }
    }
}
