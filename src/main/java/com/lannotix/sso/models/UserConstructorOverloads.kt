/*
 * Builds User objects through `object` extension functions on User's companion, called as
 * User.`object`(...), with one overload for each argument count from zero to sixty-one. Each
 * overload's parameter list is the previous one's plus one parameter at the end, and its body
 * passes its arguments unchanged and in the same order to User's constructor. Nothing here
 * validates, converts or fills in a value. Nulls, empty text, odd formats and out-of-range counts
 * all reach User as passed. The mapping is purely by position and most parameters are String?, so
 * the order here must stay in step with User's constructor order. A swap between two same-typed
 * parameters would still compile and would silently store values in the wrong fields.
 */
package com.lannotix.sso.models

// One explicit overload per leading-argument count; fields not passed keep User's own defaults.

fun User.Companion.`object`(): User =
        User()

/**
 * This is the only overload with a single parameter, so any one-argument call resolves here
 * whatever its type. Passing null sends an explicit null to User's first constructor parameter.
 * Kotlin applies a declared default only to an argument that is left out, so User.`object`(null)
 * and User.`object`() can produce different objects if User gives username a non-null default. The
 * same rule holds for every later overload: a null passed in any position overrides that
 * parameter's default.
 */
fun User.Companion.`object`(username: String?): User =
        User(username)

/**
 * The two arguments go to User's first two constructor parameters by position, not by name. Both
 * are String?, so a call with username and gender swapped still compiles. For example,
 * User.`object`("F", "u1") becomes User("F", "u1"), which puts "F" into username. Nothing here can
 * detect that kind of slip.
 */
fun User.Companion.`object`(username: String?, gender: String?): User =
        User(username, gender)

/**
 * The third argument is the first Boolean? in the chain. Being nullable, it carries three states:
 * true, false and null. This function does not map null to false, so a caller that wants false
 * must pass false explicitly.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?): User =
        User(username, gender, notificationPreference)

/**
 * Adds a second Boolean? at position four. Because notificationPreference and isInsured share a
 * type, a call with the two flags in the wrong order compiles without complaint. For example,
 * User.`object`(u, g, true, false) always sets notificationPreference to true and isInsured to
 * false, whatever the caller meant.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?): User =
        User(username, gender, notificationPreference, isInsured)

/**
 * Adds cultureCode at position five as a plain String?. No locale parsing or format check happens
 * here, so any text reaches User as given. Named arguments do not let a caller skip ahead. A call
 * such as User.`object`(cultureCode = "x") matches no overload, because every overload with
 * cultureCode also requires the four parameters before it, and no parameter in this file has a
 * default value.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode)

/**
 * Adds dialingCode at position six, just before mobilePhone at seven. They are two separate
 * String? values. Nothing here joins them, checks that one fits the other, or strips any prefix or
 * sign, so both reach User exactly as passed.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode)

/**
 * Adds mobilePhone at position seven. It is distinct from phoneNumber, which only appears at
 * position twelve, so this overload cannot set phoneNumber. To set it, a caller must move to the
 * twelve-argument overload and also pass values, possibly null, for positions eight to eleven.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone)

/**
 * Adds status at position eight as free-form String?. No set of allowed values is enforced here,
 * so a misspelled status is forwarded just like any other. For example, User.`object`(u, g, true,
 * false, c, d, m, s) calls User(u, g, true, false, c, d, m, s), and every later constructor
 * parameter is left out of the call.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status)

/**
 * Adds lastName at position nine, well ahead of firstName, which does not arrive until position
 * fourteen. Callers must follow this last-name-first positional order rather than the usual
 * first-then-last order. Putting the first name ninth stores it in lastName with no compile error,
 * since both parameters are String?.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName)

/**
 * Adds phoneNumberVerified at position ten, a Boolean? set independently of mobilePhone (7) and
 * phoneNumber (12). Nothing here derives the flag from either number or checks them for
 * consistency. As a result, true can be passed while both numbers are null or left out.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified)

/**
 * Adds updateNamesCount at position eleven, the first Int? in the chain. The count is forwarded
 * without any range check, so negative values, zero, Int.MAX_VALUE and null all pass through
 * unchanged. This function does no counting itself; it only places the given value in the
 * constructor call.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount)

/**
 * Adds phoneNumber at position twelve, five places after mobilePhone. With both now settable, a
 * caller may give them the same text, different text, or null for either, and nothing here
 * compares them. To reach this parameter a caller must supply the eleven values before it, even if
 * every one is null.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber)

/**
 * Adds paxType at position thirteen as an unchecked String?. The value is not mapped, trimmed or
 * case-normalized, so differences in spelling, spacing or case reach User unchanged.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType)

/**
 * Adds firstName at position fourteen, so both name parts can now be set. They still sit five
 * positions apart, with other String? values between them. An off-by-one slip in a long argument
 * list therefore lands a name in paxType (13) or title (15) without any compile error.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName)

/**
 * Adds title at position fifteen, directly after firstName. Both are String?, so a call that swaps
 * the last two arguments passes the title text into firstName and the name into title. Only the
 * order of the caller's arguments guards against this.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title)

/**
 * Adds loyaltyTier at position sixteen, set separately from loyaltyId, which first appears at
 * position eighteen. A tier can therefore be passed with no loyalty id at all. Adding the id later
 * means switching to an overload at least two parameters longer and passing id (17) as well.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier)

/**
 * Adds id at position seventeen. It gets no special treatment here: it is an optional String? like
 * its neighbours. Null, empty text or a value already used by another User are all forwarded
 * unchanged, so any identity or uniqueness rule has to be enforced outside these functions.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id)

/**
 * Adds loyaltyId at position eighteen, directly after id, and both are String?. A call that drops
 * one argument earlier in the list selects the seventeen-parameter overload instead and shifts
 * every later value one place left, so the intended loyaltyId lands in id. Counting the arguments,
 * eighteen here, is the only check a caller gets.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId)

/**
 * Nineteen arguments, up to navitaireRegistrationCompletedAt. Like activatedAt (45), createdAt
 * (46), firstLastNameChangeAt (48), lastUpdatePwdDate (49) and brirazoLinkExpiresAt (60), it is a
 * String?. No format is checked here, so an empty or malformed timestamp reaches User unchanged.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt)

/**
 * Adds dateOfBirth at position twenty. Its type is String?, not a date type, so this function does
 * no parsing. Text in any layout, or one naming an impossible calendar day, reaches User exactly
 * as passed.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth)

/**
 * Adds city at position twenty-one. It is separate from cityPreference, which appears only at
 * position fifty-four, so setting one never affects the other. A caller who also needs
 * cityPreference must pass values for positions twenty-two to fifty-three as well.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city)

/**
 * Adds country at position twenty-two. It comes before countryCode at twenty-three and nationality
 * at thirty. These are three independent String? values, and nothing here derives one from another
 * or checks that they agree.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country)

/**
 * Adds countryCode at position twenty-three. It has the same String? type as country just before
 * it, so passing the code where the name belongs, or the other way round, compiles and is
 * forwarded unchanged. The value is not checked against any list of codes.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode)

/**
 * Adds state at position twenty-four. It is a different parameter from status at position eight,
 * though both are String?. Nothing links them, and a value placed at the wrong one of the two
 * positions is accepted without complaint.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state)

/**
 * Adds clientId at position twenty-five as a plain String?. It is forwarded unchanged and is not
 * compared with id (17), loyaltyId (18) or any other identifier in the list, so the same text may
 * be passed for several of them.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId)

/**
 * Adds the twenty-sixth parameter. Despite the word Number in its name, its type is String?, so no
 * numeric parsing happens here and none can fail. Leading zeros, spaces and non-digit characters
 * are kept exactly as passed.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber)

/**
 * Adds addressLine1 at position twenty-seven, the first of three consecutive address-line
 * parameters of type String?. A caller using this overload sets only the first line, and the other
 * two lines are left out of the constructor call.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1)

/**
 * Adds addressLine2 at position twenty-eight. The lines stay separate: nothing here concatenates,
 * trims or reorders them. A caller may set line two while passing null for line one.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2)

/**
 * Adds addressLine3 at position twenty-nine, which completes the three address lines. All three
 * are String?, so shifting them by one in a call, such as passing the second line in the third
 * slot, compiles and reaches User unchanged.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3)

/**
 * Adds nationality at position thirty. It is independent of country (22) and countryCode (23):
 * they may be passed as different values or all left null. No agreement between them is enforced
 * here.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality)

/**
 * Adds postalCode at position thirty-one, two places after addressLine3 and seven after state. As
 * a String?, it keeps leading zeros, letters and spaces, and no format tied to country or state is
 * applied here.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode)

/**
 * Adds emergencyRelationship at position thirty-two, the first of five parameters whose names
 * start with emergency and which run through position thirty-six. A caller using this overload can
 * set the relationship without giving any name or number with it.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship)

/**
 * Adds emergencyPhoneNumber at position thirty-three. Its own dialing code does not arrive until
 * position thirty-six, so a number set through this overload travels without it. Nothing here
 * fills the gap from dialingCode (6).
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber)

/**
 * Adds emergencyFirstName at position thirty-four. The user's own names sit at nine and fourteen
 * in last-then-first order, but these emergency names come first-then-last, at thirty-four and
 * thirty-five. Mixing up the two orders in a call is not caught, since every name parameter is
 * String?.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName)

/**
 * Adds emergencyLastName at position thirty-five. A call with thirty-five arguments resolves here,
 * and its thirty-fifth value goes to User's thirty-fifth constructor parameter. Passing only
 * thirty-four values instead silently selects the previous overload and leaves this parameter out.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName)

/**
 * Adds emergencyDialingCode at position thirty-six, which closes the emergency group. It is kept
 * apart from emergencyPhoneNumber (33) and from the user's own dialingCode (6). Nothing here
 * copies or joins values between these three.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode)

/**
 * Thirty-seven arguments, up to bigMemberId. It is a String? separate from loyaltyId (18) and
 * brirazoId (59), and nothing here ties them together.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId)

/**
 * Adds parentGuardian at position thirty-eight, the first of five parameters whose names start
 * with parentGuardian and which run to position forty-two. Its type is String?, not Boolean?, so
 * true or false literals do not compile here and any text is forwarded as passed.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian)

/**
 * Adds parentGuardianFullName at position thirty-nine as a single String?. Unlike the user's names
 * and the emergency names, it is not split into first and last parts, and nothing here splits,
 * trims or joins it.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName)

/**
 * Adds parentGuardianEmail at position forty. It is distinct from the user's own email, which only
 * arrives at position fifty-three, so this overload can set the former but not the latter. No
 * address format is checked.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail)

/**
 * Adds parentGuardianDocNumber at position forty-one. Like the other identifiers in the list it is
 * a String?, so characters such as leading zeros, letters or separators pass through untouched,
 * and no numeric conversion can fail.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber)

/**
 * Adds parentGuardianRelationship at position forty-two, which ends the parentGuardian group. It
 * has the same type as emergencyRelationship (32) but is a separate constructor argument, so
 * setting one never sets the other.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship)

/**
 * Adds ipAddress at position forty-three as free text. Nothing here parses it or checks its shape,
 * so any string reaches User as passed, and null stays null.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress)

/**
 * Adds walletId at position forty-four, another independent String? identifier. No link to id,
 * clientId or the loyalty values is made or checked here.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId)

/**
 * Adds activatedAt at position forty-five. Its order relative to createdAt, one position later, is
 * not enforced here. A caller can pass an activation time earlier than the creation time, or pass
 * either one without the other.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt)

/**
 * Adds createdAt at position forty-six. It is a plain parameter with no default, so this function
 * does not fill it with the current time. A caller who chooses a shorter overload leaves it out of
 * the call entirely, and it then takes whatever User declares.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt)

/**
 * Adds createdBySocial at position forty-seven. Its type is String?, not Boolean?, so a caller
 * must pass text or null; a true or false literal does not compile for this parameter.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial)

/**
 * Adds firstLastNameChangeAt at position forty-eight. It is not tied to updateNamesCount (11):
 * passing a change time does not raise the count, and the count can be set with no time given.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt)

/**
 * Adds lastUpdatePwdDate at position forty-nine. Its name ends in Date where most of the time-like
 * parameters here end in At, yet it has the same String? type and the same unchecked pass-through.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate)

/**
 * Adds updatedBy at position fifty as text. Nothing here fills it from the calling context: the
 * caller supplies it, and a null is forwarded as null.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?, updatedBy: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate, updatedBy)

/**
 * Adds updateUsernameCount at position fifty-one, the second Int? count after updateNamesCount
 * (11). Like that one, it gets no range check, and nothing here limits or increments it. The two
 * counts are forty positions apart, so they cannot be confused by a one-place slip.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?, updatedBy: String?, updateUsernameCount: Int?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate, updatedBy, updateUsernameCount)

/**
 * Adds baggageTypeId at position fifty-two. Although its name ends in Id it is a String?, not a
 * numeric type, so no conversion happens and any text is accepted.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?, updatedBy: String?, updateUsernameCount: Int?, baggageTypeId: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate, updatedBy, updateUsernameCount, baggageTypeId)

/**
 * Adds email at position fifty-three. A caller who needs only username and email must still pass
 * the fifty-one values between them. For example, fifty-three arguments with all but the first and
 * last set to null call User with that exact list. Those nulls are passed explicitly, so they
 * replace any defaults User declares for those parameters.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?, updatedBy: String?, updateUsernameCount: Int?, baggageTypeId: String?, email: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate, updatedBy, updateUsernameCount, baggageTypeId, email)

/**
 * Adds cityPreference at position fifty-four, separate from city (21). The two may differ, and
 * nothing here copies one into the other or checks them against each other.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?, updatedBy: String?, updateUsernameCount: Int?, baggageTypeId: String?, email: String?, cityPreference: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate, updatedBy, updateUsernameCount, baggageTypeId, email, cityPreference)

/**
 * Adds newsletterIds at position fifty-five, the only array parameter in the chain. The array
 * reference is passed to the constructor as is: this function makes no copy, removes no duplicates
 * and does not check for an empty array. An empty array and null remain distinct values. The
 * element type String is non-null, so Kotlin callers cannot put a null element in it.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?, updatedBy: String?, updateUsernameCount: Int?, baggageTypeId: String?, email: String?, cityPreference: String?, newsletterIds: Array<String>?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate, updatedBy, updateUsernameCount, baggageTypeId, email, cityPreference, newsletterIds)

/**
 * Adds otp at position fifty-six as a String?, forwarded unchanged like the parameters around it.
 * This function neither reads nor keeps the value beyond placing it in the constructor call.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?, updatedBy: String?, updateUsernameCount: Int?, baggageTypeId: String?, email: String?, cityPreference: String?, newsletterIds: Array<String>?, otp: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate, updatedBy, updateUsernameCount, baggageTypeId, email, cityPreference, newsletterIds, otp)

/**
 * Adds faceId at position fifty-seven as a String?, independent of faceProfile at fifty-eight. A
 * caller can set the id while leaving the profile out, which is what this overload does.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?, updatedBy: String?, updateUsernameCount: Int?, baggageTypeId: String?, email: String?, cityPreference: String?, newsletterIds: Array<String>?, otp: String?, faceId: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate, updatedBy, updateUsernameCount, baggageTypeId, email, cityPreference, newsletterIds, otp, faceId)

/**
 * Adds faceProfile at position fifty-eight, the only parameter whose type is neither a basic type
 * nor an array. The object reference is passed exactly as given; nothing here reads, copies or
 * checks its contents.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?, updatedBy: String?, updateUsernameCount: Int?, baggageTypeId: String?, email: String?, cityPreference: String?, newsletterIds: Array<String>?, otp: String?, faceId: String?, faceProfile: FaceProfile?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate, updatedBy, updateUsernameCount, baggageTypeId, email, cityPreference, newsletterIds, otp, faceId, faceProfile)

/**
 * Fifty-nine arguments, up to brirazoId. brirazoLinkExpiresAt and updateMobilePhoneCount keep User's
 * defaults.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?, updatedBy: String?, updateUsernameCount: Int?, baggageTypeId: String?, email: String?, cityPreference: String?, newsletterIds: Array<String>?, otp: String?, faceId: String?, faceProfile: FaceProfile?, brirazoId: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate, updatedBy, updateUsernameCount, baggageTypeId, email, cityPreference, newsletterIds, otp, faceId, faceProfile, brirazoId)

/**
 * Sixty arguments, up to brirazoLinkExpiresAt. It is a String?, so no expiry format or ordering
 * against other timestamps is checked here.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?, updatedBy: String?, updateUsernameCount: Int?, baggageTypeId: String?, email: String?, cityPreference: String?, newsletterIds: Array<String>?, otp: String?, faceId: String?, faceProfile: FaceProfile?, brirazoId: String?, brirazoLinkExpiresAt: String?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate, updatedBy, updateUsernameCount, baggageTypeId, email, cityPreference, newsletterIds, otp, faceId, faceProfile, brirazoId, brirazoLinkExpiresAt)

/**
 * Adds updateMobilePhoneCount at position sixty-one. This is the longest overload and the only one
 * that passes all sixty-one values in this file. It is the third Int? count, after
 * updateNamesCount (11) and updateUsernameCount (51), and like them it gets no range check. Any
 * new constructor parameter would need a sixty-two-parameter overload appended after this one to
 * keep the pattern where each overload extends the previous one by a single trailing parameter.
 */
fun User.Companion.`object`(username: String?, gender: String?, notificationPreference: Boolean?, isInsured: Boolean?, cultureCode: String?, dialingCode: String?, mobilePhone: String?, status: String?, lastName: String?, phoneNumberVerified: Boolean?, updateNamesCount: Int?, phoneNumber: String?, paxType: String?, firstName: String?, title: String?, loyaltyTier: String?, id: String?, loyaltyId: String?, navitaireRegistrationCompletedAt: String?, dateOfBirth: String?, city: String?, country: String?, countryCode: String?, state: String?, clientId: String?, navitaireCustomerNumber: String?, addressLine1: String?, addressLine2: String?, addressLine3: String?, nationality: String?, postalCode: String?, emergencyRelationship: String?, emergencyPhoneNumber: String?, emergencyFirstName: String?, emergencyLastName: String?, emergencyDialingCode: String?, bigMemberId: String?, parentGuardian: String?, parentGuardianFullName: String?, parentGuardianEmail: String?, parentGuardianDocNumber: String?, parentGuardianRelationship: String?, ipAddress: String?, walletId: String?, activatedAt: String?, createdAt: String?, createdBySocial: String?, firstLastNameChangeAt: String?, lastUpdatePwdDate: String?, updatedBy: String?, updateUsernameCount: Int?, baggageTypeId: String?, email: String?, cityPreference: String?, newsletterIds: Array<String>?, otp: String?, faceId: String?, faceProfile: FaceProfile?, brirazoId: String?, brirazoLinkExpiresAt: String?, updateMobilePhoneCount: Int?): User =
        User(username, gender, notificationPreference, isInsured, cultureCode, dialingCode, mobilePhone, status, lastName, phoneNumberVerified, updateNamesCount, phoneNumber, paxType, firstName, title, loyaltyTier, id, loyaltyId, navitaireRegistrationCompletedAt, dateOfBirth, city, country, countryCode, state, clientId, navitaireCustomerNumber, addressLine1, addressLine2, addressLine3, nationality, postalCode, emergencyRelationship, emergencyPhoneNumber, emergencyFirstName, emergencyLastName, emergencyDialingCode, bigMemberId, parentGuardian, parentGuardianFullName, parentGuardianEmail, parentGuardianDocNumber, parentGuardianRelationship, ipAddress, walletId, activatedAt, createdAt, createdBySocial, firstLastNameChangeAt, lastUpdatePwdDate, updatedBy, updateUsernameCount, baggageTypeId, email, cityPreference, newsletterIds, otp, faceId, faceProfile, brirazoId, brirazoLinkExpiresAt, updateMobilePhoneCount)
