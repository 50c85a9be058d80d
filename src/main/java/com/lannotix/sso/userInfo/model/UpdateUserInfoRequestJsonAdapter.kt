/*
 * Converts UpdateUserInfoRequest to and from a JSON object with 17 keys, all handled by one shared
 * string adapter. Reading matches each key against the options table by index, stores the value in
 * a local, and clears that index's bit in a mask. Unknown keys are skipped. When all 17 keys
 * appeared, the primary constructor is called directly. Otherwise a constructor taking the mask is
 * looked up by reflection, cached in constructorRef, and fills in the class's defaults for the
 * keys that were missing. Writing emits every property, with the parentGuardianRelationship
 * property stored under the key parentGuardian.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateUserInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserInfoRequest>() {
	/**
	 * The index selectName returns is a key's position in this list, and that index chooses both
	 * the local variable and the mask bit in fromJson, so reordering or inserting keys must be
	 * matched in the when branches and their masks.
	 */
	val options: JsonReader.Options = JsonReader.Options.of("firstName",
			"lastName", "gender", "dateOfBirth", "username", "parentGuardianFullName", "parentGuardianEmail",
			"parentGuardianDocNumber", "parentGuardian", "emergencyFirstName", "emergencyLastName",
			"emergencyRelationship", "emergencyDialingCode", "emergencyPhoneNumber", "walletId", "mobilePhone",
			"cultureCode")
	/**
	 * One adapter, typed String?, reads and writes every field, and the empty annotation set means
	 * no field gets qualifiers of its own.
	 */
	val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
			emptySet(), "firstName")

	/**
	 * Capacity 43 is exactly the length of the label GeneratedJsonAdapter(UpdateUserInfoRequest),
	 * so the builder never has to grow.
	 */
	public override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter").append('(')
			.append("UpdateUserInfoRequest").append(')') }

	@Volatile
	@org.jetbrains.annotations.Nullable
	var constructorRef: Constructor<UpdateUserInfoRequest>? = null

	public override fun fromJson(
		reader: JsonReader,
	): UpdateUserInfoRequest {
		var firstName: String? = null
		var lastName: String? = null
		var gender: String? = null
		var dateOfBirth: String? = null
		var username: String? = null
		var parentGuardianFullName: String? = null
		var parentGuardianEmail: String? = null
		var parentGuardianDocNumber: String? = null
		var parentGuardian: String? = null
		var emergencyFirstName: String? = null
		var emergencyLastName: String? = null
		var emergencyRelationship: String? = null
		var emergencyDialingCode: String? = null
		var emergencyPhoneNumber: String? = null
		var walletId: String? = null
		var mobilePhone: String? = null
		var cultureCode: String? = null
		// Each bit still set marks a property that was absent and takes its default value
		var mask: Int = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				-1 -> {
					// selectName leaves an unmatched name unread, so both the name and its value
					// must be skipped before hasNext looks for the next key.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					firstName = this.stringAdapter.fromJson(reader)
					// Index i clears bit i (here bit 0); a key that is present with a JSON null
					// still clears its bit, so an explicit null replaces the default instead of
					// falling back to it.
					mask = mask and 0xfffffffe.toInt()
				}
				1 -> {
					lastName = this.stringAdapter.fromJson(reader)
					mask = mask and 0xfffffffd.toInt()
				}
				2 -> {
					gender = this.stringAdapter.fromJson(reader)
					mask = mask and 0xfffffffb.toInt()
				}
				3 -> {
					dateOfBirth = this.stringAdapter.fromJson(reader)
					mask = mask and 0xfffffff7.toInt()
				}
				4 -> {
					username = this.stringAdapter.fromJson(reader)
					mask = mask and 0xffffffef.toInt()
				}
				5 -> {
					parentGuardianFullName = this.stringAdapter.fromJson(reader)
					mask = mask and 0xffffffdf.toInt()
				}
				6 -> {
					parentGuardianEmail = this.stringAdapter.fromJson(reader)
					mask = mask and 0xffffffbf.toInt()
				}
				7 -> {
					parentGuardianDocNumber = this.stringAdapter.fromJson(reader)
					mask = mask and 0xffffff7f.toInt()
				}
				8 -> {
					// The JSON key parentGuardian lands in this variable, which is later passed as
					// parentGuardianRelationship.
					parentGuardian = this.stringAdapter.fromJson(reader)
					mask = mask and 0xfffffeff.toInt()
				}
				9 -> {
					emergencyFirstName = this.stringAdapter.fromJson(reader)
					mask = mask and 0xfffffdff.toInt()
				}
				10 -> {
					emergencyLastName = this.stringAdapter.fromJson(reader)
					mask = mask and 0xfffffbff.toInt()
				}
				11 -> {
					emergencyRelationship = this.stringAdapter.fromJson(reader)
					mask = mask and 0xfffff7ff.toInt()
				}
				12 -> {
					emergencyDialingCode = this.stringAdapter.fromJson(reader)
					mask = mask and 0xffffefff.toInt()
				}
				13 -> {
					emergencyPhoneNumber = this.stringAdapter.fromJson(reader)
					mask = mask and 0xffffdfff.toInt()
				}
				14 -> {
					walletId = this.stringAdapter.fromJson(reader)
					mask = mask and 0xffffbfff.toInt()
				}
				15 -> {
					mobilePhone = this.stringAdapter.fromJson(reader)
					mask = mask and 0xffff7fff.toInt()
				}
				16 -> {
					cultureCode = this.stringAdapter.fromJson(reader)
					mask = mask and 0xfffeffff.toInt()
				}
			}
		}
		reader.endObject()
		// 0xfffe0000 is what remains once bits 0 to 16 are all cleared, since the upper 15 bits
		// are never touched; only then is every value known and the plain constructor used.
		if (mask == 0xfffe0000.toInt()) {
			return UpdateUserInfoRequest(firstName = firstName, lastName = lastName, gender = gender,
					dateOfBirth = dateOfBirth, username = username, parentGuardianFullName = parentGuardianFullName,
					parentGuardianEmail = parentGuardianEmail, parentGuardianDocNumber = parentGuardianDocNumber,
					parentGuardianRelationship = parentGuardian, emergencyFirstName = emergencyFirstName,
					emergencyLastName = emergencyLastName, emergencyRelationship = emergencyRelationship,
					emergencyDialingCode = emergencyDialingCode, emergencyPhoneNumber = emergencyPhoneNumber,
					walletId = walletId, mobilePhone = mobilePhone, cultureCode = cultureCode)
		}
		else {
			// For input holding only firstName and cultureCode, bits 0 and 16 are cleared, giving
			// 0xfffefffe; bits 1 to 15 stay set, so the constructor below gives those 15
			// parameters their declared defaults.
			var localConstructorRef: Constructor<UpdateUserInfoRequest>? = this.constructorRef
			if (localConstructorRef == null) {
				// Looks up the constructor with the 17 String parameters followed by an Int mask
				// and the marker type, the form Kotlin provides for constructors with default
				// arguments.
				localConstructorRef =
						UpdateUserInfoRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
						String::class.java, String::class.java, String::class.java, String::class.java,
						String::class.java, String::class.java, String::class.java, String::class.java,
						String::class.java, String::class.java, String::class.java, String::class.java,
						String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER)
				this.constructorRef = localConstructorRef
			}
			// The full mask is passed, upper bits included, and null fills the marker slot; the
			// arguments must follow the parameter order of UpdateUserInfoRequest's constructor.
			return localConstructorRef!!.newInstance(firstName, lastName, gender, dateOfBirth, username,
					parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardian,
					emergencyFirstName, emergencyLastName, emergencyRelationship, emergencyDialingCode,
					emergencyPhoneNumber, walletId, mobilePhone, cultureCode, mask, null)
		}
	}

	public override fun toJson(writer: JsonWriter, @org.jetbrains.annotations.Nullable value_: UpdateUserInfoRequest?) {
		if (value_ == null) {
			// Null is refused here, so a null request can only be written through a nullSafe()
			// wrapper.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys are written in the same order as the options table, each value going through the
		// shared string adapter.
		writer.beginObject()
		writer.name("firstName")
		this.stringAdapter.toJson(writer, value_.firstName)
		writer.name("lastName")
		this.stringAdapter.toJson(writer, value_.lastName)
		writer.name("gender")
		this.stringAdapter.toJson(writer, value_.gender)
		writer.name("dateOfBirth")
		this.stringAdapter.toJson(writer, value_.dateOfBirth)
		writer.name("username")
		this.stringAdapter.toJson(writer, value_.username)
		writer.name("parentGuardianFullName")
		this.stringAdapter.toJson(writer, value_.parentGuardianFullName)
		writer.name("parentGuardianEmail")
		this.stringAdapter.toJson(writer, value_.parentGuardianEmail)
		writer.name("parentGuardianDocNumber")
		this.stringAdapter.toJson(writer, value_.parentGuardianDocNumber)
		// The key parentGuardian carries the parentGuardianRelationship property, the same mapping
		// fromJson applies.
		writer.name("parentGuardian")
		this.stringAdapter.toJson(writer, value_.parentGuardianRelationship)
		writer.name("emergencyFirstName")
		this.stringAdapter.toJson(writer, value_.emergencyFirstName)
		writer.name("emergencyLastName")
		this.stringAdapter.toJson(writer, value_.emergencyLastName)
		writer.name("emergencyRelationship")
		this.stringAdapter.toJson(writer, value_.emergencyRelationship)
		writer.name("emergencyDialingCode")
		this.stringAdapter.toJson(writer, value_.emergencyDialingCode)
		writer.name("emergencyPhoneNumber")
		this.stringAdapter.toJson(writer, value_.emergencyPhoneNumber)
		writer.name("walletId")
		this.stringAdapter.toJson(writer, value_.walletId)
		writer.name("mobilePhone")
		this.stringAdapter.toJson(writer, value_.mobilePhone)
		writer.name("cultureCode")
		this.stringAdapter.toJson(writer, value_.cultureCode)
		writer.endObject()
	}
}
