/*
 * Holds a VerifyDocDataSourceFactory and declares no methods of its own.
 */
package com.lannotix.data.sertis.verifyDoc.repository

import com.lannotix.data.sertis.verifyDoc.source.VerifyDocDataSourceFactory

class VerifyDocRepository( val dataSourceFactory: VerifyDocDataSourceFactory)
