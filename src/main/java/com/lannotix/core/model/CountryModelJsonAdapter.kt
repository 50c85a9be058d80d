/*
 * Converts CountryModel to and from a JSON object with the keys name, code, dialingCode,
 * stateName, stateKey, namePinYin and currencyList. Reading clears one bit in a mask for each key
 * found. When all seven keys were found, the primary constructor is called. Otherwise the Kotlin
 * default-argument constructor is found by reflection, cached, and given the mask so that missing
 * keys take their declared defaults. Writing always emits all seven keys in that order.
 */
package com.lannotix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryModel>() {
    /**
     * The order of these names fixes the index that selectName returns, and the when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "code", "dialingCode", "stateName", "stateKey", "namePinYin", "currencyList")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Each element is converted by whatever adapter this Moshi instance supplies for
     * CurrencyModel.
     */
    private val currencyListAdapter: JsonAdapter<MutableList<CurrencyModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CurrencyModel::class.java),
            emptySet(), "currencyList")

    /**
     * Filled on first need by the reflective path. It is volatile so that a value stored by one
     * thread is seen by others.
     */
    @Volatile
    private var cachedConstructor: Constructor<CountryModel>? = null

    override fun fromJson(reader: JsonReader): CountryModel {
        var name: String? = null
        var code: String? = null
        var dialingCode: String? = null
        var stateName: String? = null
        var stateKey: String? = null
        var namePinYin: String? = null
        var currencyList: MutableList<CurrencyModel>? = null
        // Starts with all bits set. Bit i is cleared when the key at index i in options is read,
        // so a set bit means the property was absent.
        var mask0 = -1

      	reader.beginObject()
      	while (reader.hasNext()) {
        	when (reader.selectName(options)) {
          	// An explicit JSON null for a non-null property throws, whereas an absent key is left
          	// to its default value.
          	0 -> {
            	// name is non-null
            	name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            	mask0 = mask0 and 1.inv()
            }
          	1 -> {
            	code = nullableStringAdapter.fromJson(reader)
            	mask0 = mask0 and 2.inv()
            }
          	2 -> {
            	// dialingCode is non-null
            	dialingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialingCode", "dialingCode", reader)
            	mask0 = mask0 and 4.inv()
            }
          	3 -> {
            	// stateName is non-null
            	stateName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateName", "stateName", reader)
            	mask0 = mask0 and 8.inv()
            }
          	4 -> {
            	// stateKey is non-null
            	stateKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateKey", "stateKey", reader)
            	mask0 = mask0 and 16.inv()
            }
          	5 -> {
            	namePinYin = nullableStringAdapter.fromJson(reader)
            	mask0 = mask0 and 32.inv()
            }
          	// A JSON null here also clears the bit, so the model gets a null list rather than the
          	// default empty ArrayList.
          	6 -> {
            	// currencyList
            	currencyList = currencyListAdapter.fromJson(reader)
            	mask0 = mask0 and 64.inv()
            }
          	-1 -> {
            	// Unknown name, skip it.
            	reader.skipName()
            	reader.skipValue()
            }
        }
    }
    reader.endObject()
    // -128 is -1 with the low seven bits cleared, which means all seven keys were seen.
    if (mask0 == -128) {
      // Every property was present, so the constructor is called directly
      return CountryModel(
          name!!,
          code,
          dialingCode!!,
          stateName!!,
          stateKey!!,
          namePinYin,
          currencyList
      )
    } else {
      // Reflection instantiates with a synthetic and default marker
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<CountryModel>? = this.cachedConstructor
      // Concurrent callers may each look the constructor up, and whichever result is stored last
      // stays in the cache.
      if (localConstructor == null) {
        localConstructor = CountryModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .apply { this@CountryModelJsonAdapter.cachedConstructor = this }
      }
      // A set bit in the mask tells the constructor to use the default for that parameter. For
      // JSON holding only name, mask0 is -2, so the other six fields get their defaults. The
      // trailing null fills the marker parameter.
      return localConstructor!!.newInstance(
        name, // name: String
        code, // code: String?
        dialingCode, // dialingCode: String
        stateName, // stateName: String
        stateKey, // stateKey: String
        namePinYin, // namePinYin: String?
        currencyList, // currencyList: MutableList<CurrencyModel>?
        mask0, // mask0
  	null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CountryModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("dialingCode")
    stringAdapter.toJson(writer, value_.dialingCode)
    writer.name("stateName")
    stringAdapter.toJson(writer, value_.stateName)
    writer.name("stateKey")
    stringAdapter.toJson(writer, value_.stateKey)
    writer.name("namePinYin")
    nullableStringAdapter.toJson(writer, value_.namePinYin)
    writer.name("currencyList")
    currencyListAdapter.toJson(writer, value_.currencyList)
    writer.endObject()
  }

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(CountryModel)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CountryModel").append(')')
    }
}
