/*
 * Thirty companion-object extension functions, all named `object`, take the first N constructor
 * parameters of UserUpdateRequestBody, for N from zero to 29. Each passes its arguments unchanged,
 * by position, to the constructor and returns the new instance. No function keeps state or calls
 * another, so they can be used in any order. The name needs backticks because object is a Kotlin
 * keyword, so callers write UserUpdateRequestBody.`object`(...). No two overloads take the same
 * number of arguments, so Kotlin picks the overload whose parameter count matches the call.
 */
package com.lannotix.sso.models

// Overloads that fill the leading fields and leave the rest at the constructor's defaults.
fun UserUpdateRequestBody.Companion.`object`(): UserUpdateRequestBody {
    // With no arguments this builds exactly what a bare UserUpdateRequestBody() call builds,
    // because every field comes from the constructor itself.
    return UserUpdateRequestBody()
}

/**
 * An explicit null is passed on as null. It is not necessarily the value the constructor would use
 * if the argument were left out, so passing null and choosing a shorter overload can give
 * different results.
 */
fun UserUpdateRequestBody.Companion.`object`(addressLine1: String?): UserUpdateRequestBody {
    return UserUpdateRequestBody(addressLine1)
}

/**
 * Arguments go by position, not by name. Both parameters are String?, so swapping addressLine1 and
 * addressLine2 at a call site still compiles and stores each line in the other field.
 */
fun UserUpdateRequestBody.Companion.`object`(addressLine1: String?, addressLine2: String?): UserUpdateRequestBody {
    return UserUpdateRequestBody(addressLine1, addressLine2)
}

/**
 * Example: `object`("Flat 2", "10 High St", null) matches this three-argument overload. It sets
 * addressLine3 to an explicit null and leaves city and every later field to the constructor.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?
): UserUpdateRequestBody {
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3
    )
}

/**
 * Reaching city takes four arguments, so a caller who only wants a city must still pass something,
 * often null, for the three address lines ahead of it.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?
): UserUpdateRequestBody {
    // The call's argument order must mirror the constructor's parameter order. A mismatch among
    // these String? values would still compile and would assign fields wrongly without any error.
    return UserUpdateRequestBody(addressLine1, addressLine2, addressLine3, city)
}

/**
 * country is the fifth argument, one after city. It is a separate position from nationality, the
 * eleventh, even though both are free-form strings.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?
): UserUpdateRequestBody {
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country
    )
}

/**
 * dateOfBirth is taken as a plain String? and is not parsed or checked here. An empty or malformed
 * date reaches the constructor exactly as given.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?
): UserUpdateRequestBody {
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth
    )
}

/**
 * firstName is the seventh argument, so setting a name through these overloads also commits the
 * caller to values for all six address and date fields ahead of it.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?
): UserUpdateRequestBody {
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName
    )
}

/**
 * lastName, the eighth argument, comes right after firstName. Since both are String?, reversing
 * them compiles and silently stores each name in the other field.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?
): UserUpdateRequestBody {
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName
    )
}

/**
 * gender is forwarded as a raw string. No set of allowed values is enforced in this function.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?
): UserUpdateRequestBody {
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender
    )
}

/**
 * mobilePhone is the tenth argument and is passed on unformatted. Any dialing prefix has to be
 * part of the string itself.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?
): UserUpdateRequestBody {
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone
    )
}

/**
 * nationality is the eleventh argument and is independent of country, the fifth. Supplying one
 * does not fill the other.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?
): UserUpdateRequestBody {
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality
    )
}

/**
 * postalCode, the twelfth argument, is the last String? before the first non-nullable parameter.
 * Up to this point every argument may be null.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?
): UserUpdateRequestBody {
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode
    )
}

/**
 * notificationPreference is a non-nullable Boolean. From this overload on, a caller must pick true
 * or false to reach any later field, even one unrelated to notifications. Example: setting only
 * title still means choosing this flag in the sixteen-argument call.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean
): UserUpdateRequestBody {
    // The Boolean in thirteenth position works as a checkpoint. If a caller drops or adds a string
    // before it, the call fails to type-check here instead of shifting values silently.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference
    )
}

/**
 * cultureCode comes fourteenth, after the Boolean, not next to the other locale-like strings. It
 * has to be placed by position, not by grouping.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?
): UserUpdateRequestBody {
    // Each call builds a new UserUpdateRequestBody, so two calls with identical arguments still
    // return two separate instances.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode
    )
}

/**
 * state is the fifteenth argument and is separate from city at fourth and country at fifth.
 * Filling it requires all fourteen values before it.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?
): UserUpdateRequestBody {
    // The line breaks in this argument list are cosmetic only; what counts is the order of the
    // values.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state
    )
}

/**
 * title, the sixteenth argument, is the last field before the array parameter.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?
): UserUpdateRequestBody {
    // Up to this point every argument except the Boolean is a String?, so a misordered string
    // compiles unnoticed.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title
    )
}

/**
 * newsletterIds may be null, but any array given must hold non-null String elements. A null array
 * and an empty array are different values, and each is passed on exactly as given.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?
): UserUpdateRequestBody {
    // This function hands the array reference straight to the constructor and does not copy it.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds
    )
}

/**
 * parentGuardian, at eighteen, opens the four contiguous parent or guardian fields that run
 * through the twenty-first argument.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?,
    parentGuardian: String?
): UserUpdateRequestBody {
    // The array in seventeenth position is a second type checkpoint: if a String? is passed there,
    // or the array is passed elsewhere, the call does not compile.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds, parentGuardian
    )
}

/**
 * parentGuardianDocNumber is taken as text, so leading zeros or letters in a document number are
 * kept as typed.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?
): UserUpdateRequestBody {
    // All nineteen values pass straight through; there is no check that the parent or guardian
    // fields are filled together or left out together.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds, parentGuardian, parentGuardianDocNumber
    )
}

/**
 * parentGuardianEmail is the twentieth argument and is not validated here as an address.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?
): UserUpdateRequestBody {
    // Overloads from nineteen to twenty arguments differ only by the trailing email, so dropping
    // it falls back to the nineteen-argument form.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds, parentGuardian, parentGuardianDocNumber, parentGuardianEmail
    )
}

/**
 * parentGuardianFullName, the twenty-first argument, sits apart from parentGuardian at eighteen.
 * The two are forwarded independently and neither is derived from the other.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?
): UserUpdateRequestBody {
    // The argument order here must match the constructor; shifting any of the four parent or
    // guardian strings would move their values into one another's fields.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds, parentGuardian, parentGuardianDocNumber, parentGuardianEmail,
        parentGuardianFullName
    )
}

/**
 * emergencyRelationship, at twenty-two, starts the emergency-contact group, which runs through the
 * twenty-sixth argument.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?,
    emergencyRelationship: String?
): UserUpdateRequestBody {
    // The emergency fields are appended in their own order and do not mirror the earlier name and
    // phone order.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds, parentGuardian, parentGuardianDocNumber, parentGuardianEmail,
        parentGuardianFullName, emergencyRelationship
    )
}

/**
 * emergencyDialingCode, at twenty-three, is a separate argument from emergencyPhoneNumber; they
 * are passed as two fields and never joined here.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?,
    emergencyRelationship: String?,
    emergencyDialingCode: String?
): UserUpdateRequestBody {
    // A dialing code with no phone number is passed through as it is; nothing in this function
    // ties the two together.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds, parentGuardian, parentGuardianDocNumber, parentGuardianEmail,
        parentGuardianFullName, emergencyRelationship, emergencyDialingCode
    )
}

/**
 * emergencyPhoneNumber, the twenty-fourth argument, is passed on unformatted, like mobilePhone.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?,
    emergencyRelationship: String?,
    emergencyDialingCode: String?,
    emergencyPhoneNumber: String?
): UserUpdateRequestBody {
    // Twenty-four positional values reach the constructor here, so any edit to this list should be
    // checked against the constructor's parameter list one by one.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds, parentGuardian, parentGuardianDocNumber, parentGuardianEmail,
        parentGuardianFullName, emergencyRelationship, emergencyDialingCode, emergencyPhoneNumber
    )
}

/**
 * emergencyLastName comes at twenty-five, before emergencyFirstName at twenty-six. This is the
 * reverse of firstName and lastName at seven and eight, so copying the earlier order would swap
 * the emergency contact's names.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?,
    emergencyRelationship: String?,
    emergencyDialingCode: String?,
    emergencyPhoneNumber: String?,
    emergencyLastName: String?
): UserUpdateRequestBody {
    // Because both emergency names are String?, putting them in the wrong order still compiles.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds, parentGuardian, parentGuardianDocNumber, parentGuardianEmail,
        parentGuardianFullName, emergencyRelationship, emergencyDialingCode, emergencyPhoneNumber,
        emergencyLastName
    )
}

/**
 * emergencyFirstName, the twenty-sixth argument, closes the emergency-contact group.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?,
    emergencyRelationship: String?,
    emergencyDialingCode: String?,
    emergencyPhoneNumber: String?,
    emergencyLastName: String?,
    emergencyFirstName: String?
): UserUpdateRequestBody {
    // At this width, the caller supplies every field from the address lines through the emergency
    // contact's name.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds, parentGuardian, parentGuardianDocNumber, parentGuardianEmail,
        parentGuardianFullName, emergencyRelationship, emergencyDialingCode, emergencyPhoneNumber,
        emergencyLastName, emergencyFirstName
    )
}

/**
 * baggageTypeId, at twenty-seven, is an identifier passed as a string; this function does not
 * check that it refers to anything.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?,
    emergencyRelationship: String?,
    emergencyDialingCode: String?,
    emergencyPhoneNumber: String?,
    emergencyLastName: String?,
    emergencyFirstName: String?,
    baggageTypeId: String?
): UserUpdateRequestBody {
    // Example: passing null here while giving all twenty-six earlier values picks this overload
    // and sets baggageTypeId to an explicit null.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds, parentGuardian, parentGuardianDocNumber, parentGuardianEmail,
        parentGuardianFullName, emergencyRelationship, emergencyDialingCode, emergencyPhoneNumber,
        emergencyLastName, emergencyFirstName, baggageTypeId
    )
}

/**
 * isInsured is the second non-nullable Boolean. Reaching walletId therefore means committing to
 * both notificationPreference and isInsured.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?,
    emergencyRelationship: String?,
    emergencyDialingCode: String?,
    emergencyPhoneNumber: String?,
    emergencyLastName: String?,
    emergencyFirstName: String?,
    baggageTypeId: String?,
    isInsured: Boolean
): UserUpdateRequestBody {
    // The Boolean in twenty-eighth position is the last type checkpoint; a string shifted into or
    // past it fails to compile.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds, parentGuardian, parentGuardianDocNumber, parentGuardianEmail,
        parentGuardianFullName, emergencyRelationship, emergencyDialingCode, emergencyPhoneNumber,
        emergencyLastName, emergencyFirstName, baggageTypeId, isInsured
    )
}

/**
 * This is the widest overload, with 29 arguments ending in walletId. A new field would go in a
 * 30-argument overload added in constructor order, keeping the existing ones so current calls
 * still resolve.
 */
fun UserUpdateRequestBody.Companion.`object`(
    addressLine1: String?,
    addressLine2: String?,
    addressLine3: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean,
    cultureCode: String?,
    state: String?,
    title: String?,
    newsletterIds: Array<String>?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?,
    emergencyRelationship: String?,
    emergencyDialingCode: String?,
    emergencyPhoneNumber: String?,
    emergencyLastName: String?,
    emergencyFirstName: String?,
    baggageTypeId: String?,
    isInsured: Boolean,
    walletId: String?
): UserUpdateRequestBody {
    // With all 29 values given, every field named in this file is set by the caller and none of
    // them is left to the constructor's own values.
    return UserUpdateRequestBody(
        addressLine1, addressLine2, addressLine3, city, country, dateOfBirth,
        firstName, lastName, gender, mobilePhone, nationality, postalCode, notificationPreference, cultureCode,
        state, title, newsletterIds, parentGuardian, parentGuardianDocNumber, parentGuardianEmail,
        parentGuardianFullName, emergencyRelationship, emergencyDialingCode, emergencyPhoneNumber,
        emergencyLastName, emergencyFirstName, baggageTypeId, isInsured, walletId
    )
}
