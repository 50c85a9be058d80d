package com.lannotix.scanner.util

import android.content.Context
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView

/** The scanner's viewfinder over the barcode view (custom_barcode_scanner): zxing's viewfinder. */
class ViewFinderView(context: Context, attrs: AttributeSet?) : ViewfinderView(context, attrs)
