/*
 * Groups the icons of one category and style, and lets callers replace any of them through an
 * optional map keyed by icon name. Each named property and the get operator first look for an
 * override in that map. Otherwise they build a new Icon from the style, the category name and the
 * icon name, so nothing is cached and each such read makes a fresh object. equals, hashCode and
 * toString all work on the same three constructor values. jsonElement writes the category name,
 * the style and the resolved form of each listed icon into one JSON object.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Hands kotlinx.serialization to the named serializer class instead of a plugin-generated one, so
 * encoding and decoding follow that class rather than the constructor parameters.
 */
@Serializable(
	with = FileMainIconsCategoriesSerializer::class
)
/**
 * _name is the category name and __style the style, both passed to every fallback Icon. __map
 * defaults to an empty map but may also be null, and in both cases every property falls back to a
 * built Icon. A null map and an empty map still compare unequal in equals, even though they
 * resolve the same icons.
 */
class FileMainIconsCategories(val _name: String, val __style: Icons.Style, val __map: Map<String,
		Icon>? = emptyMap()
	) {
		

	/**
	 * A null map skips the let block, and a missing key makes map[...] return null, so both cases
	 * reach the elvis branch and build the default. For example, with __map = mapOf("cloud" to x),
	 * approval is built fresh while cloud returns x itself. Each property below repeats this
	 * pattern with its own key.
	 */
	val approval: Icon
		get() = __map?.let{map ->
			map["approval"]
		} ?: Icon(__style, _name, "approval")
	
	val attach_email: Icon
		get() = __map?.let{map ->
			map["attach_email"]
		} ?: Icon(__style, _name, "attach_email")
	
	val attachment: Icon
		get() = __map?.let{map ->
			map["attachment"]
		} ?: Icon(__style, _name, "attachment")
	
	val cloud: Icon
		get() = __map?.let{map ->
			map["cloud"]
		} ?: Icon(__style, _name, "cloud")
	
	val cloud_circle: Icon
		get() = __map?.let{map ->
			map["cloud_circle"]
		} ?: Icon(__style, _name, "cloud_circle")
	
	val cloud_done: Icon
		get() = __map?.let{map ->
			map["cloud_done"]
		} ?: Icon(__style, _name, "cloud_done")
	
	val cloud_download: Icon
		get() = __map?.let{map ->
			map["cloud_download"]
		} ?: Icon(__style, _name, "cloud_download")
	
	val cloud_off: Icon
		get() = __map?.let{map ->
			map["cloud_off"]
		} ?: Icon(__style, _name, "cloud_off")
	
	val cloud_queue: Icon
		get() = __map?.let{map ->
			map["cloud_queue"]
		} ?: Icon(__style, _name, "cloud_queue")
	
	val cloud_sync: Icon
		get() = __map?.let{map ->
			map["cloud_sync"]
		} ?: Icon(__style, _name, "cloud_sync")
	
	val cloud_upload: Icon
		get() = __map?.let{map ->
			map["cloud_upload"]
		} ?: Icon(__style, _name, "cloud_upload")
	
	val create_new_folder: Icon
		get() = __map?.let{map ->
			map["create_new_folder"]
		} ?: Icon(__style, _name, "create_new_folder")
	
	val difference: Icon
		get() = __map?.let{map ->
			map["difference"]
		} ?: Icon(__style, _name, "difference")
	
	val download: Icon
		get() = __map?.let{map ->
			map["download"]
		} ?: Icon(__style, _name, "download")
	
	val download_done: Icon
		get() = __map?.let{map ->
			map["download_done"]
		} ?: Icon(__style, _name, "download_done")
	
	val download_for_offline: Icon
		get() = __map?.let{map ->
			map["download_for_offline"]
		} ?: Icon(__style, _name, "download_for_offline")
	
	val downloading: Icon
		get() = __map?.let{map ->
			map["downloading"]
		} ?: Icon(__style, _name, "downloading")
	
	val drive_file_move: Icon
		get() = __map?.let{map ->
			map["drive_file_move"]
		} ?: Icon(__style, _name, "drive_file_move")
	
	val drive_file_move_rtl: Icon
		get() = __map?.let{map ->
			map["drive_file_move_rtl"]
		} ?: Icon(__style, _name, "drive_file_move_rtl")
	
	val drive_file_rename_outline: Icon
		get() = __map?.let{map ->
			map["drive_file_rename_outline"]
		} ?: Icon(__style, _name, "drive_file_rename_outline")
	
	val drive_folder_upload: Icon
		get() = __map?.let{map ->
			map["drive_folder_upload"]
		} ?: Icon(__style, _name, "drive_folder_upload")
	
	val file_download: Icon
		get() = __map?.let{map ->
			map["file_download"]
		} ?: Icon(__style, _name, "file_download")
	
	val file_download_done: Icon
		get() = __map?.let{map ->
			map["file_download_done"]
		} ?: Icon(__style, _name, "file_download_done")
	
	val file_download_off: Icon
		get() = __map?.let{map ->
			map["file_download_off"]
		} ?: Icon(__style, _name, "file_download_off")
	
	val file_open: Icon
		get() = __map?.let{map ->
			map["file_open"]
		} ?: Icon(__style, _name, "file_open")
	
	val file_upload: Icon
		get() = __map?.let{map ->
			map["file_upload"]
		} ?: Icon(__style, _name, "file_upload")
	
	val folder: Icon
		get() = __map?.let{map ->
			map["folder"]
		} ?: Icon(__style, _name, "folder")
	
	val folder_copy: Icon
		get() = __map?.let{map ->
			map["folder_copy"]
		} ?: Icon(__style, _name, "folder_copy")
	
	val folder_delete: Icon
		get() = __map?.let{map ->
			map["folder_delete"]
		} ?: Icon(__style, _name, "folder_delete")
	
	val folder_off: Icon
		get() = __map?.let{map ->
			map["folder_off"]
		} ?: Icon(__style, _name, "folder_off")
	
	val folder_open: Icon
		get() = __map?.let{map ->
			map["folder_open"]
		} ?: Icon(__style, _name, "folder_open")
	
	val folder_shared: Icon
		get() = __map?.let{map ->
			map["folder_shared"]
		} ?: Icon(__style, _name, "folder_shared")
	
	val folder_zip: Icon
		get() = __map?.let{map ->
			map["folder_zip"]
		} ?: Icon(__style, _name, "folder_zip")
	
	val format_overline: Icon
		get() = __map?.let{map ->
			map["format_overline"]
		} ?: Icon(__style, _name, "format_overline")
	
	val grid_view: Icon
		get() = __map?.let{map ->
			map["grid_view"]
		} ?: Icon(__style, _name, "grid_view")
	
	val newspaper: Icon
		get() = __map?.let{map ->
			map["newspaper"]
		} ?: Icon(__style, _name, "newspaper")
	
	val request_quote: Icon
		get() = __map?.let{map ->
			map["request_quote"]
		} ?: Icon(__style, _name, "request_quote")
	
	val rule_folder: Icon
		get() = __map?.let{map ->
			map["rule_folder"]
		} ?: Icon(__style, _name, "rule_folder")
	
	val snippet_folder: Icon
		get() = __map?.let{map ->
			map["snippet_folder"]
		} ?: Icon(__style, _name, "snippet_folder")
	
	val text_snippet: Icon
		get() = __map?.let{map ->
			map["text_snippet"]
		} ?: Icon(__style, _name, "text_snippet")
	
	val topic: Icon
		get() = __map?.let{map ->
			map["topic"]
		} ?: Icon(__style, _name, "topic")
	
	val upload: Icon
		get() = __map?.let{map ->
			map["upload"]
		} ?: Icon(__style, _name, "upload")
	
	val upload_file: Icon
		get() = __map?.let{map ->
			map["upload_file"]
		} ?: Icon(__style, _name, "upload_file")
	
	val workspaces: Icon
		get() = __map?.let{map ->
			map["workspaces"]
		} ?: Icon(__style, _name, "workspaces")
	

	
	// Returns the icon for a known name, the override map entry first and a plain icon otherwise.
	operator fun get(name: String): Icon?{
		// The when only decides whether the name is one of the listed icons, building a default
		// for it. Any other name yields null before the map is read, so an override stored under
		// an unlisted key is never returned here. For a listed name, the built Icon's own name
		// property, not the argument, is the key used to look up the override.
		return when(name){ 
			"approval" -> Icon(__style, _name, name)
			
			"attach_email" -> Icon(__style, _name, name)
			
			"attachment" -> Icon(__style, _name, name)
			
			"cloud" -> Icon(__style, _name, name)
			
			"cloud_circle" -> Icon(__style, _name, name)
			
			"cloud_done" -> Icon(__style, _name, name)
			
			"cloud_download" -> Icon(__style, _name, name)
			
			"cloud_off" -> Icon(__style, _name, name)
			
			"cloud_queue" -> Icon(__style, _name, name)
			
			"cloud_sync" -> Icon(__style, _name, name)
			
			"cloud_upload" -> Icon(__style, _name, name)
			
			"create_new_folder" -> Icon(__style, _name, name)
			
			"difference" -> Icon(__style, _name, name)
			
			"download" -> Icon(__style, _name, name)
			
			"download_done" -> Icon(__style, _name, name)
			
			"download_for_offline" -> Icon(__style, _name, name)
			
			"downloading" -> Icon(__style, _name, name)
			
			"drive_file_move" -> Icon(__style, _name, name)
			
			"drive_file_move_rtl" -> Icon(__style, _name, name)
			
			"drive_file_rename_outline" -> Icon(__style, _name, name)
			
			"drive_folder_upload" -> Icon(__style, _name, name)
			
			"file_download" -> Icon(__style, _name, name)
			
			"file_download_done" -> Icon(__style, _name, name)
			
			"file_download_off" -> Icon(__style, _name, name)
			
			"file_open" -> Icon(__style, _name, name)
			
			"file_upload" -> Icon(__style, _name, name)
			
			"folder" -> Icon(__style, _name, name)
			
			"folder_copy" -> Icon(__style, _name, name)
			
			"folder_delete" -> Icon(__style, _name, name)
			
			"folder_off" -> Icon(__style, _name, name)
			
			"folder_open" -> Icon(__style, _name, name)
			
			"folder_shared" -> Icon(__style, _name, name)
			
			"folder_zip" -> Icon(__style, _name, name)
			
			"format_overline" -> Icon(__style, _name, name)
			
			"grid_view" -> Icon(__style, _name, name)
			
			"newspaper" -> Icon(__style, _name, name)
			
			"request_quote" -> Icon(__style, _name, name)
			
			"rule_folder" -> Icon(__style, _name, name)
			
			"snippet_folder" -> Icon(__style, _name, name)
			
			"text_snippet" -> Icon(__style, _name, name)
			
			"topic" -> Icon(__style, _name, name)
			
			"upload" -> Icon(__style, _name, name)
			
			"upload_file" -> Icon(__style, _name, name)
			
			"workspaces" -> Icon(__style, _name, name)
			
			else -> null
			
		}?.let { __map?.get(it.name) ?: it }
	}

	
	companion object{
	}

	/**
	 * Identity short-circuits first. Otherwise all three constructor values must match, and the
	 * map is compared by Map equality. Two instances holding equal override entries in different
	 * map objects are therefore equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		return (other is FileMainIconsCategories)
				&&
				(_name == other._name)
				&&
				(__style == other.__style)
				&&
				(__map == other.__map)
	}

	/**
	 * Folds the same three values that equals checks, using the multiplier 31, so equal instances
	 * always hash alike. A null map adds 0, giving 31 * (31 * h(_name) + h(__style)) + 0. An empty
	 * map also hashes to 0, so it collides with null here even though equals tells the two apart.
	 */
	override fun hashCode(): Int {
		var result = _name.hashCode()
		result = 31 * result + __style.hashCode()
		result = 31*result + (__map?.hashCode() ?: 0)
		return result
	}

	/**
	 * Each icon is read through its property, so an override from __map is written in place of the
	 * default and the output matches what callers see. mapOf keeps insertion order, so the keys
	 * come out in the order written here rather than alphabetically. The style goes under "_style"
	 * as its name string, and "name" holds the category name.
	 */
	internal fun jsonElement(): JsonElement = JsonObject(mapOf(
 		Pair("name", JsonPrimitive(_name)),
		Pair("_style", JsonPrimitive(__style.name)),
		Pair("newspaper", newspaper.jsonElement()),
	Pair("snippet_folder", snippet_folder.jsonElement()),
	Pair("attach_email", attach_email.jsonElement()),
	Pair("file_download_done", file_download_done.jsonElement()),
	Pair("cloud_circle", cloud_circle.jsonElement()),
	Pair("upload", upload.jsonElement()),
	Pair("download_done", download_done.jsonElement()),
	Pair("file_download_off", file_download_off.jsonElement()),
	Pair("drive_file_rename_outline", drive_file_rename_outline.jsonElement()),
	Pair("create_new_folder", create_new_folder.jsonElement()),
	Pair("file_upload", file_upload.jsonElement()),
	Pair("upload_file", upload_file.jsonElement()),
	Pair("cloud", cloud.jsonElement()),
	Pair("drive_folder_upload", drive_folder_upload.jsonElement()),
	Pair("download", download.jsonElement()),
	Pair("cloud_sync", cloud_sync.jsonElement()),
	Pair("attachment", attachment.jsonElement()),
	Pair("downloading", downloading.jsonElement()),
	Pair("folder_shared", folder_shared.jsonElement()),
	Pair("cloud_download", cloud_download.jsonElement()),
	Pair("workspaces", workspaces.jsonElement()),
	Pair("text_snippet", text_snippet.jsonElement()),
	Pair("folder_delete", folder_delete.jsonElement()),
	Pair("download_for_offline", download_for_offline.jsonElement()),
	Pair("cloud_done", cloud_done.jsonElement()),
	Pair("drive_file_move", drive_file_move.jsonElement()),
	Pair("folder_open", folder_open.jsonElement()),
	Pair("file_open", file_open.jsonElement()),
	Pair("approval", approval.jsonElement()),
	Pair("drive_file_move_rtl", drive_file_move_rtl.jsonElement()),
	Pair("format_overline", format_overline.jsonElement()),
	Pair("file_download", file_download.jsonElement()),
	Pair("grid_view", grid_view.jsonElement()),
	Pair("folder", folder.jsonElement()),
	Pair("folder_off", folder_off.jsonElement()),
	Pair("request_quote", request_quote.jsonElement()),
	Pair("folder_copy", folder_copy.jsonElement()),
	Pair("difference", difference.jsonElement()),
	Pair("topic", topic.jsonElement()),
	Pair("cloud_queue", cloud_queue.jsonElement()),
	Pair("folder_zip", folder_zip.jsonElement()),
	Pair("cloud_off", cloud_off.jsonElement()),
	Pair("rule_folder", rule_folder.jsonElement()),
	Pair("cloud_upload", cloud_upload.jsonElement()))
	)

	/**
	 * Yields text shaped like FileMainIconsCategories(_name=file, __style=<style>, __map={}). Each
	 * ", _" piece joins with the following "_style=" or "_map=" to form the double-underscore
	 * labels. The map is printed through its own toString, and a null map prints as null.
	 */
	override fun toString() = 
					StringBuilder().
		append("FileMainIconsCategories").append("(").append("_name=").append(_name).append(", _").
				append("_style=").
				append(__style).
				append(", _").
				append("_map=").
				append(__map).
				append(")")
		 .toString()
}
