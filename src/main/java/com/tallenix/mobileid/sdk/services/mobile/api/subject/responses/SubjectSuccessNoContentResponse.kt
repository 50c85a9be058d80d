/*
 * Data-free singleton success branch of SubjectResponse; every use shares one instance.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.responses

object SubjectSuccessNoContentResponse : SubjectResponse()
