/*
 * Stand-in for the device-data collection SDK's result type (the SDK is served nowhere; see
 * README, Stand-ins): a value, or an error message with its code.
 */
package caldebex

sealed class CaldeBexResult<out T> {
    data class Success<out T>(val value: T) : CaldeBexResult<T>()
    data class Error(val message: String, val code: Int) : CaldeBexResult<Nothing>()
}
