package com.lannotix.settings

/**
 * DAO interface for accessing settings in the database.
 */
interface SettingsDao
