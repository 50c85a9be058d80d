/*
 * Lists either stations or countries, chosen by listType: types 1 and 3 read the station list, and
 * any other value reads the country list. Each constructor fills only its own list, so listType
 * has to match the constructor used. Both constructors build a sorted first-letter section index
 * for fast scrolling, served by getSections and getPositionForSection. Stations flagged selected
 * render with a separate header layout, which is why there are two view types. The index is built
 * only in the constructors, so setCountries and setStations leave it as computed from the first
 * list.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lannotix.model.CountryModel;
import com.lannotix.model.StationModel;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PopUpListView extends BaseAdapter implements SectionIndexer {
    AQuery aQuery;
    LayoutInflater inflater;

    List<CountryModel> countries;
    List<StationModel> stations;

    ViewHolder holder;

    /**
     * Upper-cased first letter mapped to the first position holding it, kept in order of first
     * appearance.
     */
    HashMap<String, Integer> sectionIndexMap;

    /**
     * Sorted section letters; getPositionForSection takes an index into this array.
     */
    String[] sectionNames;

    /**
     * Controls whether the code text view is shown in normal rows.
     */
    boolean showCheckBox = false;
    int listType = 1;

    /**
     * Country constructor; stations stays null here, so listType must not be 1 or 3.
     */
    public PopUpListView(View parent, Activity activity, List<CountryModel> countries, int listType) {
        this.countries = countries;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listType = listType;
        aQuery = new AQuery(parent);

        // Maps each upper-cased first letter of a code to a position. A letter keeps its first
        // position; codes "AU", "AT", "BR" give A to 0 and B to 2. With null
        // or empty input no index is built and sectionNames stays null.
        if (countries != null && countries.size() > 0) {
            sectionIndexMap = new LinkedHashMap<String, Integer>();
            for (int i = 0; i < countries.size(); i++) {
                String currCode = countries.get(i).getCode();
                if (currCode != null && currCode.length() > 0) {
                    String sectionLetter = currCode.substring(0, 1).toUpperCase(Locale.US);
                    sectionIndexMap.putIfAbsent(sectionLetter, i);
                }
            }
            Set<String> sectionLetters = sectionIndexMap.keySet();
            ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
            LogHelper.debug("section list = " + sectionList.toString());
            // Sorting happens after collection, so section order can differ from map order: codes
            // "BR", "AU" give map order B, A but sections A, B.
            Collections.sort(sectionList);
            sectionNames = new String[sectionList.size()];
            sectionList.toArray(sectionNames);
        }

    }

    /**
     * The list comes before the activity here, unlike the country constructor. Both lists erase to
     * List, so the swapped order is what keeps the two signatures distinct.
     */
    public PopUpListView(View parent, List<StationModel> stations, Activity activity, int listType) {
        this.stations = stations;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listType = listType;
        aQuery = new AQuery(parent);

        if (stations != null && stations.size() > 0) {
            sectionIndexMap = new LinkedHashMap<String, Integer>();
            for (int i = 0; i < stations.size(); i++) {
                StationModel station = stations.get(i);
                // The alternate name is the preferred section key, falling back to the display
                // name when it is null or empty; stations with neither are left out of the index.
                String currCode = station.alternateName;
                LogHelper.debug("found pin yin ?: " + station.alternateName + " vs " + station.getDisplayName() + "");
                if (currCode == null || currCode.length() == 0) {
                    currCode = station.getDisplayName();
                }
                if (currCode != null && currCode.length() > 0) {
                    String sectionLetter = currCode.substring(0, 1).toUpperCase(Locale.US);
                    sectionIndexMap.putIfAbsent(sectionLetter, i);
                }
            }
            Set<String> sectionLetters = sectionIndexMap.keySet();
            ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
            LogHelper.debug("section list = " + sectionList.toString());
            Collections.sort(sectionList);
            sectionNames = new String[sectionList.size()];
            sectionList.toArray(sectionNames);
        }
    }

    @Override
    public int getCount() {
        // Types 1 and 3 count stations; any other type counts countries.
        if (listType == 1 || listType == 3) {
            return stations.size();
        } else { // for country
            return countries.size();
        }

    }

    @Override
    public Object getItem(int position) {
        if (listType == 1 || listType == 3) {
            return stations.get(position);
        } else { // for country
            return countries.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        // The type is read before inflation. With getViewTypeCount at 2, the list passes back only
        // a convertView of the same type, so a recycled holder matches the layout.
        int type = getItemViewType(position);

        if (view == null) {
            holder = new ViewHolder();

            // Header rows fill only headerText; normal rows fill the name, detail and code views.
            if (type == 1) {

                view = inflater.inflate(R.layout.header_view, null);
                holder.headerText = view.findViewById(R.id.header_text);
            } else {

                view = inflater.inflate(R.layout.row_simple_country, null);
                holder.nameText = view.findViewById(R.id.name);
                holder.detailText = view.findViewById(R.id.country_detail);
                holder.codeText = view.findViewById(R.id.code);
            }

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        aQuery.recycle(view);

        // A header row shows the selected station's display name.
        if (type == 1) {
            LogHelper.debug("Header View");
            StationModel station = stations.get(position);
            aQuery.id(holder.headerText).text(station.getDisplayName());
        } else {

            if (showCheckBox) {
                aQuery.id(holder.codeText).visible();
            } else {
                aQuery.id(holder.codeText).gone();
            }

            // Type 1 shows the display name with the country name as a visible detail line.
            if (listType == 1) {

                StationModel station = stations.get(position);
                aQuery.id(holder.nameText).getTextView().setText(station.getDisplayName());
                aQuery.id(holder.detailText).visible().text(station.getCountryName());

            } else if (listType == 3) {

                StationModel station = stations.get(position);

                String stationText = "";

                // a non-zero station type shows the display name alone
                if (station.getStationType() != 0) {
                    stationText = station.getDisplayName();
                } else {
                    // Station type 0 appends the station name in parentheses: display name "North"
                    // and station name "N1" give "North (N1)".
                    stationText = station.getDisplayName() + " (" + station.getStationName() + ")";
                }

                aQuery.id(holder.nameText).getTextView().setText(stationText);
                aQuery.id(holder.detailText).visible().text(station.getCountryName());

            } else {
                // Country rows hide the detail line and put the code in the name view and the name
                // in the code view, which is visible only when showCheckBox is set.
                aQuery.id(holder.detailText).gone();
                CountryModel country = countries.get(position);
                aQuery.id(holder.nameText).getTextView().setText(country.getCode());

                aQuery.id(holder.codeText).text(country.getName());
            }

        }

        return view;
    }

    public class ViewHolder {
        public TextView nameText;
        public TextView detailText;
        public TextView codeText;
        public TextView headerText;

    }

    /**
     * Replaces the list and redraws; the section index is not rebuilt.
     */
    public void setCountries(List<CountryModel> countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    public void setStations(List<StationModel> stations) {
        this.stations = stations;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // In station modes a selected station is type 1 and all others type 0; country mode is
        // always 0. Returned values must stay below getViewTypeCount's 2.
        if (listType == 1 || listType == 3) {
            StationModel station = stations.get(position);
            return station.isSelected() ? 1 : 0;

        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.SectionIndexer#getPositionForSection(int)
     */
    @Override
    public int getPositionForSection(int sectionIndex) {

        // Takes the letter at sectionIndex in the sorted names and returns its first position;
        // sections {A, B} with B mapped to 2 give 2 for index 1.
        return sectionIndexMap.get(sectionNames[sectionIndex]);
    }

    @Override
    public int getSectionForPosition(int position) {

        return 0;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.SectionIndexer#getSections()
     */
    @Override
    public Object[] getSections() {
        // Sorted letters, or null when the constructor got a null or empty list.
        return sectionNames;
    }

    /**
     * Takes effect on the next bind; it does not call notifyDataSetChanged itself.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

}
