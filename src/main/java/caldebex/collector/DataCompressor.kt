/*
 * Compresses a string with raw deflate at level 8 and returns either the bytes or their Base64
 * text inside CaldeBexResult. Both methods stream the text through writeChunked, and any exception
 * becomes an Error carrying its text and code 90.
 */
package caldebex.collector

import android.util.Base64OutputStream
import caldebex.CaldeBexResult
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream

internal abstract class DataCompressor {
    /**
     * Encodes to UTF-8 in 10000-char slices, ending a slice one char early before a high surrogate
     * so a pair is never split; e.g. 25000 chars give 0-10000, 10000-20000, 20000-25000, then
     * nextOffset 30000 ends the loop.
     */
    fun OutputStream.writeChunked(value: String) {
        val length = value.length
        val chunkSize = 10000
        var offset = 0
        while (true) {
            var nextOffset = offset + chunkSize
            if (nextOffset < length && Character.isHighSurrogate(value[nextOffset - 1])) nextOffset--
            val bytes = value.substring(offset, if (nextOffset >= length) length else nextOffset).toByteArray(Charset.forName("UTF-8"))
            write(bytes, 0, bytes.size)
            if (nextOffset > length) return
            offset = nextOffset
        }
    }

    fun compressDeflate(value: String): CaldeBexResult<ByteArray> {
        // Passing true for nowrap gives raw deflate output, with no zlib header or checksum.
        val deflater = Deflater(8, true)
        try {
            val bOutput = ByteArrayOutputStream()
            val os = DeflaterOutputStream(bOutput, deflater)
            os.writeChunked(value)
            os.close()
            val result = bOutput.toByteArray()
            bOutput.close()
            return CaldeBexResult.Success(result)
        } catch (e: Exception) {
            return CaldeBexResult.Error(e.toString(), 90)
        } finally {
            // Closing the stream does not end a Deflater that was passed in, so its native memory
            // is released here.
            deflater.end()
        }
    }

    fun compressDeflateBase64(value: String): CaldeBexResult<String> {
        val deflater = Deflater(8, true)
        try {
            val bOutput = ByteArrayOutputStream()
            val output = Base64OutputStream(bOutput, 0)
            val os = DeflaterOutputStream(output, deflater)
            os.writeChunked(value)
            os.close()
            output.close()
            val result = bOutput.toString()
            bOutput.close()
            return CaldeBexResult.Success(result)
        } catch (e: Exception) {
            return CaldeBexResult.Error(e.toString(), 90)
        } finally {
            deflater.end()
        }
    }
}
