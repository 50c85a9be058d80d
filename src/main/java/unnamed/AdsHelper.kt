package unnamed

import com.facebook.react.ReactPackage

/**
 * The React Native Google Mobile Ads package, when the app carries it. The ads module
 * (react-native-google-mobile-ads) is not in this build and ad services are not rebuilt, so there
 * is none and RnHelper adds no ads package.
 */
object AdsHelper {
    fun getReactNativeGoogleMobileAdsPackage(): ReactPackage? = null
}
