/*
 * Shows the seat map for one journey segment of a booking and lets the user assign or release a
 * passenger's seat. onCreate reads the journey, segment and booking from the arguments, and
 * onCreateView sets up the assign dialog and legend toggle before loadSeatMap posts a request. On
 * a success status the response fills the shared seatMap, one model per seat designator, and
 * buildSeatLayout picks row and column labels by equipment type and passes them to
 * createSeatTable, which builds the cell grid inside the scroll view. Tapping an unblocked seat
 * opens the dialog, whose callback reaches assignSeat; its success handler updates seatMap and the
 * booking, then rebuilds the whole layout.
 */
package com.lannotix.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lannotix.dialog.SeatMapAssignDialog;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SeatMapModel;
import com.lannotix.util.AcmeResponseHandler;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeatMapSelectFragment extends Fragment implements SeatMapAssignDialog.finishCallBack {
    /**
     * Zero means the first (outbound) journey. The index is sent as journeyKey, picks isOutbound
     * in the seat click handler and picks the first-journey flag in every booking call.
     */
    int journeyIndex = 0;
    int segmentIndex = 0;

    /**
     * Keyed by seat designator, which is the row label followed by the column label, such as
     * "15A". It stays null until the first successful load; after that each load clears the same
     * instance and refills it.
     */
    Map<String, SeatMapModel> seatMap;

    TableLayout seatTable;

    /**
     * Both requests share this reference. Their handlers dismiss it in success, failure and
     * finish, so the dialog closes on every path a request can take.
     */
    ProgressDialog progressDialog;

    ScrollView seatMapScroll;

    /**
     * Created once per view and reused for every seat tap. Its callback points back to this
     * fragment, so the dialog's result arrives in onSeatAssigned.
     */
    SeatMapAssignDialog seatAssignDialog;

    BookingInfoModel bookingInfo;
    /**
     * Set only from the seat-map response. createSeatTable, addSeatRow and buildSeatLayout all
     * call equals on it, so none of them may run before a load has succeeded.
     */
    String equipmentType;

    SharedPreferences preferences;
    boolean isMmb = false;

    /**
     * These are fields, not locals, because createSeatTable advances colIndex itself inside the
     * loop to skip the second column that a two-span cell covers.
     */
    int rowIndex = 0;
    int colIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must be non-null here. An int key that is missing yields 0, which selects
        // the first journey and first segment.
        journeyIndex = getArguments().getInt("journey");
        segmentIndex = getArguments().getInt("segment");
        bookingInfo = (BookingInfoModel) getArguments().getSerializable("flight");
        isMmb = getArguments().getBoolean("isMMB");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(2130903186, container, false);

        seatMapScroll = (ScrollView) view.findViewById(R.id.seatmap_scroll);

        preferences = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);

        // The dialog is created with the view, so each recreation of the view gets a fresh dialog
        // wired to this fragment.
        seatAssignDialog = new SeatMapAssignDialog(getActivity());
        seatAssignDialog.callback = this;
        // The transparent background, match-parent size and no-title feature are all applied
        // before the dialog is first shown.
        seatAssignDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        seatAssignDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        seatAssignDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final RelativeLayout legend = (RelativeLayout) view.findViewById(R.id.seatmap_legend_panel);

        ImageButton legendBtn = (ImageButton) view.findViewById(R.id.seatmap_button_legend);

        legendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles the legend between GONE and VISIBLE, and tapping the panel
                // itself always hides it.
                legend.setVisibility(legend.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });

        legend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                legend.setVisibility(View.GONE);
            }
        });

        // Starts the request on every view creation. The table is added to seatMapScroll later,
        // from the response handler.
        loadSeatMap();

        return view;
    }

    /**
     * Walks titleRow by titleCol and adds one TableRow per row label, except rows flagged for
     * replacement, which are swapped for generated spacer, seat or empty rows. Cells that are not
     * special cases come from a template: the header row shows column labels, the first column
     * shows row labels, and seat cells take color, icon and passenger number from seatMap.
     */
    private TableLayout createSeatTable(List<String> titleRow, List<String> titleCol, boolean wingFound) {
        TableLayout.LayoutParams rowLayout = new TableLayout.LayoutParams();
        TableLayout table = new TableLayout(getActivity());
        table.setBackgroundColor(getResources().getColor(2131558416));
        int screenWidth = 0;

        WindowManager wm = getActivity().getWindowManager();

        if (Build.VERSION.SDK_INT >= 13) {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            screenWidth = size.x;
        } else
            screenWidth = wm.getDefaultDisplay().getWidth();

        // Each column loses 4 pixels to its 2-pixel margins on both sides, and twice the dimension
        // offset is removed for the outer padding. For example, a screen 1080 wide with 8 columns
        // and an offset of 20 gives (1080 - 32 - 40) / 8 = 126. Integer division truncates.
        int cellWidth = (screenWidth - (titleCol.size() * 4) - (getActivity().getResources().getDimensionPixelOffset(2131231654) * 2)) / titleCol.size();
        // The column count doubles as the number of cells in the generated seat and spacer rows.
        int cellHeight = titleCol.size();

        for (rowIndex = 0; rowIndex < titleRow.size(); rowIndex++) {
            TableRow tr = new TableRow(getActivity());

            boolean needExtraSpacer = false;

            for (colIndex = 0; colIndex < titleCol.size(); colIndex++) {

                View template = getActivity().getLayoutInflater().inflate(2130903107, null);
                TextView text = (TextView) template.findViewById(R.id.cell_seatmap_number);
                text.setText("");

                TextView small = (TextView) template.findViewById(R.id.cell_seatmap_smalltext);
                ImageView icon = (ImageView) template.findViewById(R.id.cell_seatmap_icon);
                icon.setVisibility(View.INVISIBLE);

                View bg = (View) template.findViewById(R.id.cell_seatmap_background);

                // Despite its name, this value ends up as the cell's width in
                // TableRow.LayoutParams(width, height), while the height stays cellWidth. Aisle
                // cells halve it.
                int height = cellWidth;

                // Every layout that is not 330 or 33A ends with a "-" label, so its last row is
                // dropped and replaced by the spacer and seat rows added after the column loop.
                if (rowIndex == (titleRow.size() - 1)) {
                    LogHelper.debug("Equipment Type: " + equipmentType);
                    if (equipmentType.equals("330") || equipmentType.equals("33A")) {
                    } else {
                        LogHelper.debug("bukan 330 dan 33A");
                        needExtraSpacer = true;
                    }
                }

                // Leaves the top-left corner cell empty, because both of its labels are the
                // leading "-".
                if (rowIndex == 0 && colIndex == 0) {
                } else {
                    String cText = titleCol.get(colIndex);
                    String rText = titleRow.get(rowIndex);

                    if (cText.equals("-") || rowIndex == 0 || colIndex == 0) {
                        if (rowIndex == 0) {
                            if (cText.equals("-"))
                                text.setText("");
                            else
                                text.setText(cText);
                        } else if (colIndex == 0) {
                            if (rText.equals("-")) {
                                text.setText("");
                                height = cellWidth / 2;
                            } else
                                text.setText(rText);
                        } else {
                            // This is an aisle column cell inside a body row. A "-" row label
                            // marks the whole row for replacement, except index 28 of the 330 and
                            // 33A layouts, which is the separator after row 33 and is kept.
                            height = cellWidth / 2;
                            // aisle row 28 of the A330 layouts keeps its row
                            if (rText.equals("-") && !((equipmentType.equals("330") && rowIndex == 28) || (equipmentType.equals("33A") && rowIndex == 28)))
                                needExtraSpacer = true;
                        }
                    } else {
                        // For example, row label "15" and column label "A" give the key "15A",
                        // which must match SeatDesignator from the response.
                        String number = rText + cText;

                        if (seatMap != null) {
                            SeatMapModel dataModel = seatMap.get(number);

                            if (dataModel != null) {
                                LogHelper.debug("number = " + number);
                                //  seat code
                                bg.setBackgroundColor(getResources().getColor(dataModel.getColorResource()));

                                int z = dataModel.getIconResource();

                                if (z != 0) {
                                    icon.setImageResource(z);
                                    icon.setVisibility(View.VISIBLE);
                                }

                                // -1 means no passenger. Other values are shown one-based, so
                                // passenger 0 appears as "1".
                                z = dataModel.getAssignedPassenger();

                                if (z != -1) {
                                    z++;
                                    small.setText(String.valueOf(z));
                                } else
                                    small.setText("");

                                // Blocked seats get no tag and no listener, so they cannot be
                                // tapped.
                                if (!dataModel.blocked) {
                                    bg.setTag(number);
                                    bg.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LogHelper.debug("seat presssed = " + v.getTag());
                                            seatAssignDialog.show();
                                            // The model is looked up by tag when the seat is
                                            // tapped, so it reflects the seatMap that exists at
                                            // that moment.
                                            SeatMapModel model = seatMap.get(v.getTag());
                                            boolean isOutbound = true;
                                            if (journeyIndex != 0)
                                                isOutbound = false;

                                            seatAssignDialog.showSeatMap(model, getActivity(),
                                                    bookingInfo, isOutbound, segmentIndex);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }

                // In the 330 layout with over 50 seats, row index 9 is row "15" (7 to 12 fill
                // indices 1 to 6, then 14, "-", 15). Its column 1 becomes a two-span wide cell,
                // and colIndex++ skips the column it covers.
                if (equipmentType.equals("330") && seatMap.size() > 50
                        && rowIndex == 9 && colIndex == 1) {
                    addWideCell(tr, cellWidth);
                    colIndex++;
                } else if (equipmentType.equals("330")
                        && rowIndex == 28
                        && (colIndex == 1 || colIndex == 5 || colIndex == titleCol.size() - 2)) {
                    // Row index 28 is the "-" after row 33. With 12 columns, wide cells sit at
                    // columns 1, 5 and 10, covering 1-2, 5-6 and 10-11. Clearing the flag keeps
                    // this row in the table.
                    addWideCell(tr, cellWidth);
                    colIndex++;
                    needExtraSpacer = false;
                } else if (equipmentType.equals("330")
                        && rowIndex == 29
                        && (colIndex == 1 || colIndex == titleCol.size() - 1)) {
                    // Row index 29 is row "34". Columns 1 and the last column show spacer icons in
                    // place of the seat template, and colIndex is not advanced.
                    addIconCell(tr, cellWidth, true);
                } else if (equipmentType.equals("33A") && seatMap.size() > 50
                        && rowIndex == 9 && colIndex == 1) {
                    addWideCell(tr, cellWidth);
                    colIndex++;
                } else if (equipmentType.equals("33A")
                        && rowIndex == 28
                        && (colIndex == 1 || colIndex == 5 || colIndex == titleCol.size() - 2)) {
                    addWideCell(tr, cellWidth);
                    colIndex++;
                    needExtraSpacer = false;
                } else if (equipmentType.equals("33A")
                        && rowIndex == 29
                        && (colIndex == 1 || colIndex == titleCol.size() - 1)) {
                    addIconCell(tr, cellWidth, true);
                } else {
                    // The first argument is the width and the second is the height, so an aisle
                    // cell gets half width at full height.
                    TableRow.LayoutParams llp = new TableRow.LayoutParams(height, cellWidth);
                    llp.setMargins(2, 2, 2, 2);
                    llp.weight = 1;

                    tr.addView(template, llp);
                }
            }

            // Rows flagged for replacement are never added. Their place is taken by the rows
            // generated below.
            if (!needExtraSpacer) {
                table.addView(tr, rowLayout);
            }

            // Runs for row 0 of layouts other than 330 and 33A, and for any flagged row of any
            // layout.
            if ((rowIndex == 0 || needExtraSpacer)
                    && (rowIndex != 0 || (!equipmentType.equals("330") && !equipmentType.equals("33A")))) {
                // The header gets a seat row with a wide cell at column 1.
                if (rowIndex == 0)
                    addSeatRow(table, rowLayout, cellWidth, cellHeight, false);

                // The two-row 330 and 33A layouts have only 4 labels, so they never get spacer
                // rows.
                if ((equipmentType.equals("330") && titleRow.size() < 5)
                        || (equipmentType.equals("33A") && titleRow.size() < 5)) {
                } else
                    addSpacerRow(table, rowLayout, cellHeight, cellWidth);

                // Only the final label, a "-" in the narrow layouts, closes the table with a seat
                // row carrying two wide cells.
                if (rowIndex == (titleRow.size() - 1))
                    addSeatRow(table, rowLayout, cellWidth, cellHeight, true);

                if (rowIndex == 0 && !equipmentType.equals("330") && !equipmentType.equals("33A"))
                    addEmptyRow(table, rowLayout, cellWidth);
            }
        }

        return table;
    }

    /**
     * Adds a row holding a single blank square cell, which only adds vertical space after the
     * header.
     */
    private void addEmptyRow(TableLayout table, TableLayout.LayoutParams layout, int cellWidth) {
        TableRow tr = new TableRow(getActivity());
        addBlankCell(tr, cellWidth);
        table.addView(tr, layout);
    }

    /**
     * Fills count columns with blank cells and two-span wide cells; i++ after each wide cell keeps
     * the total span equal to count. For example, count 8 on a last row gives blank, wide (1-2),
     * blank 3 to 5, then wide (6-7). A count of 0 adds nothing.
     */
    private void addSeatRow(TableLayout table, TableLayout.LayoutParams layout, int cellWidth, int count, boolean isLastSeatRowNeeded) {
        if (count == 0)
            return;

        TableRow tr = new TableRow(getActivity());

        // For 32N the second wide cell is fixed at column 3. With count 8 that gives blank, wide
        // 1-2, wide 3-4, blank 5 to 7.
        if (isLastSeatRowNeeded && equipmentType.equals("32N")) {
            for (int i = 0; i < count; i++) {
                if (i == 1 || (isLastSeatRowNeeded && i == 3)) {
                    addWideCell(tr, cellWidth);
                    i++;
                } else
                    addBlankCell(tr, cellWidth);
            }
        } else {
            for (int i = 0; i < count; i++) {
                if (i == 1 || (isLastSeatRowNeeded && i == count - 2)) {
                    addWideCell(tr, cellWidth);
                    i++;
                } else
                    addBlankCell(tr, cellWidth);
            }
        }
        table.addView(tr, layout);
    }


    private void addBlankCell(TableRow tr, int cellWidth) {
        View v = new View(getActivity());
        TableRow.LayoutParams llp = new TableRow.LayoutParams(cellWidth, cellWidth);
        llp.setMargins(2, 2, 2, 2);
        llp.weight = 1;
        tr.addView(v, llp);
    }


    /**
     * Adds count icon cells, showing the icon only at index 1 and the last index. With count 8
     * those are cells 1 and 7.
     */
    private void addSpacerRow(TableLayout table, TableLayout.LayoutParams layout, int count, int cellWidth) {
        TableRow tr = new TableRow(getActivity());

        for (int i = 0; i < count; i++) {
            boolean showIcon = false;

            if (i == 1 || i == count - 1)
                showIcon = true;

            addIconCell(tr, cellWidth, showIcon);
        }

        table.addView(tr, layout);
    }

    /**
     * The icon is GONE rather than INVISIBLE when hidden, but the cell keeps its cellWidth square
     * layout either way.
     */
    private void addIconCell(TableRow tr, int cellWidth, boolean showIcon) {
        View v = getActivity().getLayoutInflater().inflate(2130903102, null);
        ImageView icon = (ImageView) v.findViewById(R.id.cell_seatmap_spacer_icon);

        if (showIcon) icon.setVisibility(View.VISIBLE);
        else icon.setVisibility(View.GONE);

        TableRow.LayoutParams llp = new TableRow.LayoutParams(cellWidth, cellWidth);
        llp.setMargins(2, 2, 2, 2);
        llp.weight = 1;
        tr.addView(v, llp);
    }

    /**
     * Spans two columns at double width, so callers must skip the next column index.
     */
    private void addWideCell(TableRow tr, int cellWidth) {
        View v = getActivity().getLayoutInflater().inflate(2130903108, null);
        ImageView icon = (ImageView) v.findViewById(R.id.cell_seatmap_wide_icon);

        icon.setVisibility(View.VISIBLE);

        TableRow.LayoutParams llp = new TableRow.LayoutParams(cellWidth * 2, cellWidth);
        llp.span = 2;
        llp.weight = 1;
        llp.setMargins(2, 2, 2, 2);
        tr.addView(v, llp);
    }

    private void loadSeatMap() {
        RequestParams params = new RequestParams();

        params.put("journeyKey", String.valueOf(journeyIndex));
        params.put("segmentKey", String.valueOf(segmentIndex));

        // The request carries only the journey and segment keys plus the stored headers. The
        // response handler builds everything else.
        CustomHttpClient.post(getActivity(), 305, params, ConnectionHolder.getHeaders(preferences), new AcmeResponseHandler(
                getActivity().getApplicationContext()) {
            @Override
            public void onStart() {
                progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(2131165532));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String jsonResult = ConnectionHolder.decodeResponse(responseBody);

                LogHelper.debug("seat map Response " + jsonResult);

                try {
                    int status = JSonHelper.getStatus(jsonResult);

                    if (status == JSonHelper.STATUS_SUCCESS) {
                        JSONObject json = new JSONObject(jsonResult);
                        JSONObject jsonResponse = json.getJSONObject("data");
                        // data.seat_data is required. A missing key throws JSONException, which is
                        // caught below and shown as a message.
                        JSONObject seatObject = jsonResponse.getJSONObject("seat_data");

                        equipmentType = seatObject.getString("EquipmentType");

                        JSONObject feeTable = seatObject.getJSONObject("SeatFare");
                        // Clearing keeps the same map instance that existing click handlers read
                        // from.
                        if (seatMap != null) {
                            seatMap.clear();
                        } else
                            seatMap = new HashMap<String, SeatMapModel>();

                        // These are the seats the booking already holds for this segment. They
                        // mark seats as assigned below.
                        List<SeatMapModel> assignedSeat = bookingInfo.getSeatsForSegment(journeyIndex == 0, segmentIndex);
                        // lowest seat fare
                        double rmsp = 0d;
                        // The flag makes the first fee seed the minimum, so negative values are
                        // handled too. For example, fees 25.0 and 15.0 give 15.0 in any key order,
                        // while an empty SeatFare leaves 0.0.
                        boolean rmspSet = false;
                        Iterator<String> keyNames = feeTable.keys();
                        while (keyNames.hasNext()) {
                            String strKey = keyNames.next();
                            double strValue = JSonHelper.getDouble(feeTable, strKey);
                            LogHelper.debug("Key = " + strKey + " Value " + strValue);
                            if (strValue < rmsp || !rmspSet) {
                                rmsp = strValue;
                                rmspSet = true;
                            }
                        }

                        // Stores the lowest fee on the booking for this segment.
                        bookingInfo.putOffset(journeyIndex == 0, segmentIndex, rmsp);
                        if (seatObject.has("SeatInfo")) {
                            JSONArray seatList = seatObject.getJSONArray("SeatInfo");

                            for (int i = 0; i < seatList.length(); i++) {
                                JSONObject seatData = seatList.getJSONObject(i);

                                SeatMapModel model = new SeatMapModel();
                                model.seatAttribute = seatData.getInt("SeatAttribute");
                                model.seatDesignator = seatData.getString("SeatDesignator");
                                LogHelper.debug("found seat = " + model.seatDesignator);
                                // A seat is open only if Assignable is exactly the string "true"
                                // and SeatAvailability is exactly "Open".
                                model.blocked = !seatData.getString("Assignable")
                                        .equals("true");

                                if (!model.blocked) {
                                    if (!seatData.getString("SeatAvailability").equals("Open"))
                                        model.blocked = true;
                                }

                                model.fee = seatData.getDouble("SeatFee");

                                // A seat the booking already holds is unblocked whatever its
                                // availability, so it stays tappable and can be released. Only the
                                // first match is used.
                                if (assignedSeat != null) {
                                    for (SeatMapModel check : assignedSeat) {
                                        LogHelper.debug("check seat = " + check.seatDesignator);
                                        if (check.seatDesignator != null) {
                                            if (check.seatDesignator.equals(model.seatDesignator)) {
                                                model.assignedPassenger = check.getAssignedPassenger();
                                                model.blocked = false;
                                                LogHelper.debug("found seater = " + model.assignedPassenger);
                                                break;
                                            }
                                        }
                                    }
                                }

                                // If a designator appears twice, the later entry replaces the
                                // earlier one.
                                seatMap.put(model.seatDesignator, model);
                            }
                        }

                        // The layout is rebuilt only on a success status. Otherwise the server's
                        // message is shown and the previous table stays.
                        buildSeatLayout();
                    } else {
                        String message = JSonHelper.getMessage(jsonResult);

                        MainActivity.showMessage(getActivity(), message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MainActivity.showMessage(getActivity(), e.getLocalizedMessage());
                } finally {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                    Throwable error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFinish() {
                // onFinish follows success or failure, so this check covers a request that ends
                // without either handler dismissing.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                super.onFinish();
            }
        });
    }

    /**
     * Both label lists start with "-" for the header row and label column. A "-" later in a list
     * marks an aisle column or a separator row.
     */
    void buildSeatLayout() {
        List<String> titleCol = new ArrayList<String>();

        titleCol.add("-");

        List<String> titleRow = new ArrayList<String>();

        titleRow.add("-");

        boolean wingFound = false;

        // 32N gets a 32nd row and a different last-row wide cell layout in addSeatRow.
        if (equipmentType.equals("32N"))
            wingFound = true;

        if (equipmentType.equals("330") || equipmentType.equals("33A")) {
            // More than 50 seats gives 12 columns with two aisles and rows 7 to 51 without 13,
            // with separators after 14 and 33. That makes 47 labels, and the special indices 9, 28
            // and 29 in createSeatTable depend on them.
            if (seatMap.size() > 50) {
                titleCol.add("A");
                titleCol.add("B");
                titleCol.add("C");
                titleCol.add("-");
                titleCol.add("D");
                titleCol.add("F");
                titleCol.add("G");
                titleCol.add("-");
                titleCol.add("H");
                titleCol.add("J");
                titleCol.add("K");

                for (int i = 7; i <= 51; i++) {
                    if (i != 13)
                        titleRow.add(String.valueOf(i));
                    if (i == 14)
                        titleRow.add("-");
                    else if (i == 33)
                        titleRow.add("-");

                }
            } else {
                // Up to 50 seats gives alternating seat and aisle columns and the labels "-", "1",
                // "-", "2".
                titleCol.add("A");
                titleCol.add("-");
                titleCol.add("C");
                titleCol.add("-");
                titleCol.add("D");
                titleCol.add("-");
                titleCol.add("G");
                titleCol.add("-");
                titleCol.add("H");
                titleCol.add("-");
                titleCol.add("K");

                titleRow.add(String.valueOf(1));
                titleRow.add("-");
                titleRow.add(String.valueOf(2));
            }
        } else {
            titleCol.add("A");
            titleCol.add("B");
            titleCol.add("C");
            titleCol.add("-");
            titleCol.add("D");
            titleCol.add("E");
            titleCol.add("F");

            // Rows run 1 to 31, or 32 for 32N, without 13, with separators after 11, 12 and the
            // last row. With max 31 that makes 34 labels ending in "-".
            int max = 31;
            if (wingFound)
                max = 32;

            for (int i = 1; i <= max; i++) {
                if (i != 13)
                    titleRow.add(String.valueOf(i));
                if (i == 11 || i == 12 || i == max)
                    titleRow.add("-");
            }
        }

        // A ScrollView holds a single child, so the old table is removed before the new one is
        // added.
        seatMapScroll.removeAllViews();
        seatTable = createSeatTable(titleRow, titleCol, wingFound);
        seatMapScroll.addView(seatTable);
    }

    @Override
    public void onSeatAssigned(MemberInfoModel user, SeatMapModel model, boolean assign) {
        LogHelper.debug("Seat Assigning, is Asseign " + assign);
        assignSeat(user, model, assign);
    }

    private void assignSeat(final MemberInfoModel user, final SeatMapModel model, final boolean isAssign) {
        RequestParams params = new RequestParams();

        params.put("journeyKey", String.valueOf(journeyIndex));
        params.put("segmentKey", String.valueOf(segmentIndex));
        // "0" asks to assign the seat and "1" asks to release it.
        params.put("requestType", isAssign ? "0" : "1");
        try {
            JSONObject json = new JSONObject();
            json.put("PassengerNumber", user.getPassengerNumber());
            json.put("SeatDesignator", model.seatDesignator);
            json.put("SeatAttribute", String.valueOf(model.seatAttribute));
            // Passenger number, designator and attribute travel as one JSON string in
            // passengerData.
            params.put("passengerData", json.toString());
        } catch (JSONException e) {
        }
        params.put("EquipmentType", equipmentType);

        CustomHttpClient.post(getActivity(), 307, params, ConnectionHolder.getHeaders(preferences), new AcmeResponseHandler(
                getActivity().getApplicationContext()) {
            @Override
            public void onStart() {
                // The seat dialog is closed as the request starts, so only the progress dialog
                // shows.
                if (seatAssignDialog.isShowing() && seatAssignDialog != null) {
                    seatAssignDialog.dismiss();
                }
                progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(2131165532));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String jsonResult = ConnectionHolder.decodeResponse(responseBody);

                LogHelper.debug("seat map Response " + jsonResult);

                try {
                    int status = JSonHelper.getStatus(jsonResult);

                    if (status == JSonHelper.STATUS_SUCCESS) {
                        // Clears the passenger's previous seat first. The loop stops at the first
                        // match, so it relies on each passenger holding at most one seat here.
                        Iterator<Map.Entry<String, SeatMapModel>> it = seatMap.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, SeatMapModel> entry = it.next();
                            String key = entry.getKey();
                            SeatMapModel value = entry.getValue();

                            if (value.assignedPassenger == user.getPassengerNumber()) {
                                value.assignedPassenger = -1;
                                seatMap.put(key, value);
                                break;
                            }
                        }

                        if (isAssign) {
                            // On assign the passenger number is stored on the seat, and on release
                            // it is reset to -1.
                            model.assignedPassenger = user.getPassengerNumber();
                        } else {
                            model.assignedPassenger = -1;
                        }

                        // Mirrors the change on the booking so that the next load's
                        // getSeatsForSegment reflects it.
                        bookingInfo.putSeat(model, segmentIndex, journeyIndex == 0, isAssign, user.getPassengerNumber(), true);

                        seatMap.put(model.seatDesignator, model);
                        // The whole table is rebuilt so that colors, icons and passenger numbers
                        // match the updated seatMap.
                        buildSeatLayout();
                    } else {

                        String message = JSonHelper.getMessage(jsonResult);

                        MainActivity.showMessage(getActivity(), message);
                    }
                } catch (Exception e1) {
                    // Any failure while handling the reply is shown as a message, and the layout
                    // is left unchanged.
                    MainActivity.showMessage(getActivity(), e1.getLocalizedMessage());
                } finally {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                    Throwable error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFinish() {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                super.onFinish();
            }
        });
    }
}
