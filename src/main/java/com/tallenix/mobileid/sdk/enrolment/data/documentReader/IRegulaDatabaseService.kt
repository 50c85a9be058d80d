/*
 * Contract to start a database auto-update for a listener and later detach it; removeListener
 * accepts null.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

interface IRegulaDatabaseService {
    fun runAutoUpdate(listener: RegulaDatabaseListener)
    fun removeListener(regulaDatabaseReaderListener: RegulaDatabaseListener?)
}
