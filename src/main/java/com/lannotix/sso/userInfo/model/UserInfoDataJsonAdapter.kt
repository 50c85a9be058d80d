/*
 * Converts UserInfoData to and from a JSON object with the keys userInfo and state, handing each
 * value to a nullable adapter that Moshi provides for its type. Reading clears bit 0 or bit 1 of a
 * mask as each key appears and skips unknown keys. If both keys appeared, it calls the constructor
 * directly. Otherwise it calls a cached reflective constructor that takes the mask and applies
 * defaults for the missing properties. Writing emits both keys in that order.
 */
package com.lannotix.sso.userInfo.model

import com.lannotix.sso.account.models.State
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoData>() {
	val options: JsonReader.Options = JsonReader.Options.of("userInfo", "state")
	val nullableUserInfoResponseAdapter: JsonAdapter<UserInfoResponse?> =
			moshi.adapter<UserInfoResponse?>(UserInfoResponse::class.java,
			emptySet(), "userInfo")
	val nullableStateAdapter: JsonAdapter<State?> = moshi.adapter<State?>(State::class.java,
			emptySet(), "state")

	/**
	 * Capacity 34 is exactly the length of the label GeneratedJsonAdapter(UserInfoData).
	 */
	public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter").append('(')
			.append("UserInfoData").append(')') }

	@Volatile
	@org.jetbrains.annotations.Nullable
	var constructorRef: Constructor<UserInfoData>? = null

	public override fun fromJson(
		reader: JsonReader,
	): UserInfoData {
		var userInfo: UserInfoResponse? = null
		var state: State? = null
		// Each bit still set marks a property that was absent and takes its default value
		var mask: Int = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				-1 -> {
					// An unmatched name is still unread, so it and its value are both skipped.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					userInfo = this.nullableUserInfoResponseAdapter.fromJson(reader)
					mask = mask and 0xfffffffe.toInt()
				}
				1 -> {
					state = this.nullableStateAdapter.fromJson(reader)
					mask = mask and 0xfffffffd.toInt()
				}
			}
		}
		reader.endObject()
		// 0xfffffffc means bits 0 and 1 are both cleared; JSON with only state leaves 0xfffffffd,
		// so userInfo takes its default of null through the reflective path.
		if (mask == 0xfffffffc.toInt()) {
			return UserInfoData(userInfo = userInfo, state = state)
		}
		else {
			var localConstructorRef: Constructor<UserInfoData>? = this.constructorRef
			if (localConstructorRef == null) {
				// Parameters are the two properties, then the Int mask and the marker type, and
				// newInstance passes null for the marker.
				localConstructorRef =
						UserInfoData::class.java.getDeclaredConstructor(UserInfoResponse::class.java, State::class.java,
						Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
				this.constructorRef = localConstructorRef
			}
			return localConstructorRef!!.newInstance(userInfo, state, mask, null)
		}
	}

	public override fun toJson(writer: JsonWriter, @org.jetbrains.annotations.Nullable value_: UserInfoData?) {
		if (value_ == null) {
			// Null is refused, so a null UserInfoData must be written through a nullSafe()
			// wrapper.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("userInfo")
		this.nullableUserInfoResponseAdapter.toJson(writer, value_.userInfo)
		writer.name("state")
		this.nullableStateAdapter.toJson(writer, value_.state)
		writer.endObject()
	}
}
