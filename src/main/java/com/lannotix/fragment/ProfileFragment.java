/*
 * Fills a profile screen from a private shared preferences file and a stored portrait image.
 * onCreateView inflates the layout, opens the preferences and calls populateViews. populateViews
 * sets an hour-based greeting, the name, member number and balance text and a tier badge, and
 * fills a menu list whose clicks either start check-in on MainActivity or open MyProfileActivity
 * with the entry's type. It then decodes a saved portrait and passes it to onImageLoaded, which
 * draws it clipped to a circle. Tapping the icon registers this fragment as
 * MainActivity.instance's image callback, so a picture chosen later arrives through onImageLoaded
 * too.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lannotix.adapter.ProfileAdapter;
import com.lannotix.callback.ImageCallBack;
import com.lannotix.dialog.ImageSelectionDialog;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.MyProfileActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.DrawerModel;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.io.File;
import java.io.FileInputStream;
import java.util.Date;
import java.util.List;

import javax.annotation.CheckForNull;

public class ProfileFragment extends Fragment implements ImageCallBack {
    AQuery query;
    /**
     * Holds this fragment so the anonymous click listener can hand it over as the callback, since
     * this inside the listener means the listener.
     */
    ProfileFragment fragment;

    SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragment = this;

        RelativeLayout rootView = (RelativeLayout) inflater.inflate(2130903193, null);
        query = new AQuery(rootView);
        // Must be assigned before populateViews, which reads every field from it.
        preferences = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);

        populateViews();
        return rootView;
    }

    private void populateViews() {
        setGreeting();
        // First name, a space, last name and then a string resource are joined; missing keys give
        // empty strings.
        query.id(R.id.profile_fullname).getTextView().setText( preferences.getString("USER_FNAME","")+ " "+preferences.getString("USER_LNAME","")+getActivity().getResources().getString(2131165776));
        query.id(R.id.profile_membernum).getTextView().setText( preferences.getString("USER_LOYALTY_ID",""));
        query.id(R.id.profile_membername).getTextView().setText(preferences.getString("USER_BIG_BALANCE","N/A"));
        LogHelper.debug("LOYALTY tier: "+preferences.getString("USER_LOYALTY_TIER","T1"));
        LogHelper.debug("LOYALTY ID: "+preferences.getString("USER_LOYALTY_ID","0"));
        // Compared case-insensitively with the default T1, so a missing tier shows the T1 badge,
        // and a value other than T1 to T4 leaves the layout's image unchanged.
        if (preferences.getString("USER_LOYALTY_TIER", "T1").equalsIgnoreCase("T1")){
            query.id(R.id.profile_membertier).getImageView().setImageResource(2130837607);
        }else if (preferences.getString("USER_LOYALTY_TIER", "T1").equalsIgnoreCase("T2")){
            query.id(R.id.profile_membertier).getImageView().setImageResource(2130837937);
        }else if (preferences.getString("USER_LOYALTY_TIER", "T1").equalsIgnoreCase("T3")){
            query.id(R.id.profile_membertier).getImageView().setImageResource(2130837753);
        }else if (preferences.getString("USER_LOYALTY_TIER", "T1").equalsIgnoreCase("T4")){
            query.id(R.id.profile_membertier).getImageView().setImageResource(2130837945);
        }
        query.id(R.id.profile_membername).getTextView().setText( preferences.getString("USER_BIG_BALANCE","N/A"));
        List<DrawerModel> myModels = DrawerModel.getDrawerItems(getActivity());
        ProfileAdapter profileAdapter = new ProfileAdapter(myModels,getActivity(),query.id(R.id.lv_drawer).getView());
        query.id(R.id.lv_drawer).getListView().setAdapter(profileAdapter);
        query.id(R.id.lv_drawer).getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @CheckForNull
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked entry is read back from the adapter at the clicked position.
                ProfileAdapter adapter = (ProfileAdapter) parent.getAdapter();
                DrawerModel item = (DrawerModel) adapter.getItem(position);
                // type 16 is the check-in entry
                if(item!=null && item.getType()==16){
                    // getActivity can be null once the fragment is detached, hence the check
                    // before calling CheckIn.
                    MainActivity activity = (MainActivity) getActivity();
                    if(activity!=null){
                        activity.CheckIn(view);
                    }

                }else {
                    // Every other entry opens MyProfileActivity, passing its type under the key
                    // type so that screen knows which entry was chosen.
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(getActivity(), MyProfileActivity.class);
                    bundle.putInt("type", item.getType());
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });
        // Loads potrait.png from the app-private imageDir folder; a missing or unreadable file is
        // caught and logged, and the icon keeps its layout image.
        try{
            ContextWrapper cw = new ContextWrapper(getActivity().getApplicationContext());
            File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
            LogHelper.debug("FILE DIRECTORY: "+directory.getAbsolutePath());
            File mypath = new File(directory.getAbsolutePath(),"potrait.png");
            FileInputStream fis = new FileInputStream(mypath);
            // The inner finally closes the stream even if decoding throws.
            try {
                Bitmap b = BitmapFactory.decodeStream(fis);
                // decodeStream returns null for data it cannot decode, and onImageLoaded ignores
                // null.
                onImageLoaded(b);
            } finally {
                fis.close();
            }
        }
        catch (Exception e) {
            LogHelper.error(e.getMessage());
        }

        // The tap only registers this fragment as the image callback on MainActivity's static
        // instance.
        query.id(R.id.profile_membericon).getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogHelper.debug("CLICKED profile image");
                final ImageSelectionDialog selectionDialog = new ImageSelectionDialog(MainActivity.instance);
                MainActivity.instance.imageCallBack = fragment;
            }
        });
    }
    /**
     * getHours gives the local hour, 0 to 23, and the first matching branch wins where ranges
     * meet. Hour 12 takes the first branch and 16 the second; 17 to 23 and 0 all get the same
     * resource through the last two branches.
     */
    private void setGreeting(){
        Date date = new Date();
        int hours = date.getHours();
        LogHelper.debug("String Date + "+date.toString());
        if(hours>=1 && hours <=12){
            query.id(R.id.profile_greet).getTextView().setText(2131165468);

        }else if(hours>=12 && hours<=16){
            query.id(R.id.profile_greet).getTextView().setText(2131165466);
        }else if (hours>=16 && hours<=21){
            query.id(R.id.profile_greet).getTextView().setText(2131165467);
        }else if ((hours>=21 && hours<=24) || hours==0){
            query.id(R.id.profile_greet).getTextView().setText(2131165467);
        }
    }



    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // A null bitmap is skipped, leaving the current icon.
        if (bitmap != null) {
            // draw the picture clipped to a circle
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // CLAMP on both axes repeats edge pixels, so nothing outside the source bitmap is ever
            // drawn from.
            BitmapShader shader = new BitmapShader (bitmap,  Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();

            paint.setShader(shader);
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            Canvas c = new Canvas(output);
            // For a 200x100 picture the radius is min(50, 100) = 50, centered at (100, 50), so the
            // output has the same size with a circle 100 wide and transparent pixels around it.
            int radius = Math.min(bitmap.getHeight()/2 ,bitmap.getWidth()/2);
            c.drawCircle(bitmap.getWidth()/2, bitmap.getHeight()/2, radius, paint);
            // Uses query, so this callback works only after onCreateView has run.
            query.id(R.id.profile_membericon).getImageView().setImageBitmap(output);
        }
    }

}
