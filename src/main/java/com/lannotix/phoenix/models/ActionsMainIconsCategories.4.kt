package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

// Icon accessors: each returns the override from the map when one is present and
// otherwise a default Icon built from the style, the category and the icon name.
@Serializable(ActionsMainIconsCategoriesSerializer::class)
class ActionsMainIconsCategories(
	val category: String,
	val style: Icons.Style,
	val overrides: Map<String, Icon>?
) {
	//extension
	
	val extension: Icon
		get() = overrides?.get("extension") ?: Icon(style = style, category = category, name = "extension")
	
	//extension_off
	
	val extension_off: Icon
		get() = overrides?.get("extension_off") ?: Icon(style = style, category = category, name = "extension_off")
	
	//face
	
	val face: Icon
		get() = overrides?.get("face") ?: Icon(style = style, category = category, name = "face")
	
	//fact_check
	
	val fact_check: Icon
		get() = overrides?.get("fact_check") ?: Icon(style = style, category = category, name = "fact_check")
	
	//fax
	
	val fax: Icon
		get() = overrides?.get("fax") ?: Icon(style = style, category = category, name = "fax")
	
	//feedback
	
	val feedback: Icon
		get() = overrides?.get("feedback") ?: Icon(style = style, category = category, name = "feedback")
	
	//file_present
	
	val file_present: Icon
		get() = overrides?.get("file_present") ?: Icon(style = style, category = category, name = "file_present")
	
	//filter_alt
	
	val filter_alt: Icon
		get() = overrides?.get("filter_alt") ?: Icon(style = style, category = category, name = "filter_alt")
	
	//filter_alt_off
	
	val filter_alt_off: Icon
		get() = overrides?.get("filter_alt_off") ?: Icon(style = style, category = category, name = "filter_alt_off")
	
	//find_in_page
	
	val find_in_page: Icon
		get() = overrides?.get("find_in_page") ?: Icon(style = style, category = category, name = "find_in_page")
	
	//find_replace
	
	val find_replace: Icon
		get() = overrides?.get("find_replace") ?: Icon(style = style, category = category, name = "find_replace")
	
	//fingerprint
	
	val fingerprint: Icon
		get() = overrides?.get("fingerprint") ?: Icon(style = style, category = category, name = "fingerprint")
	
	//fit_screen
	
	val fit_screen: Icon
		get() = overrides?.get("fit_screen") ?: Icon(style = style, category = category, name = "fit_screen")
	
	//flaky
	
	val flaky: Icon
		get() = overrides?.get("flaky") ?: Icon(style = style, category = category, name = "flaky")
	
	//flight_land
	
	val flight_land: Icon
		get() = overrides?.get("flight_land") ?: Icon(style = style, category = category, name = "flight_land")
	
	//flight_takeoff
	
	val flight_takeoff: Icon
		get() = overrides?.get("flight_takeoff") ?: Icon(style = style, category = category, name = "flight_takeoff")
	
	//flip_to_back
	
	val flip_to_back: Icon
		get() = overrides?.get("flip_to_back") ?: Icon(style = style, category = category, name = "flip_to_back")
	
	//flip_to_front
	
	val flip_to_front: Icon
		get() = overrides?.get("flip_to_front") ?: Icon(style = style, category = category, name = "flip_to_front")
	
	//flutter_dash
	
	val flutter_dash: Icon
		get() = overrides?.get("flutter_dash") ?: Icon(style = style, category = category, name = "flutter_dash")
	
	//free_cancellation
	
	val free_cancellation: Icon
		get() = overrides?.get("free_cancellation") ?: Icon(style = style, category = category, name = "free_cancellation")
	
	//g_translate
	
	val g_translate: Icon
		get() = overrides?.get("g_translate") ?: Icon(style = style, category = category, name = "g_translate")
	
	//gavel
	
	val gavel: Icon
		get() = overrides?.get("gavel") ?: Icon(style = style, category = category, name = "gavel")
	
	//generating_tokens
	
	val generating_tokens: Icon
		get() = overrides?.get("generating_tokens") ?: Icon(style = style, category = category, name = "generating_tokens")
	
	//get_app
	
	val get_app: Icon
		get() = overrides?.get("get_app") ?: Icon(style = style, category = category, name = "get_app")
	
	//gif
	
	val gif: Icon
		get() = overrides?.get("gif") ?: Icon(style = style, category = category, name = "gif")
	
	//gif_box
	
	val gif_box: Icon
		get() = overrides?.get("gif_box") ?: Icon(style = style, category = category, name = "gif_box")
	
	//grade
	
	val grade: Icon
		get() = overrides?.get("grade") ?: Icon(style = style, category = category, name = "grade")
	
	//grading
	
	val grading: Icon
		get() = overrides?.get("grading") ?: Icon(style = style, category = category, name = "grading")
	
	//group_work
	
	val group_work: Icon
		get() = overrides?.get("group_work") ?: Icon(style = style, category = category, name = "group_work")
	
	//help
	
	val help: Icon
		get() = overrides?.get("help") ?: Icon(style = style, category = category, name = "help")
	
	//help_center
	
	val help_center: Icon
		get() = overrides?.get("help_center") ?: Icon(style = style, category = category, name = "help_center")
	
	//help_outline
	
	val help_outline: Icon
		get() = overrides?.get("help_outline") ?: Icon(style = style, category = category, name = "help_outline")
	
	//hide_source
	
	val hide_source: Icon
		get() = overrides?.get("hide_source") ?: Icon(style = style, category = category, name = "hide_source")
	
	//highlight_alt
	
	val highlight_alt: Icon
		get() = overrides?.get("highlight_alt") ?: Icon(style = style, category = category, name = "highlight_alt")
	
	//highlight_off
	
	val highlight_off: Icon
		get() = overrides?.get("highlight_off") ?: Icon(style = style, category = category, name = "highlight_off")
	
	//history
	
	val history: Icon
		get() = overrides?.get("history") ?: Icon(style = style, category = category, name = "history")
	
	//history_toggle_off
	
	val history_toggle_off: Icon
		get() = overrides?.get("history_toggle_off") ?: Icon(style = style, category = category, name = "history_toggle_off")
	
	//hls
	
	val hls: Icon
		get() = overrides?.get("hls") ?: Icon(style = style, category = category, name = "hls")
	
	//hls_off
	
	val hls_off: Icon
		get() = overrides?.get("hls_off") ?: Icon(style = style, category = category, name = "hls_off")
	
	//horizontal_split
	
	val horizontal_split: Icon
		get() = overrides?.get("horizontal_split") ?: Icon(style = style, category = category, name = "horizontal_split")
	
	//hotel_class
	
	val hotel_class: Icon
		get() = overrides?.get("hotel_class") ?: Icon(style = style, category = category, name = "hotel_class")
	
	//hourglass_disabled
	
	val hourglass_disabled: Icon
		get() = overrides?.get("hourglass_disabled") ?: Icon(style = style, category = category, name = "hourglass_disabled")
	
	//hourglass_empty
	
	val hourglass_empty: Icon
		get() = overrides?.get("hourglass_empty") ?: Icon(style = style, category = category, name = "hourglass_empty")
	
	//hourglass_full
	
	val hourglass_full: Icon
		get() = overrides?.get("hourglass_full") ?: Icon(style = style, category = category, name = "hourglass_full")
	
	//html
	
	val html: Icon
		get() = overrides?.get("html") ?: Icon(style = style, category = category, name = "html")
	
	//http
	
	val http: Icon
		get() = overrides?.get("http") ?: Icon(style = style, category = category, name = "http")
	
	//https
	
	val https: Icon
		get() = overrides?.get("https") ?: Icon(style = style, category = category, name = "https")
	
	//important_devices
	
	val important_devices: Icon
		get() = overrides?.get("important_devices") ?: Icon(style = style, category = category, name = "important_devices")
	
	//info
	
	val info: Icon
		get() = overrides?.get("info") ?: Icon(style = style, category = category, name = "info")
	
	//input
	
	val input: Icon
		get() = overrides?.get("input") ?: Icon(style = style, category = category, name = "input")
	
	//install_desktop
	
	val install_desktop: Icon
		get() = overrides?.get("install_desktop") ?: Icon(style = style, category = category, name = "install_desktop")
	
	//install_mobile
	
	val install_mobile: Icon
		get() = overrides?.get("install_mobile") ?: Icon(style = style, category = category, name = "install_mobile")
	
	//integration_instructions
	
	val integration_instructions: Icon
		get() = overrides?.get("integration_instructions") ?: Icon(style = style, category = category, name = "integration_instructions")
	
	//invert_colors
	
	val invert_colors: Icon
		get() = overrides?.get("invert_colors") ?: Icon(style = style, category = category, name = "invert_colors")
	
	//javascript
	
	val javascript: Icon
		get() = overrides?.get("javascript") ?: Icon(style = style, category = category, name = "javascript")
	
	//join_full
	
	val join_full: Icon
		get() = overrides?.get("join_full") ?: Icon(style = style, category = category, name = "join_full")
	
	//join_inner
	
	val join_inner: Icon
		get() = overrides?.get("join_inner") ?: Icon(style = style, category = category, name = "join_inner")
	
	//join_left
	
	val join_left: Icon
		get() = overrides?.get("join_left") ?: Icon(style = style, category = category, name = "join_left")
	
	//join_right
	
	val join_right: Icon
		get() = overrides?.get("join_right") ?: Icon(style = style, category = category, name = "join_right")
	
	//label
	
	val label: Icon
		get() = overrides?.get("label") ?: Icon(style = style, category = category, name = "label")
	
	//label_important
	
	val label_important: Icon
		get() = overrides?.get("label_important") ?: Icon(style = style, category = category, name = "label_important")
	
	//label_off
	
	val label_off: Icon
		get() = overrides?.get("label_off") ?: Icon(style = style, category = category, name = "label_off")
	
	//language
	
	val language: Icon
		get() = overrides?.get("language") ?: Icon(style = style, category = category, name = "language")
	
	//launch
	
	val launch: Icon
		get() = overrides?.get("launch") ?: Icon(style = style, category = category, name = "launch")
	
	//leaderboard
	
	val leaderboard: Icon
		get() = overrides?.get("leaderboard") ?: Icon(style = style, category = category, name = "leaderboard")
	
}
