/*
 * Sends a document-verification upload through SertisApiService, choosing the regular or staging
 * call from the configured server type. Each call's URL is rebuilt at runtime from a byte table by
 * the companion's decode function rather than written as a literal. A null request is returned as
 * a failed Single.
 */
package com.lannotix.remote.sertis

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.sertis.verifyDoc.model.VerifyDocRequest
import com.lannotix.data.sertis.verifyDoc.model.VerifyDocResponse
import com.lannotix.remote.RemoteConfig
import io.reactivex.Single

class VerifyDocApiImpl (
    private val apiService: SertisApiService,
    private val remoteConfig: RemoteConfig
): RemoteDataStore<VerifyDocResponse, VerifyDocRequest> {
    override fun fetch(parameters: VerifyDocRequest?): Single<VerifyDocResponse>{
        return if (parameters != null) {
            parameters as VerifyDocRequest
            // Unlike the video call, serverType 0 selects the regular verifyDoc call here, and any
            // other value selects verifyDocStaging.
            if (remoteConfig.serverType == 0){
                apiService.verifyDoc(decode(24, -1629496766, -250355226, 16, 0).intern(), parameters.userId, parameters.expiryDate, parameters.file)
            }else{
                apiService.verifyDocStaging(decode(20, -1629496719, -250355226, 63, 0).intern(), parameters.userId, parameters.expiryDate, parameters.file)
            }

        } else {
            Single.error(IllegalArgumentException("parameters cannot be null"))
        }
    }

    companion object {
        private const val CHAR_BASE = 250355330
        private const val INDEX_BASE = 1629496766
        private const val LENGTH_BASE = 24
        private val ENCODED = byteArrayOf(-14, -13, -17, -19, -16, 2, -31, 1, -24, -29, -15, 52, -74, -8, 35, -67, -29, -3, -35,
            3, -19, 38, -80, -17, -10, -27, 3, -18, -22, -13, -19, -25, -3, -33, 57, -72, -14, -14, -21, 39, -16, -27,
            -73, -13, -20, -16, -4, -61, -60, -64, -66, -63, -45, -78, 2, -121, -55, -12, -114, -76, -50, -82, -44, -66,
            -9, -127, -64, -57, -74, -44, -65, -69, -60, -66, -72, -50, -80, 10, -119, -61, -61, -68, -8, -63, -74,
            -120, -60, -67, -63, -51, 0, 0)

        // Decodes a string from the encoded table: each character is the previous one
        // plus a table entry (read backwards) shifted and masked.
        private fun decode(lengthOffset: Int, keyOffset: Int, charOffset: Int, shift: Short, mask: Byte): String {
            val builder = StringBuilder()
            // If the sum is -1, the length is read from the table entry at INDEX_BASE + keyOffset.
            // Any final length of zero or less returns an empty string.
            var length = lengthOffset + LENGTH_BASE
            val lengthFromTable = length == -1
            if (lengthFromTable) {
                length = (ENCODED[INDEX_BASE + keyOffset] + LENGTH_BASE).toByte().toInt()
            }
            if (length > 0) {
                // The walk starts at the highest table position the string uses and moves down one
                // entry per character. In table-length mode it starts one higher, so it stops just
                // above the length entry.
                var index = keyOffset + length - 2 + INDEX_BASE + (if (lengthFromTable) 1 else 0)
                var c = (charOffset + CHAR_BASE).toChar()
                builder.append(c)
                for (k in 1 until length) {
                    // Char plus Int gives a new Char truncated to 16 bits, so the running code
                    // wraps instead of overflowing.
                    c += (ENCODED[index] + shift).toByte().toInt() xor mask.toInt()
                    index--
                    builder.append(c)
                }
            }
            return builder.toString()
        }
    }
}
