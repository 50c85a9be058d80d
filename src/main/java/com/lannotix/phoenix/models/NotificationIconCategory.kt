/*
 * Serializable pairing of a category name and an icon style that turns known icon names into Icon
 * values. The indexing operator is the only way Icon objects come out of it. Each lookup builds a
 * new Icon from the stored style, the stored category name and the requested icon name, so every
 * Icon from one category shares its style and name. Equality, hashing and the text form are
 * written out by hand and use both fields.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In serialized form the category name is read and written under the key "name", while the style
 * keeps the key "_style".
 */
@Serializable
data class NotificationIconCategory(@SerialName("name") val _name: String, @SerialName("_style") val _style: Icons.Style)
{
	/**
	 * Looks up an icon by exact, case-sensitive name: "wifi" yields Icon(_style, _name, "wifi"),
	 * but "WiFi" or " wifi" fall to the else branch and yield null. Each successful call returns a
	 * new Icon. Names that share a prefix, such as "sync", "sync_lock" and "sync_problem", are
	 * separate entries, so adding a name needs its own branch.
	 */
	operator fun get(name: String): Icon?
	{
		// The branch strings are the only accepted names; any name not listed, including the empty
		// string, returns null.
		return when(name.toString())
		{
			"system_update" ->
				Icon(_style, _name, "system_update")
			"do_not_disturb" ->
				Icon(_style, _name, "do_not_disturb")
			"do_not_disturb_on" ->
				Icon(_style, _name, "do_not_disturb_on")
			"tap_and_play" ->
				Icon(_style, _name, "tap_and_play")
			"network_locked" ->
				Icon(_style, _name, "network_locked")
			"sync_problem" ->
				Icon(_style, _name, "sync_problem")
			"bluetooth_audio" ->
				Icon(_style, _name, "bluetooth_audio")
			"video_chat" ->
				Icon(_style, _name, "video_chat")
			"airline_seat_recline_normal" ->
				Icon(_style, _name, "airline_seat_recline_normal")
			"sd_card_alert" ->
				Icon(_style, _name, "sd_card_alert")
			"voice_chat" ->
				Icon(_style, _name, "voice_chat")
			"do_disturb" ->
				Icon(_style, _name, "do_disturb")
			"phone_forwarded" ->
				Icon(_style, _name, "phone_forwarded")
			"drive_eta" ->
				Icon(_style, _name, "drive_eta")
			"wifi_off" ->
				Icon(_style, _name, "wifi_off")
			"time_to_leave" ->
				Icon(_style, _name, "time_to_leave")
			"add_call" ->
				Icon(_style, _name, "add_call")
			"no_encryption" ->
				Icon(_style, _name, "no_encryption")
			"airline_seat_legroom_extra" ->
				Icon(_style, _name, "airline_seat_legroom_extra")
			"airline_seat_individual_suite" ->
				Icon(_style, _name, "airline_seat_individual_suite")
			"airline_seat_recline_extra" ->
				Icon(_style, _name, "airline_seat_recline_extra")
			"vpn_lock" ->
				Icon(_style, _name, "vpn_lock")
			"tv_off" ->
				Icon(_style, _name, "tv_off")
			"enhanced_encryption" ->
				Icon(_style, _name, "enhanced_encryption")
			"phone_locked" ->
				Icon(_style, _name, "phone_locked")
			"support_agent" ->
				Icon(_style, _name, "support_agent")
			"phone_missed" ->
				Icon(_style, _name, "phone_missed")
			"network_check" ->
				Icon(_style, _name, "network_check")
			"running_with_errors" ->
				Icon(_style, _name, "running_with_errors")
			"sms_failed" ->
				Icon(_style, _name, "sms_failed")
			"phone_paused" ->
				Icon(_style, _name, "phone_paused")
			"event_available" ->
				Icon(_style, _name, "event_available")
			"do_not_disturb_alt" ->
				Icon(_style, _name, "do_not_disturb_alt")
			"do_not_disturb_off" ->
				Icon(_style, _name, "do_not_disturb_off")
			"disc_full" ->
				Icon(_style, _name, "disc_full")
			"vibration" ->
				Icon(_style, _name, "vibration")
			"no_encryption_gmailerrorred" ->
				Icon(_style, _name, "no_encryption_gmailerrorred")
			"wc" ->
				Icon(_style, _name, "wc")
			"adb" ->
				Icon(_style, _name, "adb")
			"mms" ->
				Icon(_style, _name, "mms")
			"sms" ->
				Icon(_style, _name, "sms")
			"more" ->
				Icon(_style, _name, "more")
			"sync" ->
				Icon(_style, _name, "sync")
			"wifi" ->
				Icon(_style, _name, "wifi")
			"power" ->
				Icon(_style, _name, "power")
			"imagesearch_roller" ->
				Icon(_style, _name, "imagesearch_roller")
			"live_tv" ->
				Icon(_style, _name, "live_tv")
			"sim_card_alert" ->
				Icon(_style, _name, "sim_card_alert")
			"airline_seat_legroom_reduced" ->
				Icon(_style, _name, "airline_seat_legroom_reduced")
			"sync_lock" ->
				Icon(_style, _name, "sync_lock")
			"directions_off" ->
				Icon(_style, _name, "directions_off")
			"confirmation_number" ->
				Icon(_style, _name, "confirmation_number")
			"personal_video" ->
				Icon(_style, _name, "personal_video")
			"priority_high" ->
				Icon(_style, _name, "priority_high")
			"power_off" ->
				Icon(_style, _name, "power_off")
			"event_busy" ->
				Icon(_style, _name, "event_busy")
			"event_note" ->
				Icon(_style, _name, "event_note")
			"airline_seat_flat_angled" ->
				Icon(_style, _name, "airline_seat_flat_angled")
			"account_tree" ->
				Icon(_style, _name, "account_tree")
			"folder_special" ->
				Icon(_style, _name, "folder_special")
			"sync_disabled" ->
				Icon(_style, _name, "sync_disabled")
			"ondemand_video" ->
				Icon(_style, _name, "ondemand_video")
			"airline_seat_flat" ->
				Icon(_style, _name, "airline_seat_flat")
			"phone_callback" ->
				Icon(_style, _name, "phone_callback")
			"phone_bluetooth_speaker" ->
				Icon(_style, _name, "phone_bluetooth_speaker")
			"do_disturb_on" ->
				Icon(_style, _name, "do_disturb_on")
			"sd_card" ->
				Icon(_style, _name, "sd_card")
			"do_disturb_alt" ->
				Icon(_style, _name, "do_disturb_alt")
			"do_disturb_off" ->
				Icon(_style, _name, "do_disturb_off")
			"airline_seat_legroom_normal" ->
				Icon(_style, _name, "airline_seat_legroom_normal")
			"phone_in_talk" ->
				Icon(_style, _name, "phone_in_talk")
			
			else ->
				null
		}
	}
	
	/**
	 * Shows both fields by their Kotlin property names, for example
	 * NotificationIconCategory(_name=alert, _style=<style text>), not by their serialized keys.
	 */
	override fun toString(): String = "NotificationIconCategory(_name=$_name, _style=$_style)"
	/**
	 * Combines the two field hashes the usual way: if _name hashes to 10 and _style to 3, the
	 * result is 10 * 31 + 3 = 313. Large values wrap around in Int arithmetic without error.
	 */
	override fun hashCode(): Int = _name.hashCode() * 31 + _style.hashCode()
	/**
	 * Two categories are equal only when both name and style match, which keeps equal objects
	 * giving equal hash codes.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NotificationIconCategory) return false
		
		// Names are compared by content with !=, so two separately built equal strings still count
		// as the same.
		if (_name != other._name) return false
		if (_style != other._style) return false
		
		return true
	}
}
