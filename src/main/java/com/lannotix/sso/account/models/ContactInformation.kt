package com.lannotix.sso.account.models

import androidx.annotation.Keep

/** The account's contact information (the account table's contactInformation column); no field of it is read. */
@Keep
class ContactInformation
