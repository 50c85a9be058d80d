/*
 * Shows one child menu (language, currency or dynamic entries) in a RecyclerView, with the kind
 * chosen by the navigation arguments read in onCreate. onCreateView builds a ChildMenuAdapter for
 * that kind. For currency, it first parses a cached JSON string from SqlHelperViewModel and then
 * attaches the adapter on the main thread. The fragment passes itself to the adapter as the click
 * callback and forwards each click to a companion-held callback, which is set when the host
 * activity implements the interface. onViewCreated then installs the toolbar with the resolved
 * title and up navigation.
 */
package com.lannotix.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.adapter.ChildMenuAdapter
import com.lannotix.callback.ChildMenuItemClickCallBack
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.holder.ConstantHolder.MENU_ITEM_TYPE
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.mobile.R
import com.lannotix.model.MenuCurrencyModel
import com.lannotix.phoenix.widgets.ToolbarView
import com.lannotix.sso.menu.dao.model.menu.SubMenu
import com.lannotix.util.SqlHelperViewModel
import com.lannotix.util.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class ChildMenuFragment : Fragment(), ChildMenuItemClickCallBack {
    private var recyclerView: RecyclerView? = null
    private var aboutUsLayout: View? = null
    private var aboutUsText: TextView? = null
    var orgLinkText: TextView? = null

    private var disposables: CompositeDisposable? = null

    private val preferenceHelper: IPreferenceHelper = KoinJavaComponent.get(IPreferenceHelper::class.java)
    private val viewModel by viewModels<SqlHelperViewModel>()
    private var title: String = ""

    /**
     * Both fields live in the companion, so every instance of this fragment shares them; a newly
     * created instance overwrites menuItemType, and whichever host attached last owns callback.
     */
    companion object {
        var menuItemType: ConstantHolder.MENU_ITEM_TYPE? = null
        var callback: ChildMenuItemClickCallBack? = null
    }

    /**
     * Expects an object whose "currency" member maps codes to names, e.g. {"currency":{"USD":"US
     * Dollar"}} yields one model with currency "USD" and currencyName "US Dollar". An empty
     * string, invalid JSON or a missing "currency" member all end with an empty list, because the
     * outer catch swallows the exception.
     */
    private fun fetchCurrencyMenuFromLocalCache(cacheResponse: String): List<MenuCurrencyModel> {
        val menuCurrencyModelList: MutableList<MenuCurrencyModel> = ArrayList()
        try {
            if (!TextUtils.isEmpty(cacheResponse)) {
                val currencyJsonObject = JSONObject(cacheResponse)
                val currencies =
                    currencyJsonObject.getJSONObject("currency")
                // A zero-length currency object takes the empty branch, so the list stays empty.
                when (currencies.length()) {
                    0 -> {
                    }
                    else -> {
                        //iterate on currencies
                        val keys = currencies.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            try {
                                // A non-string value throws ClassCastException, which the inner
                                // JSONException catch does not handle; the outer catch then stops
                                // the loop and returns only the models added before it.
                                val currencyName = currencies.get(key) as String
                                val menuCurrencyModel = MenuCurrencyModel()
                                menuCurrencyModel.currency = key
                                menuCurrencyModel.currencyName = currencyName
                                menuCurrencyModelList.add(menuCurrencyModel)
                            } catch (e: JSONException) {
                            }
                        }
                    }
                }
                // Key order here follows JSONObject iteration; callers sort the result by currency
                // code before display.
                Timber.d("currency model list: $menuCurrencyModelList")
            }
        } catch (e: Exception) {
        }
        return menuCurrencyModelList
    }

    override fun currencyClick(menuCurrencyModel: MenuCurrencyModel) {
        // The !! throws if no attached host implemented the interface or onDetach already cleared
        // it.
        callback!!.currencyClick(menuCurrencyModel)
    }

    override fun dynamicClick(subMenuOldModel: SubMenu) {
        callback!!.dynamicClick(subMenuOldModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host does not implement the interface, the previous shared callback is left in
        // place.
        if (context is ChildMenuItemClickCallBack) {
            callback = context
        }
    }

    override fun onDetach() {
        // Only clear the shared callback if it still points at this fragment's host.
        if (callback === activity) {
            callback = null
        }
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
        // Without arguments, menuItemType keeps whatever value an earlier instance stored in the
        // companion.
        if (arguments != null) {
            menuItemType = ChildMenuFragmentArgs.fromBundle(requireArguments()).type
            title = ChildMenuFragmentArgs.fromBundle(requireArguments()).title
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.child_static_menu_parent_layout, container, false)
        val aboutUsImageView = root.findViewById<ImageView>(R.id.img_about_us)
        aboutUsLayout = root.findViewById(R.id.include_layout_about_us)
        aboutUsText = root.findViewById(R.id.txt_about_us)
        orgLinkText = root.findViewById(R.id.text_org_link)

        //get language accessibility list
        val languageAccessibilityArray = resources.getStringArray(R.array.menu_section_language_acc)
        //get currency accessibility list
        val currencyAccessibilityArray =
            resources.getStringArray(R.array.menu_section_currency_acc)
        val currencyKeyAccessibilityArray =
            resources.getStringArray(R.array.menu_section_currency_key_acc)

        //Get the selected language from SharedPreferences
        val selectedLanguage = preferenceHelper.sharedPreference.getString("locale", "")

        recyclerView = root.findViewById(R.id.recycler_view_static_menu)
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = linearLayoutManager

        // Any other value, including null, leaves the RecyclerView with no adapter and therefore
        // empty.
        when (menuItemType) {
            MENU_ITEM_TYPE.LANGUAGE -> {
                // Overrides the title from the arguments with the language label, which
                // onViewCreated later puts on the toolbar.
                title = getString(R.string.drawer_language)
                val adapter =
                    ChildMenuAdapter(
                        activity,
                        menuItemType,
                        CoreUtils.getCultureCodeList().sortedBy { it.key },
                        null,
                        this,
                        languageAccessibilityArray,
                        null,
                        null,
                        selectedLanguage
                    )
                recyclerView!!.adapter = adapter
            }
            MENU_ITEM_TYPE.CURRENCY -> {
                //fetch from local data
                val cacheKey = ConstantHolder.getCurrencyApiKeyForLocalCache(preferenceHelper.languageOrDefault)
                // When no cache entry exists, localDbCache is null, so no adapter is set and the
                // list shows nothing. The JSON is parsed before the switch, so only adapter
                // creation runs on Dispatchers.Main.
                viewModel.getLocalCache(cacheKey) { _, localDbCache ->
                    localDbCache?.let {
                        val menuCurrencyModelList = fetchCurrencyMenuFromLocalCache(it)
                        withContext(Dispatchers.Main) {
                            val adapter =
                                ChildMenuAdapter(
                                    activity,
                                    menuItemType,
                                    null,
                                    menuCurrencyModelList.sortedBy { model -> model.currency },
                                    this@ChildMenuFragment,
                                    null,
                                    currencyAccessibilityArray,
                                    currencyKeyAccessibilityArray,
                                    selectedLanguage
                                )
                            // Uses ?. here, unlike the other branches' !!, so a null field skips
                            // the assignment.
                            recyclerView?.adapter = adapter
                        }
                    }
                }
            }
            // The dynamic menu gets no language or currency list, only the click callback and the
            // selected language.
            MENU_ITEM_TYPE.DYNAMIC_MENU -> {
                    val adapter =
                        ChildMenuAdapter(
                            activity,
                            menuItemType,
                            null,
                            null,
                            this,
                            null,
                            null,
                            null,
                            selectedLanguage
                        )
                    recyclerView!!.adapter = adapter
            }
            else -> {
                // do nothing
            }
        }

        // The about-us section is hidden only for language and currency; the dynamic menu keeps it
        // visible.
        if (menuItemType == MENU_ITEM_TYPE.LANGUAGE || menuItemType == MENU_ITEM_TYPE.CURRENCY) {
            ViewUtils.hideTheViews(aboutUsLayout)
        }

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the CompositeDisposable created in onCreate.
        disposables?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain a ToolbarView with this id, and the host must be an
        // AppCompatActivity or the cast throws.
        val toolbar: ToolbarView = view.findViewById(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)

        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            show()
            // Runs after onCreateView, so the language branch's overridden title is the one shown.
            toolbar.title = this@ChildMenuFragment.title
            // Back navigation pops this destination from the navigation controller's back stack.
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }

}
