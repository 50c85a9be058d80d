/*
 * When an entry in the recent-names dropdown is picked, asks the fragment's view model for the
 * recent name that matches the name field's text. It then puts that name into the search view's
 * second input and focuses that input.
 */
package app.checkin.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.lannotix.phoenix.components.TextFieldView;
import com.lannotix.phoenix.widgets.SearchBookingView;
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2;

/**
 * OnItemClickListener for recent names dropdown in the search view.
 */
public final class RecentNameItemClickListener implements AdapterView.OnItemClickListener {
    public final CheckInFragmentV2 fragment;
    public final TextFieldView nameField;
    public final SearchBookingView searchView;
    
    public RecentNameItemClickListener(CheckInFragmentV2 fragment, TextFieldView nameField, SearchBookingView searchView) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.searchView = searchView;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The clicked position and id are ignored; the lookup depends only on the name field's
        // text at click time.
        String name = fragment.getViewModel().getRecentNameSearched(nameField.getText());
        
        // A null result leaves the search view unchanged.
        if (name != null) {
            // Fill the search view's second input with the recently searched name
            searchView.getSecondInput().setText(name);
            searchView.getSecondInput().requestFocus();
        }
    }
}
