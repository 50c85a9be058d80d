package com.lannotix.faces

import com.lannotix.faces.helper.DocData

/** A profile whose travel document fails the document check (hard stop unless enforcement is off). */
class DociException(val data: DocData?, val ret: FacesProfile?, val disableDociEnforcement: Boolean) :
    Exception("Document check failed")

/** A profile whose document check came back with warnings only. */
class DociWarningException(val data: DocData?, val ret: FacesProfile?, val disableDociEnforcement: Boolean) :
    Exception("Document check warnings")

/** A profile whose document is not accepted for an exit-row seat. */
class FacesDocIOEException(val data: DocData?, val ret: FacesProfile?, val docIOEOrderFeatureFlag: Boolean?) :
    Exception("Document not accepted for the exit row")

/** With enforcement on, a profile that carries a document-check result (warnings, even none) fails the check. */
fun checkIsDociException(profile: FacesProfile?, enforceDoci: Boolean): Boolean =
    enforceDoci && profile?.warnings != null

/** An exit-row seat, with the passport rule enforced, needs a passport as the travel document. */
fun checkIsDociOE(profile: FacesProfile?, showExitRow: Boolean, enforceExitRowPassport: Boolean): Boolean =
    showExitRow && enforceExitRowPassport && profile?.solleBexInfo != null &&
        profile.solleBexInfo.documentType != TravelDocsInfo.DOC_TYPE_PASSPORT

/** The preference keeps the pending passport in DocData's labelled-lines form. */
fun com.lannotix.core.utils.prefrences.IPreferenceHelper.setUpdatingPassportString(docData: DocData?) =
    setUpdatingPassportString(docData?.displayText)
