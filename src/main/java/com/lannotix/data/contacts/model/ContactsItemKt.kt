/*
 * Constants for contact item types, user kinds and the contacts table name.
 */
package com.lannotix.data.contacts.model

const val TYPE_CONTACT = 0

const val TYPE_SEPERATOR = 1

const val APP_USER = "APP_USER"

const val NONE_APP_USER = "NONE_APP_USER"

const val CONTACTS_TABLE_NAME = "contacts"
