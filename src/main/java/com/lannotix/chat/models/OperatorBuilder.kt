/*
 * Builds an Operator from three values fixed when the builder is created, with no setters to
 * change them afterwards.
 */
package com.lannotix.chat.models

class OperatorBuilder(
    private val _userId: String,
    private val _nickname: String,
    private val _role: Role,
) {
    companion object {
        @JvmStatic
        fun builder(userId: String, nickname: String, role: Role) = OperatorBuilder(userId, nickname, role)
    }

    /**
     * Each call returns a new Operator holding the same values.
     */
    fun build() = Operator(
        userId = _userId,
        nickname = _nickname,
        role = _role
    )
}
