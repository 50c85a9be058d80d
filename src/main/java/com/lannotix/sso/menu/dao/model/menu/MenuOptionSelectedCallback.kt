/*
 * Receives the selected option's id together with an optional URL and title.
 */
package com.lannotix.sso.menu.dao.model.menu

interface MenuOptionSelectedCallback {
    fun onOptionSelected(id: String, url: String?, title: String?)
}
