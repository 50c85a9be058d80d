/*
 * Callback with no arguments that stores its fixed option number in a MutableState and then passes
 * the matching Gender to a Function1.
 */
package app.compose;

import androidx.compose.runtime.MutableState;

import com.lannotix.sso.account.models.Gender;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GenderSelectCallback implements Function0 {

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit result;
        MutableState selectedState;
        int selected;
        Gender gender;
        Function1 onGenderSelected;
        // Both branches run the same steps, so index has no effect on the result.
        if (index != 0) {
            selectedState = this.state;
            selected = this.value;
            // The state is updated before the callback is invoked, so it already holds the new
            // selection when the callback runs; the int is boxed to Integer for setValue.
            selectedState.setValue(selected);
            // Option 0 is male, any other option is female
            gender = selected == 0 ? Gender.MALE : Gender.FEMALE;
            onGenderSelected = this.callback;
            onGenderSelected.invoke(gender);
            result = Unit.INSTANCE;
        } else {
            selectedState = this.state;
            selected = this.value;
            selectedState.setValue(selected);
            // For example value 1 gives FEMALE, and so does value 2 or -1.
            gender = selected == 0 ? Gender.MALE : Gender.FEMALE;
            onGenderSelected = this.callback;
            onGenderSelected.invoke(gender);
            result = Unit.INSTANCE;
        }

        return result;
    }

    public final int index;
    public final int value;
    public final Function1 callback;
    public final MutableState state;

    public GenderSelectCallback(int value, Function1 callback, MutableState state, int index) {
        this.index = index;
        this.value = value;
        this.callback = callback;
        this.state = state;
    }
}
