/*
 * Drives the first screen of universal search: a search field with optional voice dictation,
 * remotely configured discover chips, and a recent-search list kept in the activity-scoped
 * UniversalSearchViewModel. Typed text goes through a debounced text watcher. Keyboard search
 * actions, discover taps and recent-search taps all go through saveAndApplySearch, which stores
 * the word and writes it into the field. Dictation exists only when the flag read in onAttach is
 * on: the mic icon checks the audio permission and starts the SpeechRecognizer, whose listener
 * writes the first result into the field.
 */
package com.lannotix.universalsearch.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.DebouncingQueryTextListener
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.closeKeyboard
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.setToolBar
import com.lannotix.core.utils.show
import com.lannotix.core.utils.toolBar
import com.lannotix.universalsearch.R
import com.lannotix.universalsearch.UniversalSearchViewModel
import com.lannotix.universalsearch.adapters.DiscoverAdapter
import com.lannotix.universalsearch.adapters.RecentSearchAdapter
import com.lannotix.universalsearch.databinding.FragmentInitialSearchBinding
import app.ui.dialog.SearchTextListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * Fragment to render initial search of universal search
 */
internal class InitialSearchFragment : BaseFragment<FragmentInitialSearchBinding>(),
    DiscoverAdapter.DiscoverClickListener, RecentSearchAdapter.RecentSearchListener {

    /**
     * initialIndex is used both as the index of the first element and as the text-length threshold
     * for the clear icon. The request code must match the one checked in
     * onRequestPermissionsResult.
     */
    companion object {
        const val initialIndex = 0
        private const val RECORD_AUDIO_REQUEST_CODE = 101
    }

    override val layoutId: Int
        get() = R.layout.fragment_initial_search

    /** Navigation/holder view */
    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    /** Screen identifier in Presentation Layer analytics event.It should use the [VisibleScreenModel]
     * whose properties are mandate in analytics event
     */
    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel("universal-search-main", "homepage", "general")

    /**
     * Both stay null unless dictation is enabled, so the safe calls on them do nothing when the
     * flag is off.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    private var recognizerIntent: Intent? = null
    var dictationEnabled = false

    val viewModel: UniversalSearchViewModel by activityViewModels()
    val analyticsWrapper: AnalyticsWrapper by inject()

    /**
     * Built on first access, which happens in setUpToolbar, with the fragment's lifecycle passed
     * in; that one instance is what gets added to the edit text.
     */
    private val searchTextListener: DebouncingQueryTextListener by lazy {
        // Each change keeps the typed word (and the field's icon); the settled text opens the results.
        @Suppress("UNCHECKED_CAST")
        DebouncingQueryTextListener(lifecycle, { true }, SearchTextListener(this, 1) as (String?) -> Unit,
            SearchTextListener(this, 2) as (String?) -> Unit)
    }

    /**
     * Disabling itself before calling the activity's onBackPressed keeps the dispatcher from
     * routing the press straight back into this callback again.
     */
    override val pressBackCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            closeKeyboard()
            requireActivity().onBackPressed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here so the flag is set before onViewCreated and the toolbar setup decide whether
        // to build the recognizer and show the mic icon.
        dictationEnabled = CoreManager.isFlagEnabled("android_enable_universal_search_dictation_version")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, null)

        if (dictationEnabled) {
            // Free-form model with the device locale's language tag, so recognition uses the
            // user's current language.
            recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            val searchEditText = binding?.universalSearchBar?.searchEditText
            // The recognition listener is attached only when the search bar exposes an edit text;
            // without one, the recognizer exists but nothing reacts to its results.
            searchEditText?.let { editText ->
                speechRecognizer?.setRecognitionListener(object : RecognitionListener {
                    override fun onReadyForSpeech(bundle: Bundle) {

                    }

                    override fun onBeginningOfSpeech() {
                        // The listening hint stays until onEndOfSpeech, where setupMicSearchBar
                        // puts back the normal hint and the grey mic that replaces the red one
                        // from startVoiceRecognition.
                        editText.hint = getString(R.string.listening)
                    }

                    override fun onRmsChanged(rmsdB: Float) {

                    }

                    override fun onBufferReceived(bytes: ByteArray) {

                    }

                    override fun onEndOfSpeech() {
                        speechRecognizer?.stopListening()
                        setupMicSearchBar(editText)
                    }

                    override fun onError(error: Int) {
                    }

                    override fun onResults(bundle: Bundle) {
                        val matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                        // The first match is taken as the best guess. Setting the text fires the
                        // edit text's TextWatchers, so dictated words reach the debounced search
                        // listener just like typing.
                        val speech = matches?.get(initialIndex)
                        speech?.let {
                            analyticsWrapper.trackUniversalSearchDictationEvent(speech)
                            editText.setText(speech)
                            editText.setSelection(speech.length)
                        }
                    }

                    override fun onPartialResults(bundle: Bundle) {
                    }

                    override fun onEvent(eventType: Int, bundle: Bundle) {

                    }
                })
            }
        }

        // Discover option
        val discoverList = CoreManager.getJsonArray("universal_search_discover_list").asList<String>()
            ?: mutableListOf()
        // Discover words come from a remotely configured JSON array. The flexbox manager lays them
        // out left to right and wraps them onto new rows. An absent or empty list hides the whole
        // section.
        if (discoverList.isNotEmpty()) {
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            binding?.rvDiscover?.layoutManager = layoutManager
            val discoverAdapter = DiscoverAdapter(discoverList.toMutableList(), this)
            binding?.rvDiscover?.adapter = discoverAdapter
        } else {
            binding?.let {
                it.discoverLayout.hide()
            }
        }

        // Recent Search
        val adapter = RecentSearchAdapter(this)
        binding?.rvRecentSearch?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context)
            // With no item animator, list updates from setData redraw without change animations.
            it.itemAnimator = null
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. The
        // adapter may receive null when the LiveData holds null.
        viewModel.recentSearchLiveData.observe(viewLifecycleOwner) { adapter.setData(it?.toMutableList()) }

        binding?.clearRecentSearch?.setOnClickListener {
            viewModel.clearAllRecentSearch()
        }

        binding?.nestedScroll?.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            closeKeyboard()
        }

        // Text is treated as "" when null. For example, "a" has length 1 > 0 and shows the clear
        // icon, while "" hides it.
        viewModel.searchTextLiveData.observe(viewLifecycleOwner) {
            val text = it ?: ""
            binding?.let { binding ->
                if (text.length > initialIndex) {
                    binding.clearSearchIcon.show()
                } else {
                    binding.clearSearchIcon.hide()
                }
            }
        }
    }

    override fun setUpToolbar(toolbar: Toolbar?) {
        setToolBar(toolbar)

        toolBar()

        // Search Text field
        binding?.let { fragBinding ->
            val searchCallback = fragBinding.universalSearchBar

            // With view-state saving off, the field does not restore old text on recreation;
            // onDestroyView also clears the view model's copy.
            searchCallback.searchEditText?.let { searchView ->
                searchView.isSaveEnabled = false
                searchView.isEnabled = true
                searchView.isFocusableInTouchMode = true

                // The search action is reported as handled even for empty text, so the keyboard's
                // default handling never runs for it. Empty text is simply not saved. Other
                // actions return false.
                searchView.setOnEditorActionListener { _, actionId, _ ->
                    val text = searchView.text?.toString() ?: ""
                    if (actionId == EditorInfo.IME_ACTION_SEARCH && text.isNotEmpty()) {
                        saveAndApplySearch(text)
                    }
                    actionId == EditorInfo.IME_ACTION_SEARCH
                }

                // With dictation on, the mic icon and its touch handler are installed; otherwise
                // any right drawable and touch handler are removed.
                if (dictationEnabled) {
                    setupMicSearchBar(searchView)
                } else {
                    resetSearchBarStyle()
                }

                searchView.addTextChangedListener(searchTextListener)
            }
        }

        // The navigation icon clears the field instead of navigating, and the cleared text then
        // passes through the text watcher.
        binding?.toolbar?.setNavigationOnClickListener {
            binding?.universalSearchBar?.searchEditText?.setText("")
        }
    }

    /**
     * Restores the idle dictation look: default hint, grey mic on the right, and padding of 50 px
     * left and 25 px right. It is called at setup and again after each utterance ends.
     */
    fun setupMicSearchBar(textView: AppCompatEditText) {
        textView.hint = getString(R.string.search_destination)
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(textView.context, R.drawable.ic_mic_grey),
            null
        )
        textView.setPadding(50, 0, 25, 0)
        // Only a DOWN press on the mic is consumed. Every other touch returns false, so normal
        // focus and cursor handling still happen.
        textView.setOnTouchListener { v, event ->
            // Check whether the right (mic) icon has been pressed
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Mic hit test: compoundDrawables[2] is the right-hand drawable, and a press
                    // counts only past the view's right edge minus the icon width. For example,
                    // with width = 1000 and a 48 px icon, a press needs x > 952. The listener
                    // is set only together with the mic drawable, so index 2 is present here.
                    if (textView.width - textView.compoundDrawables[2].bounds.width() < event.x) {
                        // A detached fragment has no context, so the touch is not consumed.
                        context?.let {
                            val isPermissionGranted = context?.let { context ->
                                ActivityCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.RECORD_AUDIO
                                )
                            } == PackageManager.PERMISSION_GRANTED
                            // Both branches consume the press. Without permission, the request's
                            // outcome arrives in onRequestPermissionsResult, which starts
                            // listening if access is granted.
                            when {
                                isPermissionGranted -> {
                                    startVoiceRecognition()
                                    true
                                }
                                else -> {
                                    requestRecordAudioPermission()
                                    true
                                }
                            }
                        } ?: false
                    } else
                        false
                }
                else -> false
            }
        }
    }

    /**
     * The red mic marks an active session and is swapped back to grey by setupMicSearchBar on end
     * of speech.
     */
    fun startVoiceRecognition() {
        binding?.let {
            val searchEditText = binding?.universalSearchBar?.searchEditText
            searchEditText?.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                context?.let { ctx ->
                    ContextCompat.getDrawable(
                        ctx,
                        R.drawable.ic_mic_red
                    )
                },
                null
            )
        }
        speechRecognizer?.startListening(recognizerIntent)
    }

    /**
     * Clears the icon and removes the touch handler, so no mic hit test runs, and uses an even 50
     * px padding on both sides.
     */
    fun resetSearchBarStyle() {
        val searchEditText = binding?.universalSearchBar?.searchEditText
        searchEditText?.setCompoundDrawablesWithIntrinsicBounds(
            null, null, null, null
        )
        searchEditText?.setOnTouchListener(null)
        searchEditText?.setPadding(50, 0, 50, 0)
    }

    /**
     * The word is always saved, but the field is rewritten only when its text differs, which
     * avoids an extra text-change event. For example, tapping recent "rome" while the field shows
     * "par" sets "rome" with the cursor at 4.
     */
    private fun saveAndApplySearch(searchText: String) {
        viewModel.saveRecentSearch(searchText)
        val searchView = binding?.universalSearchBar?.searchEditText
        if (searchView?.text.toString() != searchText) {
            searchView?.setText(searchText)
            searchView?.setSelection(searchText.length)
        }
    }

    /**
     * Same save-and-fill path as the keyboard action, plus an analytics event for the
     * recent-search tap.
     */
    override fun onRecentSearchClick(word: String) {
        saveAndApplySearch(word)
        analyticsWrapper.trackUniversalSearchRecentSearchEvent(word)
    }

    /**
     * Removes only this one word. clearAllRecentSearch empties the whole list.
     */
    override fun onClear(word: String) {
        viewModel.deleteRecentSearch(word)
    }

    override fun onDiscoverClick(word: String) {
        saveAndApplySearch(word)
        analyticsWrapper.trackUniversalSearchDiscoverEvent(word)
    }

    /**
     * The view model is scoped to the activity and outlives this view, so the search text is reset
     * here. Releasing the recognizer stops any active session.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // reset search string
        viewModel.setSearchText("")
        // Release speech recognizer
        speechRecognizer?.destroy()
    }

    /**
     * Request permission to record audio
     */
    private fun requestRecordAudioPermission() {
        // Uses the fragment's own permission request, so the result comes back to this fragment's
        // onRequestPermissionsResult with code 101.
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_AUDIO_REQUEST_CODE)
    }

    /**
     * Handle permission response
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Grant starts listening right away. If a rationale can still be shown, nothing happens.
        // In the else branch, which covers "don't ask again" and an empty result from a cancelled
        // request, a toast is shown.
        when (requestCode) {
            RECORD_AUDIO_REQUEST_CODE -> {
                when {
                    grantResults.isNotEmpty() && grantResults[initialIndex] == PackageManager.PERMISSION_GRANTED -> startVoiceRecognition() // Permission Granted
                    shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) -> {
                        // User refused to grant permission
                    }
                    else -> {
                        Toast.makeText(context, getString(R.string.common_permission), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
