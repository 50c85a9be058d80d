/*
 * Holds the state a generic dialog binds to, turning a GenericDialogModel into observable text and
 * visibility fields plus one-shot Event LiveData streams. configureDialog fills the fields, starts
 * an optional countdown, routes the image string to one of three loader streams and publishes the
 * cancelable flag. Button, close and timer actions all go out through the single command stream.
 * The timer lives in disposables, which clearGenericViewModel, stopDialogTimer, onCleared and each
 * new startDialogTimer empty, so at most one countdown is pending at a time.
 */
package com.lannotix.dialog.generic.viewmodel

import android.webkit.URLUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.core.model.GenericDialogModel
import com.lannotix.core.mvvm.Event
import com.lannotix.dialog.generic.command.GenericDialogCommand
import com.lannotix.dialog.generic.command.GenericDialogCommand.LoadAnimationFromAssets
import com.lannotix.dialog.generic.command.GenericDialogCommand.LoadImageFromDrawable
import com.lannotix.dialog.generic.command.GenericDialogCommand.LoadImageFromURL
import com.lannotix.dialog.generic.command.GenericDialogCommand.OnButtonClicked
import com.lannotix.dialog.generic.command.GenericDialogCommand.OnButtonTwoClicked
import com.lannotix.dialog.generic.command.GenericDialogCommand.OnCloseButtonClicked
import com.lannotix.dialog.generic.command.GenericDialogCommand.OnTimerCompleted
import com.lannotix.dialog.generic.command.GenericDialogCommand.SetIsCancelable
import com.lannotix.dialog.generic.ui.GenericDialog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class GenericDialogViewModel() :
    ViewModel() {

    /**
     * Holds only the countdown subscription; clearing it cancels a pending timer.
     */
    private val disposables = CompositeDisposable()
    var genericDialogListener: GenericDialog.GenericDialogListener? = null
    /**
     * Kept so the click handlers can read the button configs; while it is null, clicks emit
     * nothing.
     */
    private var model: GenericDialogModel? = null
    private val _command = MutableLiveData<Event<GenericDialogCommand>>()
    val command: LiveData<Event<GenericDialogCommand>>
        get() = _command
    val title = ObservableField<String>()
    val description = ObservableField<String>()
    val closeButtonVisibility = ObservableField<Boolean>()
    val buttonTwoVisibility = ObservableField<Boolean>()
    val buttonVisibility = ObservableField<Boolean>()
    val titleButton = ObservableField<String>()
    val titleButtonTwo = ObservableField<String>()
    private val dialogCancelable = MutableLiveData<Event<SetIsCancelable>>()
    val isDialogCancelable: LiveData<Event<SetIsCancelable>>
        get() = dialogCancelable
    private val _loadImageFromURL = MutableLiveData<Event<LoadImageFromURL>>()
    val loadImageFromURL: LiveData<Event<LoadImageFromURL>>
        get() = _loadImageFromURL
    private val _loadImageFromDrawable = MutableLiveData<Event<LoadImageFromDrawable>>()
    val loadImageFromDrawable: LiveData<Event<LoadImageFromDrawable>>
        get() = _loadImageFromDrawable
    private val _loadAnimationFromAssets = MutableLiveData<Event<LoadAnimationFromAssets>>()
    val loadAnimationFromAssets: LiveData<Event<LoadAnimationFromAssets>>
        get() = _loadAnimationFromAssets
    /**
     * Seconds taken from the model; zero or a negative value means no timer is scheduled.
     */
    private var countDownSeconds = 0

    /**
     * Drops the listener, cancels any pending timer and sets command to null so the last command
     * is no longer held; observers of command must therefore accept a null value.
     */
    fun clearGenericViewModel() {
        genericDialogListener = null
        disposables.clear()
        _command.value = null
    }

    fun configureDialog(modelItem: GenericDialogModel?) {
        model = modelItem
        modelItem?.let { model ->
            if (model.title.isNotEmpty()) {
                title.set(model.title)
            }
            if (model.description.isNotEmpty()) {
                description.set(model.description)
            }
            closeButtonVisibility.set(model.isShowCloseButton)

            val buttonConfig = model.genericDialogButton
            val buttonTwoConfig = model.genericDialogButtonTwo

            buttonConfig?.let {
                titleButton.set(it.title)
            }
            buttonTwoConfig?.let {
                titleButtonTwo.set(it.title)
            }

            // Each button is shown exactly when its config exists; a missing config also leaves
            // that button's title field unchanged.
            if (model.genericDialogButton != null) {
                buttonVisibility.set(true)
            } else {
                buttonVisibility.set(false)
            }

            if (model.genericDialogButtonTwo != null) {
                buttonTwoVisibility.set(true)
            } else {
                buttonTwoVisibility.set(false)
            }

            // Restarting the timer here replaces any countdown left from an earlier configuration.
            countDownSeconds = model.countDownTimer
            startDialogTimer()

            loadImage(model.imageURL)

            // Cancelability follows the close-button flag, so a dialog that shows a close button
            // is reported as cancelable.
            dialogCancelable.value = Event(SetIsCancelable(model.isShowCloseButton))
        }
    }

    /**
     * The checks run in order: an http or https URL goes to the URL loader, otherwise any string
     * containing ".json" is treated as an asset animation, and everything else, including an empty
     * string, as a drawable name. For example, "anim/done.json" emits LoadAnimationFromAssets,
     * while an https address ending in .json emits LoadImageFromURL because the URL check wins.
     */
    internal fun loadImage(imageURL: String) {
        when {
            URLUtil.isHttpsUrl(imageURL) || URLUtil.isHttpUrl(imageURL) -> {
                _loadImageFromURL.value = Event(LoadImageFromURL(imageURL))
            }

            imageURL.contains(".json") -> {
                _loadAnimationFromAssets.value = Event(LoadAnimationFromAssets(imageURL))
            }

            else -> {
                _loadImageFromDrawable.value = Event(LoadImageFromDrawable(imageURL))
            }
        }
    }


    /**
     * Forwards the first button's action and action URL as one command; does nothing when there is
     * no model or no first button.
     */
    fun onButtonClicked() {
        model?.genericDialogButton?.let {
            _command.value = Event(
                OnButtonClicked(
                    it.buttonAction,
                    it.buttonActionURL
                )
            )
        }
    }

    fun onButtonTwoClicked() {
        model?.genericDialogButtonTwo?.let {
            _command.value = Event(
                OnButtonTwoClicked(
                    it.buttonAction,
                    it.buttonActionURL
                )
            )
        }
    }

    /**
     * Cancels the timer before the ViewModel is discarded, so a late expiry cannot post a command.
     */
    public override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun onClosed() {
        _command.value = Event(OnCloseButtonClicked)
    }

    /**
     * Converts seconds to milliseconds (5 becomes 5000) and schedules nothing for a non-positive
     * result. The clear beforehand means only the latest call's timer can fire, and firing on the
     * main thread lets it set LiveData values directly.
     */
    fun startDialogTimer() {
        disposables.clear()
        (countDownSeconds * 1000).toLong().let {
            if (it > 0) {
                disposables.add(
                    Completable.timer(
                        it,
                        TimeUnit.MILLISECONDS,
                        AndroidSchedulers.mainThread()
                    ).subscribe {
                        // Expiry emits the timer command, which the dialog reports and
                        // dismisses on, with or without buttons.
                        _command.value = Event(OnTimerCompleted)
                    }
                )
            }
        }
    }

    fun stopDialogTimer() {
        disposables.clear()
    }

    /**
     * Both buttons start hidden until configureDialog finds their configs.
     */
    init {
        buttonVisibility.set(false)
        buttonTwoVisibility.set(false)
    }

    /** Runs onButtonClicked when the dialog's first button is clicked. */
    fun setGenericDialogListener(onButtonClicked: () -> Unit) {
        // Replaces any earlier listener; this listener ignores the action and URL arguments it
        // receives.
        genericDialogListener = object : GenericDialog.GenericDialogListener() {
            override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) = onButtonClicked()
        }
    }
}
