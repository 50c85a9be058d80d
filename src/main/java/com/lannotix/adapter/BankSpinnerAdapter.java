/*
 * Backs a bank picker spinner with FPXBank entries, showing each bank's name in both the closed
 * spinner and its drop-down list. The same list is given to ArrayAdapter for counting and kept
 * locally for name lookup. Both view methods inflate a new row on every call and do not reuse the
 * convert view.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lannotix.mobile.R;
import com.lannotix.model.FPXBank;

import java.util.List;

public class BankSpinnerAdapter extends ArrayAdapter {

    LayoutInflater inflater = null;
    private List<FPXBank> bankList;

    public BankSpinnerAdapter(Context context, List paymentModelList) {
        super(context, 0, paymentModelList);
        // Kept as the same list passed to super, so count and lookup by position stay in step.
        this.bankList = paymentModelList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(final int position, View cnvtView, ViewGroup prnt) {
        View view = inflater.inflate(R.layout.bank_spinner_drop_down_item, prnt, false);
        TextView name = view.findViewById(android.R.id.text1);
        name.setText(bankList.get(position).getBankName());
        return view;
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        View view = inflater.inflate(R.layout.bank_spinner_item, prnt, false);
        TextView name = view.findViewById(android.R.id.text1);
        name.setText(bankList.get(pos).getBankName());
        return view;
    }
}
