/*
 * Holds a country's name, optional code, dialing code, state fields, optional pinyin name and
 * currency prices. It also converts the currency list to and from a compact text form of
 * "from&price" pairs joined by "|". The class is Serializable and is also read and written as JSON
 * by the adapters in this package.
 */
package com.lannotix.core.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class CountryModel(
    var name: String = "",
    var code: String? = null,
    var dialingCode: String = "",
    var stateName: String = "",
    var stateKey: String = "",
    var namePinYin: String? = null,
    var currencyList: MutableList<CurrencyModel>? = ArrayList()
) : Serializable {

    /**
     * Null arguments become empty strings for the non-null fields. Every field not passed keeps
     * its default, so currencyList starts as an empty ArrayList.
     */
    constructor(_name: String?, _code: String?, _dialingCode: String?) : this(
        name = _name ?: "",
        code = _code,
        dialingCode = _dialingCode ?: ""
    )

    constructor(_name: String?, _code: String?, _stateName: String?, _stateKey: String?) : this(
        name = _name ?: "",
        code = _code,
        stateName = _stateName ?: "",
        stateKey = _stateKey ?: ""
    )

    /**
     * With two arguments the second is the dialing code, not the code, and code stays null.
     */
    constructor(_name: String?, _dialingCode: String?) : this(
        name = _name ?: "",
        dialingCode = _dialingCode ?: ""
    )

    /**
     * Creates the list on demand if it was set to null, then appends one entry built from the
     * given currency and price.
     */
    fun addCurrency(_fromCurrency: String?, _price: Float) {
        if (currencyList == null) {
            currencyList = ArrayList()
        }
        val _currency = CurrencyModel()
        _currency.setCurrencyCountry(_fromCurrency)
        _currency.price = _price
        currencyList?.add(_currency)
    }

    /**
     * Falls back to name when namePinYin is null or empty.
     */
    val chineseSimplifyName: String
        get() = if (!namePinYin.isNullOrEmpty()) namePinYin ?: "" else name

    /**
     * name and dialingCode are non-null types, so only code can be skipped. Each present part is
     * padded with a space on both sides, which leaves two spaces between neighbours.
     */
    override fun toString(): String {
        return StringBuilder().run {
            name?.let {
                append(" ")
                append(name)
                append(" ")
            }
            code?.let {
                append(" ")
                append(code)
                append(" ")
            }
            dialingCode?.let {
                append(" ")
                append(dialingCode)
                append(" ")
            }
            this.toString()
        }
    }

    fun setDialingDode(dialingDode: String?) {
        dialingCode = dialingDode ?: ""
    }

    /**
     * Returns null only when currencyList is null, and an empty list gives an empty array. Entries
     * whose fromCurrency is A and B, with prices 1.0 and 0.5, give "A&1.0|B&0.5", with no
     * separator after the last pair.
     */
    val currencyBytes: ByteArray?
        get() {
            if (currencyList == null) return null
            return currencyList?.run {
                var bString = ""
                forEachIndexed { index, item ->
                    bString =
                        bString + item.fromCurrency + "&" + item.price + if (index != size - 1) "|" else ""
                }

                bString.toByteArray()
            }
        }


    /**
     * Parses the currencyBytes format. bytes must be non-null, and every pair needs "&" and a
     * price that parses as a float, or this throws. An empty array gives an empty list. The old
     * list is replaced, not merged.
     */
    fun setCurrency(bytes: ByteArray?) {
        val bString = String(bytes!!)
        val dataList = ArrayList<CurrencyModel>()
        // The empty check keeps empty input from producing one blank pair, which would fail when
        // index 1 is read.
        val strPairs = if (bString.isEmpty()) emptyList() else bString.split("|")
        for (strPair in strPairs) {
            val key_value_pair = strPair.split("&")
            val currencyModel = CurrencyModel()
            currencyModel.setCurrencyCountry(key_value_pair[0])
            currencyModel.price = key_value_pair[1].toFloat()
            dataList.add(currencyModel)
        }
        currencyList = dataList
    }

    /**
     * The own entry comes first at price 1.0. If any listed entry already has the same
     * fromCurrency, ignoring case, only the own entry is returned; otherwise the whole list
     * follows it. Throws when currencyList is null.
     */
    val currencyListWithOwn: List<CurrencyModel>
        get() {
            val originalList = ArrayList<CurrencyModel>()
            val _currency = CurrencyModel()
            _currency.setCurrencyCountry(code)
            _currency.price = 1.0f
            originalList.add(_currency)
            for (currencyModel in currencyList!!) {
                if (currencyModel.fromCurrency.equals(
                        _currency.fromCurrency,
                        ignoreCase = true
                    )
                ) {
                    return originalList
                }
            }
            originalList.addAll(currencyList!!)
            return originalList
        }

    /**
     * Wrapper that stores a whole list of countries as one JSON object under the key "list".
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Cache(
        var list: List<CountryModel>
    )
}
