/*
 * Inflates a voucher card layout into this ConstraintLayout, reads the XML attributes into a
 * Voucher and draws it through setData, which styles the card as either redeemed or active. The
 * binding is set first in initView and every later method reads it, so setData must not run before
 * inflation. Attribute errors go to Phoenix.exceptionListener, and refreshView runs whether or not
 * parsing succeeded. Compose wraps the same view for Jetpack Compose screens.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.databinding.PhoenixViewVoucherBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.Voucher

/**
 * A composite view that would display ```Voucher``` info
 */
class VoucherView : ConstraintLayout {
    /**
     * Assigned as the first step of initView, which the constructor calls; reading it earlier
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: PhoenixViewVoucherBinding

    /**
     * Passes a null AttributeSet, so every attribute lookup in initView falls back to its default.
     */
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // inflate view, parse attr and apply default if required
        binding = PhoenixViewVoucherBinding.inflate(LayoutInflater.from(context), this, true)
        tag = "VoucherView"
        var typedArr: TypedArray? = null
        try {
            // With null attrs the TypedArray still answers, giving null strings, false and the
            // given defaults, so a view built in code starts from an almost empty Voucher.
            typedArr = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_voucher_view, 0, 0)
            val voucherCode = typedArr.getString(R.styleable.phoenix_voucher_view_voucherCode)
            val voucherCurrencyCode = typedArr.getString(R.styleable.phoenix_voucher_view_voucherCurrencyCode)
            val voucherPrice = typedArr.getString(R.styleable.phoenix_voucher_view_voucherPrice)
            val voucherExpiryDate = typedArr.getString(R.styleable.phoenix_voucher_view_voucherExpiryDate)
            val voucherType = typedArr.getString(R.styleable.phoenix_voucher_view_voucherType)
            val voucherCopyCode = typedArr.getString(R.styleable.phoenix_voucher_view_voucherCode)
            val voucherState = typedArr.getString(R.styleable.phoenix_voucher_view_voucherState)
            val voucherRedeemed = typedArr.getBoolean(R.styleable.phoenix_voucher_view_voucherRedeemed, false)
            // getColor returns 0 when the attribute is missing, and getColorValue turns that into
            // null; fully transparent black (0x00000000) therefore cannot be set this way.
            val voucherCopyCodeBackgoundColor = getColorValue(typedArr.getColor(R.styleable.phoenix_voucher_view_voucherCopyCodeBackgroundColor, 0))
            val voucherCopyCodeTextColor = getColorValue(typedArr.getColor(R.styleable.phoenix_voucher_view_voucherCopyCodeTextColor, 0))
            val voucherCopyCodeStrokeColor = getColorValue(typedArr.getColor(R.styleable.phoenix_voucher_view_voucherCopyCodeStrokeColor, 0))
            // The defaults 14 and 4 apply when the attributes are missing.
            val voucherCopyCodePaddingHorizontal = typedArr.getFloat(R.styleable.phoenix_voucher_view_voucherCopyCodePaddingHorizontal, 14f)
            val voucherCopyCodePaddingVertical = typedArr.getFloat(R.styleable.phoenix_voucher_view_voucherCopyCodePaddingVertical, 4f)
            // Voucher fields not passed here, such as the text colours, backgrounds, radius and
            // stroke width, keep whatever defaults Voucher declares.
            setData(
                Voucher(
                    voucherCode = voucherCode,
                    voucherPrice = voucherPrice,
                    voucherExpiryDate = voucherExpiryDate,
                    voucherType = voucherType,
                    voucherCurrencyCode = voucherCurrencyCode,
                    voucherCopyCode = voucherCopyCode,
                    voucherCopyCodeBackgoundColor = voucherCopyCodeBackgoundColor,
                    voucherCopyCodeTextColor = voucherCopyCodeTextColor,
                    voucherCopyCodeStrokeColor = voucherCopyCodeStrokeColor,
                    voucherRedeemed = voucherRedeemed,
                    voucherState = voucherState,
                    voucherCopyCodePaddingHorizontal = voucherCopyCodePaddingHorizontal,
                    voucherCopyCodePaddingVertical = voucherCopyCodePaddingVertical
                )
            )

            // Initialize view with Phoenix View Helper
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // The view is left as far as setup got before the exception.
            Phoenix.exceptionListener?.invoke(e)
            println("exception is ${e.stackTrace}")
        } finally {
            // recycle the typed array
            typedArr?.recycle()
            refreshView(this)
        }
    }

    /**
     * Returns the color value for the specified [color].
     *
     * @param [color] color value
     */
    private fun getColorValue(color: Int): Int? {
        // For example, getColor's default 0 becomes null, and a real colour such as 0xFF00FF00 is
        // returned unchanged.
        return if (color == 0) null else color
    }

    /**
     * Gives callers the copy-code label so they can add click handling or restyle it.
     */
    fun getCopyCodeLabel(): LabelView {
        return binding.copyCode
    }

    /**
     * Nothing is reset first: when a field is null the view keeps the text or colour from the
     * previous call.
     */
    fun setData(voucher: Voucher?) {
        //set code
        binding.code.text = voucher?.voucherCode
        voucher?.voucherCodeTextColor?.let {
            binding.code.setTextColor(it.toInt())
        }
        //set type
        binding.type.text = voucher?.voucherType
        // A null voucher or a null voucherRedeemed also takes this branch, because null != false
        // is true; setData(null) shows a redeemed card with empty code, type and price.
        if (voucher?.voucherRedeemed != false) {
            binding.copyCode.visibility = GONE
            // This overrides the code colour set a few lines above.
            voucher?.voucherInactiveTextColor?.let {
                binding.code.setTextColor(it.toInt())
            }
            // In this state the price slot shows the state text, and currencyCode is left
            // untouched.
            binding.price.text = voucher?.voucherState
            voucher?.voucherInactiveTextColor?.let {
                binding.price.setTextColor(it.toInt())
            }
            voucher?.voucherInactiveTextColor?.let {
                binding.type.setTextColor(it.toInt())
            }
            // The card and its footer both take the inactive background here.
            voucher?.voucherInactiveBackground?.let {
                binding.voucherCard.setBackgroundColor(it.toInt())
            }
            voucher?.voucherInactiveBackground?.let {
                binding.voucherCardFooter.setBackgroundColor(it.toInt())
            }
            voucher?.voucherInactiveTextColor?.let {
                binding.expiryDate.setTextColor(it.toInt())
            }
        } else {
            //set currency
            voucher?.voucherCurrencyCode?.let {
                // Currency and price change only when their values are non-null, so old text stays
                // otherwise.
                binding.currencyCode.text = it
                voucher.voucherPriceTextColor?.let { voucherPriceTextColor ->
                    binding.currencyCode.setTextColor(voucherPriceTextColor.toInt())
                }
            }
            //set price
            voucher?.voucherPrice?.let {
                binding.price.text = it
                voucher.voucherPriceTextColor?.let { voucherPriceTextColor ->
                    binding.price.setTextColor(voucherPriceTextColor.toInt())
                }
            }
            // Must be set again because the redeemed branch hides it.
            binding.copyCode.visibility = VISIBLE
            binding.copyCode.text = voucher?.voucherCopyCode
            binding.copyCode.setLabelStyle(
                voucher?.voucherCopyCodeBackgoundColor,
                voucher?.voucherCopyCodeTextColor,
                LabelView.LabelStyle(
                    radius = voucher?.voucherCopyCodeRadius,
                    strokeWidth = voucher?.voucherCopyCodeStrokeWidth,
                    strokeColor = voucher?.voucherCopyCodeStrokeColor,
                    paddingHorizontal = voucher?.voucherCopyCodePaddingHorizontal,
                    paddingVertical = voucher?.voucherCopyCodePaddingVertical
                )
            )
            voucher?.voucherActiveTextColor?.let {
                binding.type.setTextColor(it.toInt())
            }
            //set card
            voucher?.voucherActiveBackground?.let {
                binding.voucherCard.setBackgroundColor(it.toInt())
            }
            // The footer uses voucherInactiveBackground in both branches; only the card body
            // switches to voucherActiveBackground.
            voucher?.voucherInactiveBackground?.let {
                binding.voucherCardFooter.setBackgroundColor(it.toInt())
            }
            voucher?.voucherActiveTextColor?.let {
                binding.expiryDate.setTextColor(it.toInt())
            }
        }
        //set validate date
        if (voucher?.voucherExpiryDate != null) {
            binding.expiryDate.text = voucher.voucherExpiryDate
        }
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            voucher: Voucher = Voucher(),
            onCopyClick: () -> Unit = {}
        ) {
            // The voucher is applied once, when the view is created. Update only sets a click
            // listener on the copy-code label, which calls onCopyClick.
            AndroidView(
                modifier = modifier,
                factory = { context ->
                    VoucherView(context).apply {
                        setData(voucher)
                    }
                },
                update = { v ->
                    v.findViewById<LabelView>(R.id.copy_code).setOnClickListener {
                        onCopyClick.invoke()
                    }
                }
            )
        }
    }
}
