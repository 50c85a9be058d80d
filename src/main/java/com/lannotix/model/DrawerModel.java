/*
 * Describes one menu row, made of a label, a second text, a selected flag, a position code and an
 * image resource id, and builds three fixed row lists from string resources. Position values are
 * codes, not list indexes. For example, Home sits at index 2 in the drawer list but carries
 * position 6. The drawer list gains one row in developer mode, while the profile and settings
 * lists never change.
 */
package com.lannotix.model;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.lannotix.mobile.R;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.DebugUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawerModel {

    String name;
    String nikName;
    /**
     * There is no accessor for this flag, and every builder here passes false.
     */
    boolean isSelected;
    int position;
    /**
     * The builders pass 0 for rows that have no drawable.
     */
    int imgId;

    public DrawerModel(String name, String nikName, boolean isSelected, int position, int imgId) {
        this.name = name;
        this.nikName = nikName;
        this.isSelected = isSelected;
        this.position = position;
        this.imgId = imgId;
    }


    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public String getNikName() {
        return nikName;
    }

    public int getPosition() {
        return position;
    }

    public static List<DrawerModel> generateDrawerList(Activity activity, SharedPreferences sharedPreferences)
    {
        ArrayList<DrawerModel> drawerList= new ArrayList<>();

        // Index 0 is taken by a blank placeholder row with position 0 and no image.
        drawerList.add(new DrawerModel("","",false,0,0));

        drawerList.add(new DrawerModel(activity.getString((R.string.profile_my_profile)),"",false, 13, R.drawable.icon_login_old));
        drawerList.add(new DrawerModel(activity.getString(R.string.drawer_home),"",false, 6,R.drawable.menu_home));
        drawerList.add(new DrawerModel(activity.getString(R.string.search_flights),"",false,7,R.drawable.menu_searchflight));
        drawerList.add(new DrawerModel(activity.getString(R.string.drawer_check_in),"",false,8,R.drawable.menu_checkin));
        drawerList.add(new DrawerModel(activity.getString(R.string.drawer_flight_status),"",false,9,R.drawable.menu_flightstatus));
        drawerList.add(new DrawerModel(activity.getString(R.string.boardingpass),"",false,35,R.drawable.menu_bp_ticket));
        drawerList.add(new DrawerModel(activity.getString(R.string.drawer_manage),"",false,40,R.drawable.menu_booking));
        drawerList.add(new DrawerModel(activity.getString(R.string.drawer_hotel),"",false,11,R.drawable.menu_hoteldeals));
        drawerList.add(new DrawerModel(activity.getString(R.string.drawer_chat_with_ava),"",false,50,R.drawable.menu_contact));

        drawerList.add(new DrawerModel(activity.getString(R.string.drawer_currency),"",false,42,R.drawable.menu_currency));
        drawerList.add(new DrawerModel(activity.getString(R.string.drawer_language),"",false,47,R.drawable.menu_language));

        drawerList.add(new DrawerModel(activity.getString(R.string.drawer_terms),"",false,41,0));
        // The Developer Options row, position 988, appears only in developer mode. It shifts the
        // license and version rows down one index while their positions stay the same.
        if (DebugUtil.INSTANCE.isDeveloperMode()) {
            drawerList.add(new DrawerModel("Developer Options","",false,988, R.drawable.ic_developer_mode_white));
        }

        // Only this row fills the second text, nikName, with another string resource.
        drawerList.add(new DrawerModel(activity.getString(R.string.china_gov_license_hyperlink_ICP),activity.getString(R.string.china_gov_license_hyperlink),false, 59,0));


        // The last row shows the app version, with position 998.
        drawerList.add(new DrawerModel(ConstantHelper.getAppVersion(),"",false,998,0));

        return drawerList;
    }

    public static List <DrawerModel> generateProfileLsit(Activity activity)
    {
        List <DrawerModel> drawerList = new ArrayList<>();
        // Positions here run 0, 1, 3, 7, 9 and 12, so they cannot be used as list indexes.
        drawerList.add(new DrawerModel(activity.getString(R.string.profile_my_account),"",false,0,0));

        drawerList.add(new DrawerModel(activity.getString(R.string.profile_my_profile),"",false,1,0));
        drawerList.add(new DrawerModel(activity.getString(R.string.profile_my_frenfamily),"",false,3,0));

        drawerList.add(new DrawerModel(activity.getString(R.string.profile_edit_expresspay_bigclick),"",false,7,0));

        drawerList.add(new DrawerModel(activity.getString(R.string.my_cases),"",false,9,0));

        drawerList.add(new DrawerModel(activity.getString(R.string.log_in_and_security),"",false,12,0));


        return drawerList;
    }

    public static List<DrawerModel> generateSettingList(FragmentActivity activity) {
        List<DrawerModel> drawerList = new ArrayList<>();
        drawerList.add(new DrawerModel(activity.getString(R.string.drawer_currency), "", false, 0, 0));
        drawerList.add(new DrawerModel(activity.getString(R.string.drawer_language), "", false, 1, 0));
        drawerList.add(new DrawerModel(activity.getString(R.string.drawer_contact_us), "", false, 2, 0));
        // This label is a literal string rather than a string resource, so it shows the same text
        // in every locale.
        drawerList.add(new DrawerModel("关于", "", false, 3, 0));
        return drawerList;
    }
}
