package geocoding

import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.lifecycleScope
import com.lannotix.core.utils.show
import com.lannotix.home.view.HomeFragmentV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The home screen's geocoder result from API 33 on: the first address's country is stored as the
 * older blocking lookup stores it, back on the main thread.
 */
class GeocodeResultListener(private val fragment: HomeFragmentV2) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        if (addresses.isEmpty()) return
        val countryName = addresses[0].countryName
        val countryCode = addresses[0].countryCode
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            if (countryCode != null && !countryCode.equals(fragment.preferenceHelper.countryCode, ignoreCase = true)) {
                fragment.preferenceHelper.countryCode = countryCode
            }
            fragment.preferenceHelper.countryName = countryName
            fragment.binding?.recyclerViewHomeFragment?.show()
            fragment.homePageViewModel.resetHomePageViewModel()
        }
    }
}
