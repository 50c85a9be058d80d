/*
 * Holds a user array plus a total count for JSON. equals and hashCode use the array contents,
 * since arrays compare by identity. They also include total, which decoded JSON can set to differ
 * from users.size.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class UsersResponse(
	val users: Array<UserResponse>
) {
	// Defaults to the number of users; only serialized when it differs
	val total: Int = users.size

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as UsersResponse

		if (!users.contentEquals(other.users)) return false
		return total == other.total
	}

	override fun hashCode(): Int {
		var result = users.contentHashCode()
		result = 31 * result + total
		return result
	}
}
