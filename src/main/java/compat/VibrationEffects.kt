package compat

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** The ring's vibration: the waveform repeats from its start until the vibrator is cancelled. */
object VibrationEffects {
    @RequiresApi(Build.VERSION_CODES.O)
    fun createWaveform(timings: LongArray): VibrationEffect = VibrationEffect.createWaveform(timings, 0)
}
