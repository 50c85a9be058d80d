/*
 * Shows a user search screen: typed text is lowercased and pushed into an Rx subject, which
 * deduplicates it, debounces it by 200 ms and drops empty values before asking the view model for
 * nicknames that start with it. The view model's LiveData result (channels and users) is passed to
 * the epoxy-style controller that drives the RecyclerView. A text watcher toggles between the
 * result list and the owner's nickname label, and a touch listener on the field's end icon clears
 * the query. Tapping a user opens a social profile or, depending on a feature flag, looks up an
 * existing channel and calls openChatFragment, which subclasses can override.
 */
package com.lannotix.chat.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentSearchUserBinding
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.User
import com.lannotix.chat.model.members.Member
import com.lannotix.chat.ui.adapters.UserSearchController
import com.lannotix.chat.viewmodel.SearchUserViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.invisibile
import com.lannotix.core.utils.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoinScope

open class SearchUserFragment : BaseFragment<FragmentSearchUserBinding>() {
  /**
   * Resolved lazily from the fragment's Koin scope on first access.
   */
  val viewModel: SearchUserViewModel by lazy {
    getKoinScope().get<SearchUserViewModel>()
  }

  /**
   * Assigned in onViewCreated before the watcher, observer or Rx subscription can call it, so
   * setData is never reached while it is uninitialized.
   */
  lateinit var controller: UserSearchController

  /**
   * Lives as long as the fragment rather than its view; only the subscription is recreated with
   * each view.
   */
  private val searchSubject = PublishSubject.create<String>()
  private var searchDisposable: Disposable? = null
  private val styleSpan by lazy {
    BackgroundColorSpan(Color.TRANSPARENT)
  }
  /**
   * Passes the first list (channels) and the second list (users) to the controller; while the
   * Resource has no data, both are null.
   */
  private val userListObserver = Observer<Resource<Pair<List<GroupChannel>, List<User>>>> {
    controller.setData("", it.data?.first, it.data?.second)
  }

  private var showToolbar: Boolean? = true

  override var customStyleId: Int? = com.lannotix.core.R.style.MaterialTheme

  private val searchTextWatcher: TextWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
      // Whitespace-only input takes the cleared branch, just like empty input.
      if (!s.isNullOrBlank()) {
        searchSubject.onNext(s.toString().lowercase(Locale.ROOT))
        binding?.run {
          // Covers the whole current text with a transparent background span.
          searchEditText?.text?.setSpan(styleSpan, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          searchEditText.setCompoundDrawablesWithIntrinsicBounds(
              null, null,
              context?.let { ContextCompat.getDrawable(it, R.drawable.ic_close) }, null
          )
          tvNickname.hide()
          channelRecyclerView.show()
        }
      } else {
        controller.setData("", listOf(), listOf())
        // Emitting "" is dropped by the filter, but it resets distinctUntilChanged: typing "ab",
        // clearing it and typing "ab" again gives "ab", "", "ab", so the second "ab" still gets
        // searched.
        searchSubject.onNext("")
        binding?.run {
          // Removing the drawables also removes the clear icon, so the touch listener ignores taps
          // while the field is empty.
          searchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
          tvNickname.show()
          channelRecyclerView.invisibile()
        }
      }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
  }

  // Clears the query when the close icon at the end of the field is tapped
  private val touchListener: View.OnTouchListener by lazy {
    // Index 2 of compoundDrawables is the right-hand drawable; a lift counts as a tap on it when x
    // is at least width minus right padding minus icon width, for example 400 - 16 - 48 = 336.
    // Returning true consumes the event, and clearing the text sends the watcher into its empty
    // branch.
    View.OnTouchListener { v, event ->
      val editText = v as EditText
      val clearIcon = editText.compoundDrawables[2]
      if (event.action == MotionEvent.ACTION_UP && clearIcon != null &&
          event.x >= editText.width - editText.paddingRight - clearIcon.bounds.width()
      ) {
        editText.text.clear()
        true
      } else {
        false
      }
    }
  }

  override val layoutId: Int
    get() = R.layout.fragment_search_user

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(requireActivity().window) {
      setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    val controller = UserSearchController(object : UserSearchController.AdapterCallbacks {
      override fun onUserClicked(member: Member) {
        val id = member.id
        val name = member.name ?: ""
        // With the QR-profile flag on, the profile screen opens and no channel lookup happens.
        if (CoreManager.isFlagEnabled("android_enable_qr_profile")) {
          goToSocialProfileScreen(id, name)
        } else {
          // The channel lookup runs on the IO dispatcher and the result is handled on Main; an
          // empty URL means nothing opens.
          lifecycleScope.launch(Dispatchers.IO) {
            val channelUrl = viewModel.getExistingChannelUrl(id)
            withContext(Dispatchers.Main) {
              if (channelUrl.isNotEmpty()) {
                openChatFragment(channelUrl)
              }
            }
          }
        }
      }
    })
    controller.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      // Only insertions at the top scroll the list back to position 0.
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
          binding?.channelRecyclerView?.smoothScrollToPosition(0)
        }
      }
    })
    this.controller = controller

    binding?.run {
      toolbar.visibility = if (showToolbar!!) View.VISIBLE else View.GONE

      val backBtnClickListener = View.OnClickListener { requireActivity().onBackPressed() }
      btnBack.setOnClickListener(backBtnClickListener)

      val linearLayoutManager = LinearLayoutManager(requireContext())
      channelRecyclerView.setLayoutManager(linearLayoutManager)
      channelRecyclerView.setHasFixedSize(true)
      // Uses the field set just above, which points to the same instance as the local controller.
      channelRecyclerView.setController(this@SearchUserFragment.controller)

      searchEditText.apply {
        addTextChangedListener(searchTextWatcher)
        // Focus goes to the search field as soon as the view is created.
        requestFocus()
        setOnTouchListener(touchListener)
      }
    }

    // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
    viewModel.getUserListLiveData().observe(viewLifecycleOwner, userListObserver)

    // distinctUntilChanged drops a repeat of the previous input, then the search waits 200 ms
    // after the last keystroke. An empty value marks a cleared field and is not searched.
    searchDisposable = searchSubject.distinctUntilChanged()
        .debounce(200, TimeUnit.MILLISECONDS)
        .filter { it.isNotEmpty() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { onSearch(it) }

    viewModel.getPrivateConversation()

    binding?.tvNickname?.let {
      it.text = getString(
          R.string.search_owner_nickname, viewModel.userNickName() ?: ""
      )
      it.setOnClickListener {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the same nickname that the label shows, using "" when it is null.
        clipboard.setPrimaryClip(ClipData.newPlainText("nickname", viewModel.userNickName() ?: ""))
      }
    }
  }

  override fun onDestroyView() {
    // Disposing stops a pending debounced query from calling onSearch after the view is gone; a
    // new subscription is created in the next onViewCreated.
    searchDisposable?.dispose()
    searchDisposable = null
    super.onDestroyView()
  }

  /**
   * Has an empty body in this class, so the channel lookup has no visible effect unless a subclass
   * overrides this method.
   */
  open fun openChatFragment(channelUrl: String) {
  }

  private fun goToSocialProfileScreen(userId: String, name: String) {
    // If ChannelsFragment.bridge is null, nothing happens.
    ChannelsFragment.bridge?.openPublicSocialProfile(this, userId, name)
  }

  private fun onSearch(query: String) {
    // Runs in lifecycleScope, so the search is cancelled if the fragment is destroyed; results
    // come back through the LiveData observer rather than a return value.
    lifecycleScope.launch { viewModel.searchUserNicknameStartsWith(query) }
  }

  companion object {
    /**
     * Sets showToolbar directly on the new fragment instead of passing it through an arguments
     * Bundle; without this factory, the field stays true.
     */
    fun newInstance(
        showToolbar: Boolean
    ): SearchUserFragment {
      val fragment = SearchUserFragment()
      fragment.showToolbar = showToolbar
      return fragment
    }
  }
}
