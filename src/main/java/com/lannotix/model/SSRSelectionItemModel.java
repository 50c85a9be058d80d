/*
 * Inflates and drives one row for picking a special service item, in one of three modes. SELECTION
 * steps through SSRItemModel values with previous and next buttons, ADDREMOVE toggles the item on
 * or off, and EDIT offers removal. The constructor wires views and listeners, then sets colours,
 * label, mode and items in an order later steps rely on. Each user action is reported to the
 * callback with the row position and selectedImages[0].
 */
package com.lannotix.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotix.callback.SSRSelectionItemModelCallBack;

import java.util.List;

public class SSRSelectionItemModel {

    public enum BUTTONTYPE {
        SELECTION, ADDREMOVE, EDIT
    }

    private View rootView;
    private ImageView statusIcon;
    private ImageView checkIcon;
    private TextView label;
    private ImageView extraIcon;
    private LinearLayout selectionLayout;
    private LinearLayout addRemoveLayout;
    private TextView valueText;
    private LinearLayout editLayout;
    private Button nextButton;
    private Button prevButton;
    private Button toggleButton;
    private Button removeButton;

    private int[] selectedImages;
    private int[] textColors;

    private List<SSRItemModel> items;

    private Context context;
    private int currentIndex = 0;
    private boolean checked = true;
    private boolean isSelected = false;
    private BUTTONTYPE buttonType = BUTTONTYPE.SELECTION;
    private int itemPosition;
    private SSRSelectionItemModelCallBack callBack;

    public SSRSelectionItemModel(LayoutInflater inflater, ViewGroup parent, int[] colorArray, String labelStr, int[] imageArray, List<SSRItemModel> ssrItemModelsList,
                                 BUTTONTYPE buttonType, SSRSelectionItemModelCallBack callBack, int position, boolean hasMealChoice) {
        context = inflater.getContext();
        // The row is inflated without a parent, so getRootView must be added to a container by the
        // caller.
        rootView = inflater.inflate(2130903191, null);

        statusIcon = rootView.findViewById(2131624818);
        checkIcon = rootView.findViewById(2131624819);
        label = rootView.findViewById(2131624660);
        extraIcon = rootView.findViewById(2131624820);
        selectionLayout = rootView.findViewById(2131624821);

        addRemoveLayout = rootView.findViewById(2131624825);

        editLayout = rootView.findViewById(2131624827);

        valueText = rootView.findViewById(2131624823);
        nextButton = rootView.findViewById(2131624824);
        nextButton.setOnClickListener(navListener);
        prevButton = rootView.findViewById(2131624822);
        prevButton.setOnClickListener(navListener);
        toggleButton = rootView.findViewById(2131624826);
        toggleButton.setOnClickListener(toggleListener);
        removeButton = rootView.findViewById(2131624828);
        removeButton.setOnClickListener(removeListener);

        // For ADDREMOVE rows, icon and label taps toggle. For EDIT rows they remove. In SELECTION
        // mode they get no listener.
        if (buttonType != BUTTONTYPE.SELECTION) {
            statusIcon.setOnClickListener(buttonType == BUTTONTYPE.ADDREMOVE ? toggleListener : removeListener);
            label.setOnClickListener(buttonType == BUTTONTYPE.ADDREMOVE ? toggleListener : removeListener);

        }
        // buttonType must be stored before setColors, because its call to setSelectedState reads
        // buttonType.
        this.buttonType = buttonType;
        itemPosition = position;
        setColors(colorArray, imageArray);

        setLabel(labelStr);
        setExtraIconVisible(hasMealChoice);
        setButtonType(buttonType, true);
        setItems(ssrItemModelsList);
        rootView.setOnClickListener(navListener);
        this.callBack = callBack;
        setCheckIconVisible(false);
        // setButtonType above set checked to true; this call resets it to false and updates the
        // toggle button, icon and label. For SELECTION rows, moveSelection(0) then re-derives the
        // icon and selected look from the first item.
        setChecked(false);

        if (buttonType == BUTTONTYPE.SELECTION)
            moveSelection(0);

    }

    /**
     * The first array feeds the status icon and the second the label colour. Each needs two
     * entries: index 0 for selected and 1 for not.
     */
    public void setColors(int[] colorArray, int[] imageArray) {
        selectedImages = colorArray;
        textColors = imageArray;
        setSelectedState(isSelected);
    }

    /**
     * EDIT rows always show as selected, whatever is passed.
     */
    public void setSelectedState(boolean selected) {
        isSelected = buttonType == BUTTONTYPE.EDIT ? true : selected;
        statusIcon.setImageResource(selectedImages[isSelected ? 0 : 1]);
        label.setTextColor(textColors[isSelected ? 0 : 1]);
    }

    public void setLabel(String labelStr) {
        label.setText(labelStr);
    }

    public void setExtraIconVisible(boolean visible) {
        if (visible) {
            extraIcon.setImageResource(2130837999);
            extraIcon.setVisibility(View.VISIBLE);
        } else {
            extraIcon.setVisibility(View.GONE);
        }
    }

    /**
     * This shows only the given type's layout; the stored buttonType is not changed.
     */
    public void setButtonType(BUTTONTYPE type, boolean isChecked) {
        selectionLayout.setVisibility(type == BUTTONTYPE.SELECTION ? View.VISIBLE : View.GONE);
        addRemoveLayout.setVisibility(type == BUTTONTYPE.ADDREMOVE ? View.VISIBLE : View.GONE);
        editLayout.setVisibility(type == BUTTONTYPE.EDIT ? View.VISIBLE : View.GONE);
        checked = isChecked;
    }

    public void setItems(List<SSRItemModel> ssrItemModels) {
        items = ssrItemModels;
    }

    private void setButtonBackground(Button button, int resource) {
        button.setBackgroundResource(resource);
    }

    public void setCheckIconVisible(boolean visible) {
        if (visible) {
            checkIcon.setVisibility(View.VISIBLE);
            checkIcon.setImageResource(2130837846);
        } else {
            checkIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Finds the item by SSR code and moves by its distance from currentIndex. With no match, the
     * index reaches items.size() and is clamped to the last item. For example, with 3 items and
     * currentIndex 1, direction 2 is clamped to index 2.
     */
    public void selectItem(SSRItemModel item) {
        if (items == null || items.size() == 0)
            return;

        int index = 0;
        for (SSRItemModel existingItem : items) {
            if (existingItem.getSsrCode().equals(item.getSsrCode())) {
                break;
            }
            index++;
        }

        // moveSelection works relative to the current position
        moveSelection(index - currentIndex);
    }

    /**
     * Clamps currentIndex to 0..size-1, so at index 0 a direction of -1 stays at 0. An empty item
     * hides the check icon and shows the row unselected. Returns null when there are no items.
     */
    public SSRItemModel moveSelection(int direction) {
        SSRItemModel selectedItem = null;

        if (items == null || items.size() == 0)
            return selectedItem;

        currentIndex += direction;
        if (currentIndex < 0)
            currentIndex = 0;
        else if (currentIndex > items.size() - 1)
            currentIndex = items.size() - 1;

        selectedItem = items.get(currentIndex);

        boolean isSelect = selectedItem.isEmptyItem;

        setCheckIconVisible(!isSelect);
        setSelectedState(!isSelect);
        setButtonBackground(prevButton, currentIndex <= 0 ? 2130837652 : 2130837651);
        setButtonBackground(nextButton, currentIndex >= items.size() - 1 ? 2130837656 : 2130837655);
        valueText.setText(items.get(currentIndex).getDescripion());

        return selectedItem;
    }

    /**
     * checked, the toggle text and background, the selected look and the check icon always change
     * together.
     */
    public void setChecked(boolean add) {
        checked = add;
        toggleButton.setText(context.getResources().getString(add ? 2131165627 : 2131165247));
        setButtonBackground(toggleButton, add ? 2130837669 : 2130837664);
        setSelectedState(add);
        setCheckIconVisible(add);
    }

    /**
     * The reported item is null when the list is empty. Taps on the root view do nothing.
     */
    View.OnClickListener navListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == nextButton) {
                SSRItemModel item = moveSelection(1);
                if (callBack != null) {
                    callBack.onSsrSelected(itemPosition, selectedImages[0], item);
                }
            } else if (v == prevButton) {
                SSRItemModel item = moveSelection(-1);
                if (callBack != null) {
                    callBack.onSsrSelected(itemPosition, selectedImages[0], item);
                }
            } else if (v == rootView) {

            }
        }
    };

    /**
     * checked is flipped first, so the callback receives the new value.
     */
    View.OnClickListener toggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setChecked(!checked);
            if (callBack != null) {
                callBack.onSsrToggled(itemPosition, selectedImages[0], checked);
            }
        }
    };

    /**
     * Only reports the removal; the row's own state is left as it is.
     */
    View.OnClickListener removeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callBack != null) {
                callBack.onSsrRemoved(itemPosition, selectedImages[0]);
            }
        }
    };

    public View getRootView() {
        return rootView;
    }
}
