/*
 * Stand-in for the obfuscator's runtime string decoder that the dialing-code search calls (declared
 * nowhere; see README, Stand-ins). It decodes nothing: the hidden key can't be read here.
 */
package decoder

object StringDecoder {
    @JvmStatic
    fun decodePair(pair: CharArray, key0: Char, key1: Char, key2: Char, key3: Char) {
        throw UnsupportedOperationException("the hidden key can't be read here")
    }
}
