/*
 * Fills a read-only passport preview from a plain SolleBexForm: names, number, countries, dates
 * and gender text, plus which name and expiry rows show. The constructor maps 16 views, keeps
 * twelve of them as fields of its own and sets the full-refresh bit; setSolleBexForm stores the
 * form and sets bit 0x1. executeBindings snapshots the bits, reads each getter from the form once,
 * turns gender, name mode and dates into strings and visibilities, and writes all views together.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.faces.R;

/**
 * Read-only preview of a SolleBexForm. Every text and visibility is recomputed whenever the form
 * is set.
 */
public class LayoutSolleBexPreviewBindingImpl extends LayoutSolleBexPreviewBinding  {

    /**
     * title and photo_passport_view have ids but no expressions, so mapBindings places them by id
     * in slots 14 and 15. Slots 1 to 13 hold the bound views found by tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.photo_passport_view, 15);
    }
    /**
     * These twelve views are held only here, not in the abstract parent, so code that uses the
     * base type sees only genderView and photoPassportView.
     */
    public final androidx.appcompat.widget.AppCompatTextView lastNameView;
    public final androidx.appcompat.widget.AppCompatTextView fullNameLabelView;
    public final androidx.appcompat.widget.AppCompatTextView fullNameView;
    public final androidx.appcompat.widget.AppCompatTextView dateOfBirthView;
    public final androidx.appcompat.widget.AppCompatTextView numberView;
    public final androidx.appcompat.widget.AppCompatTextView issuingCountryView;
    public final androidx.appcompat.widget.AppCompatTextView nationalityView;
    public final androidx.appcompat.widget.AppCompatTextView expiryDateLabelView;
    public final androidx.appcompat.widget.AppCompatTextView expiryDateView;
    public final androidx.appcompat.widget.AppCompatTextView firstNameLabelView;
    public final androidx.appcompat.widget.AppCompatTextView firstNameView;
    public final androidx.appcompat.widget.AppCompatTextView lastNameLabelView;

    public LayoutSolleBexPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root in slot 0 plus 15 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private LayoutSolleBexPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The 0 means no local field is registered for observation.
        super(bindingComponent, root0, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.lannotix.faces.ui.steps.views.PhotoPassportView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.genderView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.lastNameView = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.lastNameView.setTag(null);
        this.fullNameLabelView = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.fullNameLabelView.setTag(null);
        this.fullNameView = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.fullNameView.setTag(null);
        this.dateOfBirthView = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.dateOfBirthView.setTag(null);
        this.numberView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.numberView.setTag(null);
        this.issuingCountryView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.issuingCountryView.setTag(null);
        this.nationalityView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.nationalityView.setTag(null);
        this.expiryDateLabelView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.expiryDateLabelView.setTag(null);
        this.expiryDateView = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.expiryDateView.setTag(null);
        this.firstNameLabelView = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.firstNameLabelView.setTag(null);
        this.firstNameView = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.firstNameView.setTag(null);
        this.lastNameLabelView = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.lastNameLabelView.setTag(null);
        setRootTag(root0);
        // Sets the full-refresh bit, so the first pass writes every view even before any form is
        // set, which leaves the texts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 is solleBexForm. Either one passes the 0x3
                // checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so the binding stays pending from setSolleBexForm until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 73 is the id of solleBexForm, the same id sent to notifyPropertyChanged. Other ids
        // return false.
        if (73 == variableId) {
            setSolleBexForm((com.lannotix.faces.SolleBexForm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSolleBexForm(com.lannotix.faces.SolleBexForm SolleBexForm) {
        // Together with the 0x3 tests in executeBindings, bit 0x1 makes the next pass recompute
        // every view from this form.
        this.mSolleBexForm = SolleBexForm;
        synchronized(this) {
            // OR keeps a pending full-refresh bit that invalidateAll may have set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no slot can report a change, and this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a form set during the pass sets fresh bits and
        // triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the form is null: texts stay null, isMale false picks the
        // female string, and acceptsFullName false shows the separate name rows. shouldShowDocType
        // stays 0, which equals View.VISIBLE, so the expiry rows show.
        boolean solleBexFormIsMale = false;
        java.lang.String genderViewAndroidStringFacesMaleGenderViewAndroidStringFacesFemale = null;
        java.lang.String solleBexFormGetFirstName = null;
        java.lang.String solleBexFormGetCountryOrNationality = null;
        java.lang.String solleBexFormGetIssuingCountryHint = null;
        int solleBexFormShouldShowDocType = 0;
        com.lannotix.faces.SolleBexForm solleBexForm = mSolleBexForm;
        java.lang.String solleBexFormGetNumber = null;
        java.lang.String solleBexFormGetLastName = null;
        java.util.Date solleBexFormGetExpDate = null;
        java.util.Date solleBexFormGetDateOfBirth = null;
        int fullNameVisibility = 0;
        int separateNameVisibility = 0;
        java.lang.String solleBexFormGetReadableDateForPreviewSolleBexFormGetDateOfBirth = null;
        java.lang.String solleBexFormGetReadableDateForPreviewSolleBexFormGetExpDate = null;
        boolean solleBexFormAcceptsFullName = false;

        // Either the form bit 0x1 or the full-refresh bit 0x2 passes this test. For example, flags
        // 0x2 after construction give 0x2 & 0x3 = 0x2, so the defaults are written.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is read once; the two dates are kept raw here and formatted below.
                if (solleBexForm != null) {
                    // read solleBexForm.getCountryOrNationality()
                    solleBexFormGetCountryOrNationality = solleBexForm.getCountryOrNationality();
                    // read solleBexForm.getNumber()
                    solleBexFormGetNumber = solleBexForm.getNumber();
                    // read solleBexForm.isMale()
                    solleBexFormIsMale = solleBexForm.isMale();
                    // read solleBexForm.getFirstName()
                    solleBexFormGetFirstName = solleBexForm.getFirstName();
                    // read solleBexForm.getExpDate()
                    solleBexFormGetExpDate = solleBexForm.getExpDate();
                    // read solleBexForm.acceptsFullName()
                    solleBexFormAcceptsFullName = solleBexForm.acceptsFullName();
                    // read solleBexForm.getDateOfBirth()
                    solleBexFormGetDateOfBirth = solleBexForm.getDateOfBirth();
                    // read solleBexForm.getIssuingCountryHint(getRoot().getContext())
                    solleBexFormGetIssuingCountryHint = solleBexForm.getIssuingCountryHint(getRoot().getContext());
                    // read solleBexForm.getLastName()
                    solleBexFormGetLastName = solleBexForm.getLastName();
                    // read solleBexForm.shouldShowDocType()
                    solleBexFormShouldShowDocType = solleBexForm.shouldShowDocType();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(solleBexFormIsMale) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(solleBexFormAcceptsFullName) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // read solleBexForm.isMale() ? @string/faces_male : @string/faces_female
            genderViewAndroidStringFacesMaleGenderViewAndroidStringFacesFemale = solleBexFormIsMale ? genderView.getResources().getString(R.string.faces_male) : genderView.getResources().getString(R.string.faces_female);
            // read solleBexForm.acceptsFullName() ? View.GONE : View.VISIBLE
            separateNameVisibility = solleBexFormAcceptsFullName ? android.view.View.GONE : android.view.View.VISIBLE;
            // read solleBexForm.acceptsFullName() ? View.VISIBLE : View.GONE
            fullNameVisibility = solleBexFormAcceptsFullName ? android.view.View.VISIBLE : android.view.View.GONE;
                // The form formats the dates itself, so a null form leaves both date texts null,
                // while a null date is passed straight to getReadableDateForPreview.
                if (solleBexForm != null) {
                    // read solleBexForm.getReadableDateForPreview(solleBexForm.getExpDate())
                    solleBexFormGetReadableDateForPreviewSolleBexFormGetExpDate = solleBexForm.getReadableDateForPreview(solleBexFormGetExpDate);
                    // read solleBexForm.getReadableDateForPreview(solleBexForm.getDateOfBirth())
                    solleBexFormGetReadableDateForPreviewSolleBexFormGetDateOfBirth = solleBexForm.getReadableDateForPreview(solleBexFormGetDateOfBirth);
                }
        }
        // Views are written only after every read, all under the same 0x3 test.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderView, genderViewAndroidStringFacesMaleGenderViewAndroidStringFacesFemale);
            // The name mode switches two sets of views together. With acceptsFullName true, the
            // full name label and value are VISIBLE and the first name, last name and their labels
            // are GONE; false reverses this.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameView, solleBexFormGetLastName);
            this.lastNameView.setVisibility(separateNameVisibility);
            this.fullNameLabelView.setVisibility(fullNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameView, solleBexFormGetFirstName);
            this.fullNameView.setVisibility(fullNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateOfBirthView, solleBexFormGetReadableDateForPreviewSolleBexFormGetDateOfBirth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView, solleBexFormGetNumber);
            // The issuing country row shows getIssuingCountryHint resolved with the root's
            // context, while the nationality row shows getCountryOrNationality.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issuingCountryView, solleBexFormGetIssuingCountryHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationalityView, solleBexFormGetCountryOrNationality);
            // One visibility constant from shouldShowDocType controls both the expiry label and
            // the expiry value.
            this.expiryDateLabelView.setVisibility(solleBexFormShouldShowDocType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryDateView, solleBexFormGetReadableDateForPreviewSolleBexFormGetExpDate);
            this.expiryDateView.setVisibility(solleBexFormShouldShowDocType);
            this.firstNameLabelView.setVisibility(separateNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameView, solleBexFormGetFirstName);
            this.firstNameView.setVisibility(separateNameVisibility);
            this.lastNameLabelView.setVisibility(separateNameVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
