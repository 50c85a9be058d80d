/*
 * Builds SignUpRequestBody instances through a ladder of companion-object extension overloads, all
 * named `object`. Each one is a single expression that passes its arguments by name to the
 * SignUpRequestBody constructor. The overloads form a strict prefix chain: every one takes
 * username and password first, and each later one repeats the previous parameter list and appends
 * exactly one nullable field, ending with sendEmail after 25 optional fields. The number of
 * arguments a caller passes decides how many leading fields are filled. Any field past that count
 * is left to the constructor's own default. No state is kept and call order does not matter; each
 * call constructs and returns a new SignUpRequestBody.
 */
package com.lannotix.sso.models

/**
 * Shortest overload: only the two non-null fields, username and password, are needed, and every
 * other field keeps whatever default the constructor declares. Those defaults must exist for this
 * call to compile. From Java, this top-level extension compiles into the file facade class
 * (SignUpRequestBodyConstructorOverloadsKt by default) as a static method named object. Its first
 * argument is the SignUpRequestBody.Companion instance, followed by username and password.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password)

/**
 * Adds addressLine1. Passing null here is not the same as calling the two-argument overload. Here
 * the null is forwarded explicitly and overrides the constructor default for addressLine1, whereas
 * the shorter overload leaves that default in place.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1)

/**
 * Adds navitaireCustomerNumber after addressLine1. The list is a fixed prefix, so a caller who has
 * only a customer number must still pass addressLine1, typically null. That null is then written
 * into addressLine1 instead of its default.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber)

/**
 * Adds city. Every argument after password is a String? of the same type, so a positional call
 * that swaps two of them, for example city and addressLine1, compiles and stores each value in the
 * other field. Kotlin callers can use named arguments instead. Because none of these overloads has
 * default parameters, the names must still cover every parameter of the overload being chosen.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city)

@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country)

/**
 * Adds dateOfBirth, typed as a plain String?. This function does no parsing and no format check,
 * and passes the text straight to the constructor.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth)

/**
 * Adds firstName. Example: to set only firstName, a caller uses this eight-argument overload and
 * passes null for addressLine1, navitaireCustomerNumber, city, country and dateOfBirth. That
 * stores explicit nulls in those five fields instead of their defaults.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName)

/**
 * Adds lastName, making this nine-argument form the shortest one that can carry both name parts.
 * firstName comes before lastName in every overload that has both.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName)

/**
 * Adds gender as free text. The value is forwarded as given, with no mapping to a fixed set of
 * values here.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender)

/**
 * Adds dialingCode. It is forwarded as its own field and is not joined with phoneNumber, which
 * only the next overload accepts.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode)

/**
 * Adds phoneNumber as the twelfth parameter. Swapping dialingCode and phoneNumber, or any other
 * pair of String? parameters, in this or a later overload would still compile for every positional
 * caller while sending their values into the wrong fields. For that reason new parameters go only
 * at the end of the chain.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber)

/**
 * Adds mobilePhone as a field separate from phoneNumber. Each is forwarded under its own name, so
 * a caller may fill either, both or neither.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone)

/**
 * Adds nationality, which is separate from the earlier country parameter. The two are distinct
 * constructor arguments, and nothing here copies one into the other.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality)

/**
 * Adds postalCode, the last overload made only of String parameters. Up to here every parameter
 * after password is String?, and the next overload brings the first Boolean?.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode)

/**
 * Adds notificationPreference as Boolean?, which gives three states: true, false and null. A null
 * here is passed explicitly, so it overrides any constructor default. On the JVM the type maps to
 * java.lang.Boolean, so a Java caller can pass a primitive through autoboxing or pass null.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode, notificationPreference = notificationPreference)

/**
 * Adds cultureCode after the first Boolean?. From here on, a positional caller must put a Boolean?
 * value or null at position sixteen. A String in that slot fails to compile, unlike a misplaced
 * value among the String? neighbours.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean?,
    cultureCode: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode, notificationPreference = notificationPreference, cultureCode = cultureCode)

/**
 * Adds state after cultureCode rather than next to city and country. Callers passing arguments by
 * position must follow this list order, not an address grouping.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean?,
    cultureCode: String?,
    state: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode, notificationPreference = notificationPreference, cultureCode = cultureCode, state = state)

/**
 * Adds title as the nineteenth parameter. It is forwarded unchanged, alongside the earlier
 * firstName and lastName.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean?,
    cultureCode: String?,
    state: String?,
    title: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode, notificationPreference = notificationPreference, cultureCode = cultureCode, state = state, title = title)

/**
 * Adds parentGuardian, the first of four parentGuardian fields that the next three overloads add
 * one at a time. All of them are nullable, so nothing here requires them to be set together.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean?,
    cultureCode: String?,
    state: String?,
    title: String?,
    parentGuardian: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode, notificationPreference = notificationPreference, cultureCode = cultureCode, state = state, title = title, parentGuardian = parentGuardian)

/**
 * Adds parentGuardianDocNumber. No rule here ties it to parentGuardian; either may be null while
 * the other holds a value.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean?,
    cultureCode: String?,
    state: String?,
    title: String?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode, notificationPreference = notificationPreference, cultureCode = cultureCode, state = state, title = title, parentGuardian = parentGuardian, parentGuardianDocNumber = parentGuardianDocNumber)

/**
 * Adds parentGuardianEmail, kept separate from username. Neither value is compared with the other
 * or validated here.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean?,
    cultureCode: String?,
    state: String?,
    title: String?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode, notificationPreference = notificationPreference, cultureCode = cultureCode, state = state, title = title, parentGuardian = parentGuardian, parentGuardianDocNumber = parentGuardianDocNumber, parentGuardianEmail = parentGuardianEmail)

/**
 * Adds parentGuardianFullName, which completes the parentGuardian group at twenty-three
 * parameters.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean?,
    cultureCode: String?,
    state: String?,
    title: String?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode, notificationPreference = notificationPreference, cultureCode = cultureCode, state = state, title = title, parentGuardian = parentGuardian, parentGuardianDocNumber = parentGuardianDocNumber, parentGuardianEmail = parentGuardianEmail, parentGuardianFullName = parentGuardianFullName)

/**
 * Adds loyaltyId as String?, forwarded as given like the other fields.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean?,
    cultureCode: String?,
    state: String?,
    title: String?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?,
    loyaltyId: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode, notificationPreference = notificationPreference, cultureCode = cultureCode, state = state, title = title, parentGuardian = parentGuardian, parentGuardianDocNumber = parentGuardianDocNumber, parentGuardianEmail = parentGuardianEmail, parentGuardianFullName = parentGuardianFullName, loyaltyId = loyaltyId)

/**
 * Adds loyaltyTier. With the previous overload, a caller can set loyaltyId without loyaltyTier.
 * loyaltyTier can never be set without also passing a value or null for loyaltyId.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean?,
    cultureCode: String?,
    state: String?,
    title: String?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?,
    loyaltyId: String?,
    loyaltyTier: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode, notificationPreference = notificationPreference, cultureCode = cultureCode, state = state, title = title, parentGuardian = parentGuardian, parentGuardianDocNumber = parentGuardianDocNumber, parentGuardianEmail = parentGuardianEmail, parentGuardianFullName = parentGuardianFullName, loyaltyId = loyaltyId, loyaltyTier = loyaltyTier)

/**
 * Adds paxType as a free-form String?, forwarded without any mapping.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean?,
    cultureCode: String?,
    state: String?,
    title: String?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?,
    loyaltyId: String?,
    loyaltyTier: String?,
    paxType: String?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode, notificationPreference = notificationPreference, cultureCode = cultureCode, state = state, title = title, parentGuardian = parentGuardian, parentGuardianDocNumber = parentGuardianDocNumber, parentGuardianEmail = parentGuardianEmail, parentGuardianFullName = parentGuardianFullName, loyaltyId = loyaltyId, loyaltyTier = loyaltyTier, paxType = paxType)

/**
 * Longest overload: it covers all twenty-seven parameters and ends with the second Boolean?,
 * sendEmail. It is the only overload here that can set sendEmail. A caller who needs sendEmail
 * must therefore pass all twenty-five optional values, using null for unknown ones. Each of those
 * nulls is stored in place of the constructor default for that field.
 */
@JvmName("object")
fun SignUpRequestBody.Companion.`object`(
    username: String,
    password: String,
    addressLine1: String?,
    navitaireCustomerNumber: String?,
    city: String?,
    country: String?,
    dateOfBirth: String?,
    firstName: String?,
    lastName: String?,
    gender: String?,
    dialingCode: String?,
    phoneNumber: String?,
    mobilePhone: String?,
    nationality: String?,
    postalCode: String?,
    notificationPreference: Boolean?,
    cultureCode: String?,
    state: String?,
    title: String?,
    parentGuardian: String?,
    parentGuardianDocNumber: String?,
    parentGuardianEmail: String?,
    parentGuardianFullName: String?,
    loyaltyId: String?,
    loyaltyTier: String?,
    paxType: String?,
    sendEmail: Boolean?
): SignUpRequestBody =
    SignUpRequestBody(username = username, password = password, addressLine1 = addressLine1, navitaireCustomerNumber = navitaireCustomerNumber, city = city, country = country, dateOfBirth = dateOfBirth, firstName = firstName, lastName = lastName, gender = gender, dialingCode = dialingCode, phoneNumber = phoneNumber, mobilePhone = mobilePhone, nationality = nationality, postalCode = postalCode, notificationPreference = notificationPreference, cultureCode = cultureCode, state = state, title = title, parentGuardian = parentGuardian, parentGuardianDocNumber = parentGuardianDocNumber, parentGuardianEmail = parentGuardianEmail, parentGuardianFullName = parentGuardianFullName, loyaltyId = loyaltyId, loyaltyTier = loyaltyTier, paxType = paxType, sendEmail = sendEmail)
