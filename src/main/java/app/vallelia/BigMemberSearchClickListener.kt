/*
 * Handles clicks on the big member search screen by mode. Mode 0 clears bigMemberId in the view
 * model's form LiveData, hides the keyboard and goes back. Any other mode starts bigMemberSearch
 * with the typed text, but only when that text is a valid email.
 */
package app.vallelia

import android.view.View
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.isValidEmail
import com.lannotix.sso.account.valleLia.BigMemberSearchFragment

class BigMemberSearchClickListener(val fragment: BigMemberSearchFragment, val mode: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(mode){
            0 ->{
                fragment.activity?.let {
                    // Only the last form field is cleared, every other field is kept
                    fragment.viewModel.formLiveData.postValue(fragment.viewModel.formLiveData.value?.copy(bigMemberId = null))
                    UiUtils.hideKeyBoard(it)
                    it.onBackPressed()
                }
            }
            else ->{
                fragment.binding?.searchLayout?.editText?.text.toString().let {
                    if (it.isValidEmail()) {
                        // Missing first or last names are sent as empty strings.
                        fragment.viewModel.bigMemberSearch(it, fragment.viewModel.formLiveData.value?.firstName?:"", fragment.viewModel.formLiveData.value?.lastName?:"")
                    }
                }
            }
        }
    }
}
