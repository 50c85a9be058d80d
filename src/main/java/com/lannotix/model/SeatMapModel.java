/*
 * Holds one cell of a seat map and turns its type codes into display resources. infoType says what
 * the cell is (seat, toilet, label, corridor and so on), and seatType says which kind of seat it
 * is. seatIcon, seatName and seatColor each read those two fields and return a drawable id, a
 * localized string or a colour id; seatIcon also reads the assignment and occupancy fields, which
 * decide first. Callers set the public fields directly, and nothing here validates them. Every
 * field is a String or a primitive, so default Java serialization carries the whole cell.
 */
package com.lannotix.model;

import android.content.Context;

import com.lannotix.mobile.R;

import java.io.Serializable;

public class SeatMapModel implements Serializable {

    /**
     * Values for infoType. Only kSeatInfoTypeSeat (1) lets the display methods look at seatType;
     * every other value gets a fixed result from each of them.
     */
    public static final int kSeatInfoTypeEmpty = 0;
    public static final int kSeatInfoTypeSeat = 1;
    public static final int kSeatInfoTypeToilet = 2;
    public static final int kSeatInfoTypeLabel = 3;
    public static final int kSeatInfoTypeLeftNumber = 4;
    public static final int kSeatInfoTypeCorridor = 5;
    public static final int kSeatInfoTypeExit = 6;

    /**
     * Values for seatType. Several codes share a name or a colour below. For example,
     * kSeatTypeHotSeat and kSeatTypeHotSeatWithBabyBassinet both get seat_desc8 and
     * color_seat_hot_seat, yet only the bassinet code has its own icon.
     */
    public static final int kSeatTypeStandard = 0;
    public static final int kSeatTypeHotSeat = 1;
    public static final int kSeatTypeHotSeatWithEmergency = 2;
    public static final int kSeatTypeQuiteZoneWithHotSeat = 3;
    public static final int kSeatTypeQuiteZone = 4;
    public static final int kSeatTypeHotSeatWithBabyBassinet = 5;
    public static final int kSeatTypeHotSeat2 = 6;
    public static final int kSeatTypeBusinessClassWithBabyBassinet = 7;
    public static final int kSeatTypeBusinessClass = 8;
    public static final int kSeatTypeTwinSeat = 9;

    public String seatRow;
    public String seatColumn;
    public String seatDesignatorOriginal;
    public String seatDesignator;
    public String equipmentType;
    public String equipmentTypeSuffix;
    public String equipmentPRBCCode;
    /** The seat's label, carried over when a seat is reassigned. */
    public String seatLabel;

    public int seatType;
    public boolean isOccupied;
    public double fare;
    /**
     * -1 means no passenger is assigned. Any value from 0 up, including 0, makes seatIcon return
     * the assigned icon.
     */
    public int passangerNumberAssigned = -1;
    /**
     * Defaults to 1, kSeatInfoTypeSeat, so a new cell is a seat until a caller sets another type.
     */
    public int infoType = 1;

    /**
     * Returns a drawable id, or 0 for no icon. Assignment is checked first, then occupancy, then
     * seat type, so a seat that is both assigned and occupied shows the assigned icon.
     */
    public int seatIcon() {
        int icon = 0;
        if (!isSeat()) {
            return 0;
        }
        if (passangerNumberAssigned >= 0) {
            icon = R.drawable.icon_legend_assigned;
        } else if (isOccupied) {
            icon = R.drawable.icon_legend_occupied;
        } else {
            if (infoType != kSeatInfoTypeSeat) {
                return 0;
            }
            // Only four seat types have an icon for a free seat; the other codes leave icon at 0.
            // For example, a free seat with seatType 9 gets seat_dot, and one with seatType 0 gets
            // 0.
            switch (seatType) {
                case kSeatTypeHotSeatWithBabyBassinet:
                    icon = R.drawable.icon_legend_seat_baby_red;
                    break;
                case kSeatTypeHotSeatWithEmergency:
                    icon = R.drawable.icon_legend_seat_near_emergency;
                    break;
                case kSeatTypeTwinSeat:
                    icon = R.drawable.seat_dot;
                    break;
                case kSeatTypeBusinessClassWithBabyBassinet:
                    icon = R.drawable.icon_legend_seat_baby;
                    break;
            }
        }

        return icon;
    }

    /**
     * Looks the label up through the context's resources. Every path reads context, including the
     * one for non-seat cells, so it must not be null.
     */
    public String seatName(Context context) {

        // All non-seat cells share the summary_seat string, whatever their seatType.
        if (infoType != kSeatInfoTypeSeat) {
            return context.getResources().getString(R.string.summary_seat);
        }
        String seatName = null;
        // kSeatTypeStandard, kSeatTypeTwinSeat and any unknown code reach default and get
        // seat_desc11.
        switch (seatType) {
            case kSeatTypeHotSeatWithBabyBassinet:
            case kSeatTypeHotSeat:
                seatName = context.getResources().getString(R.string.seat_desc8);
                break;
            case kSeatTypeHotSeatWithEmergency:
                seatName = context.getResources().getString(R.string.seat_desc2);
                break;
            case kSeatTypeQuiteZoneWithHotSeat:
            case kSeatTypeHotSeat2:
                seatName = context.getResources().getString(R.string.seat_desc9);
                break;
            case kSeatTypeQuiteZone:
                seatName = context.getResources().getString(R.string.seat_desc10);
                break;
            case kSeatTypeBusinessClass:
            case kSeatTypeBusinessClassWithBabyBassinet:
                seatName = context.getResources().getString(R.string.seat_desc7);
                break;
            default:
                seatName = context.getResources().getString(R.string.seat_desc11);
                break;
        }
        return seatName;
    }


    public int getPassangerNumberAssigned() {
        return passangerNumberAssigned;
    }

    /**
     * Compares against the literal 1, which is the value of kSeatInfoTypeSeat, so changing that
     * constant would not change this test.
     */
    public boolean isSeat() {
        return infoType == 1;
    }

    /**
     * Returns a colour resource id, and transparent for any non-seat cell. For example, infoType 1
     * with seatType 6 gives color_seat_hot_seat2. The position of the default label does not
     * affect matching, so any code without its own case, such as 0 or 9, gets color_seat_normal.
     */
    public int seatColor() {
        int color = android.R.color.transparent;
        if (infoType == kSeatInfoTypeSeat) {
            switch (seatType) {
                default:
                    color = R.color.color_seat_normal;
                    break;
                case kSeatTypeHotSeat:
                case kSeatTypeHotSeatWithEmergency:
                case kSeatTypeHotSeatWithBabyBassinet:
                    color = R.color.color_seat_hot_seat;
                    break;
                case kSeatTypeQuiteZoneWithHotSeat:
                case kSeatTypeHotSeat2:
                    color = R.color.color_seat_hot_seat2;
                    break;
                case kSeatTypeQuiteZone:
                    color = R.color.color_seat_quiet_zone;
                    break;
                case kSeatTypeBusinessClassWithBabyBassinet:
                case kSeatTypeBusinessClass:
                    color = R.color.color_seat_business_class;
                    break;
            }
        }
        return color;
    }

}
