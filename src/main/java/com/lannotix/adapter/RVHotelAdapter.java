/*
 * A RecyclerView adapter of hotel cards. Each bind sets the name and loads the image behind a
 * shimmer, and sets or clears the price. It rates the hotel with one of two rating bars, chosen by
 * the stored user IP country, and shows the guest rating as "x/5". The holder's click listener
 * opens the hotel's booking URL with an ACTION_VIEW intent, resolving the hotel by adapter
 * position at tap time.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.callback.ImageListener;
import com.lannotix.etx.ImageViewExtKt;
import com.lannotix.mobile.R;
import com.lannotix.model.HotelModel;
import com.lannotix.util.ViewUtils;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

public class RVHotelAdapter extends RecyclerView.Adapter<RVHotelAdapter.RVAdaperHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<HotelModel> hotels;
    private boolean compactMode;

    @Override
    public void onBindViewHolder(RVAdaperHolder holder, int position) {
        HotelModel hotelModel = hotels.get(position);
        holder.nameText.setText(hotelModel.getHotelName());
        // The shimmer is stopped only from onImageReady below.
        ViewUtils.startShimmer(holder.shimmerLayout);

        ImageViewExtKt.loadImage(hotelModel.getHotelImage(), holder.hotelImage, new ImageListener() {
            @Override
            public void onImageReady() {
                ViewUtils.stopShimmer(holder.shimmerLayout);
            }

            @Override
            public void onImageError() {

            }
        });

        // Price text shows the hotel's price, and is cleared when the hotel has no price.
        if(!TextUtils.isEmpty(hotelModel.getAirAttachedPrice())) {
            holder.priceText.setText(hotelModel.getAirAttachedPrice());
        } else {
            holder.priceText.setText("");
        }

        SharedPreferences sharedPref = context.getSharedPreferences("AIRASIAAPP", context.MODE_PRIVATE);

        // A user whose stored IP country is China gets the plain rating bar, and everyone else
        // gets the starred one. The unused bar is INVISIBLE, so it still takes up its space.
        if(sharedPref.getString("user_ip_country", "").toLowerCase().equalsIgnoreCase("china")){

            if(hotelModel.getGuestRating() != null && !TextUtils.isEmpty(hotelModel.getGuestRating())){
                // The rating string is parsed as a float; a non-numeric value throws
                // NumberFormatException.
                holder.ratingBar.setRating(Float.parseFloat(hotelModel.getGuestRating()));
                holder.starredRatingBar.setVisibility(View.INVISIBLE);
                holder.ratingBar.setVisibility(View.VISIBLE);
            }else {
                // With no guest rating, both bars are hidden but keep their space.
                holder.ratingBar.setVisibility(View.INVISIBLE);
                holder.starredRatingBar.setVisibility(View.INVISIBLE);
            }
        }else {

            if(hotelModel.getGuestRating() != null && !TextUtils.isEmpty(hotelModel.getGuestRating())) {
                holder.starredRatingBar.setRating(Float.parseFloat(hotelModel.getGuestRating()));
                holder.ratingBar.setVisibility(View.INVISIBLE);
                holder.starredRatingBar.setVisibility(View.VISIBLE);
            }else {
                holder.ratingBar.setVisibility(View.INVISIBLE);
                holder.starredRatingBar.setVisibility(View.INVISIBLE);   
            }
        }

        // A rating of "4.5" is shown as "4.5/5". Without a rating, the label and value are GONE,
        // so they take no space.
        if(hotelModel.getGuestRating() != null && !TextUtils.isEmpty(hotelModel.getGuestRating())) {
            String ratingText = hotelModel.getGuestRating();
            ratingText += "/5";
            holder.guestRatingValue.setText(ratingText);
            holder.guestRatingLabel.setVisibility(View.VISIBLE);
            holder.guestRatingValue.setVisibility(View.VISIBLE);
        }else {
            holder.guestRatingLabel.setVisibility(View.GONE);
            holder.guestRatingValue.setVisibility(View.GONE);
        }
    }

    /**
     * A null context leaves the inflater unset, so onCreateViewHolder needs a non-null context.
     */
    RVHotelAdapter(Context context, List<HotelModel> hotels, boolean compactMode) {
        this.context = context;
        this.hotels = hotels;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
        this.compactMode = compactMode;
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }

    @Override
    public RVAdaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131558648, parent, false);
        // The holder gets the context and the list so its click listener can open the tapped
        // hotel.
        RVAdaperHolder carHolder = new RVAdaperHolder(view, context, hotels);
        return carHolder;
    }

    public static class RVAdaperHolder extends RecyclerView.ViewHolder {
        TextView nameText, guestRatingLabel, priceText, guestRatingValue;

        RatingBar starredRatingBar, ratingBar;

        ImageView hotelImage;

        LinearLayout parentLayout;

        ShimmerFrameLayout shimmerLayout;

        private RVAdaperHolder(View itemView, final Context context, final List<HotelModel> hotels) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_hotel_name);
            priceText = itemView.findViewById(R.id.text_price);

            starredRatingBar = itemView.findViewById(R.id.rating_bar_starred);
            ratingBar = itemView.findViewById(R.id.rating_bar);


            hotelImage = itemView.findViewById(R.id.img_hotel);

            guestRatingValue = itemView.findViewById(R.id.text_guest_rating_value);
            guestRatingLabel = itemView.findViewById(R.id.text_guest_rating_label);

            parentLayout = itemView.findViewById(R.id.hotel_item_parent_layout);

            shimmerLayout = itemView.findViewById(R.id.iv_hotels_shimmer);

            // The listener is set once per holder and reads the position at tap time, so recycled
            // holders open the hotel they currently show.
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBookingUrl(RVAdaperHolder.this, hotels, context);
                }
            });
        }

        /**
         * Takes the hotel at the holder's current adapter position and parses its booking URL into
         * a Uri. It then starts an ACTION_VIEW activity, leaving the system to pick the app that
         * handles that URI.
         */
        public static void openBookingUrl(RVAdaperHolder rvAdaperHolder, List<HotelModel> hotels, Context context) {
            HotelModel hotelModel = hotels.get(rvAdaperHolder.getAdapterPosition());
            context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(hotelModel.getBookingUrl())));
        }
    }
}
