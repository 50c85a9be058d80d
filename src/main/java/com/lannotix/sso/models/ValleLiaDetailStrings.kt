/*
 * Holds a fixed set of text values for a member detail form: field labels, validation messages,
 * success notices and action captions.
 */
package com.lannotix.sso.models

/**
 * With no defaults, all twenty-four strings must be passed to the constructor, and equality
 * compares each of them.
 */
data class ValleLiaDetailStrings(
    val addMember: String,
    val editMember: String,
    val male: String,
    val female: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val bigMemberIdText: String,
    val bigMemberIdAddedText: String,
    val bigMemberMsgText: String,
    val passportNumber: String,
    val popularCountries: String,
    val issuingCountry: String,
    val expiryDate: String,
    val fieldRequired: String,
    val nameErrorMalformed: String,
    val validNumber: String,
    val validCountry: String,
    val inValidPassport: String,
    val savedSuccess: String,
    val updateSuccess: String,
    val deleteSuccess: String,
    val save: String,
    val delete: String
)
