/*
 * Callback reporting the confirmed adult, child and infant counts as separate ints.
 */
package com.lannotix.callback;

public interface OnPassengerDialogConfirmClick {
    void onPassengerDialogConfirm(int adultsCount, int childrenCount, int infantsCount);
}
