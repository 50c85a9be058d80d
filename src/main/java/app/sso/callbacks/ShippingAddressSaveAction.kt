/*
 * Validates a shipping address form kept in Compose states and, when every check passes, hands the
 * built address to the view model. Each call rewrites a per-field error flag, where true marks an
 * invalid field. Several flags keep an earlier non-null value instead of rechecking the text, so
 * the owning screen decides when they are cleared. The phone flags are only read here, never set.
 * A non-null id on the passed address leads to an edit; otherwise the address is saved as new.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.util.CommonHelpers
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.ui.SsoViewModel

/**
 * Error flags hold true for invalid, false for valid and null when unset, and a null flag fails
 * the final all-false test just as true does.
 */
internal class ShippingAddressSaveAction(
    private val firstNameErrorState: MutableState<Boolean?>,
    private val firstNameState: MutableState<TextFieldValue>,
    private val lastNameErrorState: MutableState<Boolean?>,
    private val lastNameState: MutableState<TextFieldValue>,
    private val addressLine1ErrorState: MutableState<Boolean?>,
    private val addressLine2State: MutableState<String>,
    private val cityErrorState: MutableState<Boolean?>,
    private val cityState: MutableState<TextFieldValue>,
    private val postcodeErrorState: MutableState<Boolean?>,
    private val postcodeState: MutableState<TextFieldValue>,
    private val stateErrorState: MutableState<Boolean?>,
    private val stateFieldState: MutableState<TextFieldValue>,
    private val countryErrorState: MutableState<Boolean?>,
    private val countryFieldState: MutableState<TextFieldValue>,
    private val phoneErrorState: MutableState<Boolean?>,
    private val phoneState: MutableState<Boolean?>,
    private val address: ShippingAddress?,
    private val viewModel: SsoViewModel,
    private val cityCodeState: MutableState<TextFieldValue>,
    private val countryCodeState: MutableState<TextFieldValue>,
    private val isDefaultState: MutableState<Boolean?>,
    private val addressIdState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Check if the first name is empty or holds characters other than letters and whitespace
        firstNameErrorState.value = !(firstNameErrorState.value?.not() ?: firstNameState.value.text.isNotEmpty()) ||
                firstNameState.value.text.filterNot { it.isLetter() || it.isWhitespace() }
                    .isNotEmpty()

        // Check if the last name is empty or holds characters other than letters and whitespace
        lastNameErrorState.value = !(lastNameErrorState.value?.not() ?: lastNameState.value.text.isNotEmpty()) ||
                lastNameState.value.text.filterNot { it.isLetter() || it.isWhitespace() }
                    .isNotEmpty()

        // Check if the address is empty
        addressLine1ErrorState.value =
            addressLine1ErrorState.value == true || addressLine2State.value.isEmpty()

        // Check if the city is null or empty
        cityErrorState.value = cityErrorState.value ?: cityState.value.text.isEmpty()

        // Check if the postcode is null or empty
        postcodeErrorState.value =
            postcodeErrorState.value ?: postcodeState.value.text.isEmpty()

        // Check if the state is null or empty
        stateErrorState.value = stateErrorState.value ?: stateFieldState.value.text.isEmpty()

        // Check if the country is null or empty
        countryErrorState.value = countryErrorState.value == true || countryFieldState.value.text.isEmpty()

        // Check if all the fields are valid
        if (listOf(
                firstNameErrorState,
                lastNameErrorState,
                phoneErrorState,
                phoneState,
                addressLine1ErrorState,
                cityErrorState,
                postcodeErrorState,
                stateErrorState,
                countryErrorState
            ).all { it.value == false }
        ) {
            (address?.shippingAddressId).let { id ->
                val shippingAddress = ShippingAddress(
                    state = stateFieldState.value.text,
                    first_name = firstNameState.value.text,
                    last_name = lastNameState.value.text,
                    phone = CommonHelpers.concatPair(cityCodeState.value.text, countryCodeState.value.text),
                    isDefault = isDefaultState.value,
                    address2 = addressLine2State.value,
                    shippingAddressId = addressIdState.value,
                    country = countryFieldState.value.text,
                    postcode = postcodeState.value.text,
                    city = cityState.value.text,
                )
                // The id comes from the passed address, while the body's shippingAddressId is read
                // separately from addressIdState.
                if (id != null) {
                    viewModel.editAddress(
                        id,
                        shippingAddress
                    )
                } else {
                    // With no passed address, or one whose id is null, the body goes to
                    // saveAddress.
                    viewModel.saveAddress(shippingAddress)
                }
            }
        }
    }
}
