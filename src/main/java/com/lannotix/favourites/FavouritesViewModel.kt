/*
 * Loads, adds and removes a signed-in user's favourites through a repository, and publishes each
 * outcome on one of three LiveData streams. Each request runs in viewModelScope on the IO
 * dispatcher. It posts loading first, then success, or an error from its
 * CoroutineExceptionHandler, which also logs the exception. SSO user id, API key, client id and
 * access token are read inside the coroutine for every call. The list load filters the response by
 * country, then favouriteItemList rewrites image URLs and maps each item to a ProductDataItem.
 */
package com.lannotix.favourites

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.replaceOrAddUriParameter
import com.lannotix.favourites.model.Data.Companion.createPhoenixProductData
import com.lannotix.favourites.model.Data.Companion.createPhoenixProductHotelData
import com.lannotix.favourites.model.FavouritedItem
import com.lannotix.favourites.model.FavouritesRepository
import com.lannotix.phoenix.widgets.ProductView.ProductDataItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.ArrayList

class FavouritesViewModel : ViewModel(), KoinComponent {

    /**
     * Both dependencies are resolved through Koin on the first .value access, which for the
     * repository happens inside a coroutine.
     */
    private val favouritesRepositoryLazy: Lazy<FavouritesRepository> = inject()
    private val preferenceHelperLazy: Lazy<IPreferenceHelper> = inject()
    val favListLiveData = MutableLiveData<Resource<List<ProductDataItem>>>()
    /**
     * Both success and error carry the item id and line of business, so an observer can tell which
     * removal the result belongs to.
     */
    val unFavouriteLiveData = MutableLiveData<Resource<Pair<String, String>>>()
    val favouriteLiveData = MutableLiveData<Resource<FavouritedItem>>()


    fun favouriteItem(favouritedItem: FavouritedItem?) {
        // Anything thrown in the launched block, including by the SsoManager suspend calls,
        // becomes an error Resource instead of a crash. The message falls back to "ERROR" when the
        // exception has none.
        val handler = CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            favouriteLiveData.postValue(Resource.error(message = exception.message ?: "ERROR"))
        }
        viewModelScope.launch(DispatchersProvider.IO + handler) {
            favouriteLiveData.postValue(Resource.loading())
            val response = favouritesRepositoryLazy.value.favouriteItem(
                SsoManager.userId
                ,
                SsoManager.suspendGetApiKey()
                ,
                SsoManager.suspendGetClientId()
                ,
                SsoManager.suspendGetAccessToken()
                , favouritedItem
            )
            favouriteLiveData.postValue(Resource.success(response))
        }
    }

    /**
     * Changes each input item's data.image in place. A null input list yields an empty list, and
     * items with null data are still mapped.
     */
    fun favouriteItemList(favInputList: List<FavouritedItem>?): ArrayList<ProductDataItem> {
        val favList = ArrayList<ProductDataItem>()
        favInputList?.forEach {
            it.data?.apply {
                if (!image.isNullOrEmpty()) {
                    // Only non-empty image URLs are changed: quality becomes 80, width 280 and
                    // format png, each set through replaceOrAddUriParameter.
                    it.data?.image = Uri.parse(it.data?.image).replaceOrAddUriParameter(
                        "quality",
                        "80",
                        true
                    ).replaceOrAddUriParameter(
                        "width",
                        "280",
                        true
                    ).replaceOrAddUriParameter(
                        "format",
                        "png",
                        true
                    ).toString()
                }
            }
            // The hotel data builder is chosen only when lineOfBusiness is exactly "aa-hotel";
            // every other value uses the generic builder. isFav is always true because every entry
            // comes from the favourites list.
            val productDataItem = ProductDataItem(
                userId = it.userId,
                productId = it.favouritedItemId,
                lineOfBusiness = it.lineOfBusiness,
                lineOfBusinessItemId = it.lineOfBusinessItemId,
                webLink = it.webLink,
                mobileLink = it.mobileLink,
                isFav = true,
                data = if (it.lineOfBusiness == "aa-hotel") it.data.createPhoenixProductHotelData() else it.data.createPhoenixProductData()
            )
            favList.add(productDataItem)
        }
        return favList
    }

    fun getFavouritesList(
        context: Context?,
        lob: String?,
        latitude: String?,
        longitude: String?,
        countryCode: String?
    ) {

        // When offline, no request is made. The current value, which may be null, is converted to
        // a network error and reposted.
        if (NetWorkManager.isDisconnected()) {
            favListLiveData.postValue(favListLiveData.value.toNetworkError())
        } else {
            val handler = CoroutineExceptionHandler { _, exception ->
                CrashlyticsHolder.logException(exception)
                favListLiveData.postValue(
                    Resource.error(
                        message = exception.message ?: "ERROR"
                    )
                )
            }
            viewModelScope.launch(DispatchersProvider.IO + handler) {
                favListLiveData.postValue(Resource.loading())
                // A null lob falls back to "aa-hotel", and "details" is always sent as the last
                // argument.
                val response = favouritesRepositoryLazy.value.getFavouritesList(
                    SsoManager.userId,
                    SsoManager.suspendGetApiKey(),
                    SsoManager.suspendGetClientId(),
                    SsoManager.suspendGetAccessToken(),
                    lob
                        ?: "aa-hotel",
                    "details"
                )
                val newOutPutList = ArrayList<FavouritedItem>()
                // The country code passed in takes priority; the stored preference is used only
                // when it is null.
                val finalCountryCode = countryCode ?: preferenceHelperLazy.value.countryCode
                // An item is kept if it has no country, or if its country equals the code ignoring
                // case. For example, with code "ae", items with "AE" are kept and items with "SA"
                // are dropped. A null response gives an empty success list.
                response?.favouritedItems?.forEach {
                    if (it.data?.country == null) {
                        newOutPutList.add(it)
                    } else if (it.data?.country?.lowercase() == finalCountryCode.lowercase()) {
                        newOutPutList.add(it)
                    }
                }

                val favList = favouriteItemList(newOutPutList)
                favListLiveData.postValue(Resource.success(favList))
            }
        }


    }

    fun unFavouriteItem(
        favItemId: String, lob: String
    ) {
        val handler = CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            unFavouriteLiveData.postValue(
                Resource.error(
                    data = Pair(
                        favItemId, lob
                    ), exception.message ?: "ERROR"
                )
            )
        }
        viewModelScope.launch(DispatchersProvider.IO + handler) {
            unFavouriteLiveData.postValue(Resource.loading())
            // The repository's return value is not used; success simply echoes the id and lob that
            // were passed in.
            favouritesRepositoryLazy.value.unFavouriteItem(
                SsoManager.userId
                ,
                favItemId
                , SsoManager.suspendGetApiKey()
                ,

                SsoManager.suspendGetClientId()
                ,
                SsoManager.suspendGetAccessToken(),

                )

            unFavouriteLiveData.postValue(
                Resource.success(
                    Pair(
                        favItemId, lob
                    )
                )
            )
        }
    }
}
