/*
 * Gives Gson the full List<Announcements> type for reading JSON arrays.
 */
package com.lannotix.ui.channels

import com.lannotix.model.Announcements
import com.google.gson.reflect.TypeToken

class AnnouncementsToken : TypeToken<List<Announcements>>()
