/*
 * Models one editor icon category as a name, a style and an optional map of icon overrides, and
 * resolves each known icon key to an Icon. Every typed property and the get operator look in icons
 * first and otherwise build a default Icon from style, the category name and the key, so callers
 * need not fill the map for icons they leave unchanged. jsonElement reads those same properties to
 * write an object holding the name, the style's name under "_style", and one entry per listed icon
 * key. equals and hashCode look only at name, style and the override map, never at the resolved
 * icons.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The custom serializer replaces the one the plugin would generate. Only the three constructor
 * values are stored; every icon property below has a custom getter and no backing field, so it is
 * computed on each read. icons defaults to an empty map but may also be passed as null. Every
 * lookup treats null and empty alike as "no overrides", but equals tells them apart.
 */
@Serializable(with = EditorMainIconsCategoriesSerializer::class)
class EditorMainIconsCategories(
	val name: String, val style: Icons.Style,
	val icons: Map<String, Icon>? = emptyMap(),
)
{
	/**
	 * Builds the object from the resolved icon properties, not from icons itself. Every listed key
	 * is therefore always written, with the override when icons holds one and the default Icon
	 * otherwise. An icons entry whose key is not listed here is never written. mapOf keeps
	 * insertion order, so keys come out in the order shown. Each call builds new default Icon
	 * instances for keys that have no override. Being internal, it can only be called from inside
	 * the same module.
	 */
	internal fun jsonElement(): JsonElement
	{
		// Only name and style are written directly. "_style" carries style.name rather than the
		// style object, so a reader has to map that value back to an Icons.Style. Nothing in the
		// output records which icon values came from icons and which are defaults.
		return JsonObject(
			mapOf(
				"name" to JsonPrimitive(name),
				"_style" to JsonPrimitive(style.name),
				"bubble_chart" to bubble_chart.jsonElement(),
				"insert_photo" to insert_photo.jsonElement(),
				"format_italic" to format_italic.jsonElement(),
				"functions" to functions.jsonElement(),
				"border_top" to border_top.jsonElement(),
				"multiline_chart" to multiline_chart.jsonElement(),
				"data_array" to data_array.jsonElement(),
				"align_horizontal_right" to align_horizontal_right.jsonElement(),
				"score" to score.jsonElement(),
				"table_chart" to table_chart.jsonElement(),
				"merge_type" to merge_type.jsonElement(),
				"insert_link" to insert_link.jsonElement(),
				"text_increase" to text_increase.jsonElement(),
				"attach_file" to attach_file.jsonElement(),
				"checklist_rtl" to checklist_rtl.jsonElement(),
				"format_align_justify" to format_align_justify.jsonElement(),
				"pentagon" to pentagon.jsonElement(),
				"height" to height.jsonElement(),
				"format_list_numbered" to format_list_numbered.jsonElement(),
				"vertical_align_bottom" to vertical_align_bottom.jsonElement(),
				"format_color_text" to format_color_text.jsonElement(),
				"margin" to margin.jsonElement(),
				"candlestick_chart" to candlestick_chart.jsonElement(),
				"format_bold" to format_bold.jsonElement(),
				"format_strikethrough" to format_strikethrough.jsonElement(),
				"text_fields" to text_fields.jsonElement(),
				"scatter_plot" to scatter_plot.jsonElement(),
				"query_stats" to query_stats.jsonElement(),
				"format_clear" to format_clear.jsonElement(),
				"border_color" to border_color.jsonElement(),
				"show_chart" to show_chart.jsonElement(),
				"vertical_align_top" to vertical_align_top.jsonElement(),
				"schema" to schema.jsonElement(),
				"border_style" to border_style.jsonElement(),
				"short_text" to short_text.jsonElement(),
				"stacked_line_chart" to stacked_line_chart.jsonElement(),
				"format_color_reset" to format_color_reset.jsonElement(),
				"auto_graph" to auto_graph.jsonElement(),
				"shape_line" to shape_line.jsonElement(),
				"format_list_bulleted" to format_list_bulleted.jsonElement(),
				"add_chart" to add_chart.jsonElement(),
				"align_vertical_bottom" to align_vertical_bottom.jsonElement(),
				"attach_money" to attach_money.jsonElement(),
				"format_line_spacing" to format_line_spacing.jsonElement(),
				"format_align_right" to format_align_right.jsonElement(),
				"format_list_numbered_rtl" to format_list_numbered_rtl.jsonElement(),
				"mode_edit" to mode_edit.jsonElement(),
				"border_bottom" to border_bottom.jsonElement(),
				"format_align_center" to format_align_center.jsonElement(),
				"checklist" to checklist.jsonElement(),
				"draw" to draw.jsonElement(),
				"mode_comment" to mode_comment.jsonElement(),
				"space_bar" to space_bar.jsonElement(),
				"linear_scale" to linear_scale.jsonElement(),
				"bar_chart" to bar_chart.jsonElement(),
				"align_horizontal_center" to align_horizontal_center.jsonElement(),
				"notes" to notes.jsonElement(),
				"superscript" to superscript.jsonElement(),
				"numbers" to numbers.jsonElement(),
				"add_comment" to add_comment.jsonElement(),
				"hexagon" to hexagon.jsonElement(),
				"pie_chart" to pie_chart.jsonElement(),
				"border_inner" to border_inner.jsonElement(),
				"area_chart" to area_chart.jsonElement(),
				"vertical_distribute" to vertical_distribute.jsonElement(),
				"mode" to mode.jsonElement(),
				"drag_handle" to drag_handle.jsonElement(),
				"money_off" to money_off.jsonElement(),
				"data_object" to data_object.jsonElement(),
				"insert_chart" to insert_chart.jsonElement(),
				"post_add" to post_add.jsonElement(),
				"subscript" to subscript.jsonElement(),
				"border_left" to border_left.jsonElement(),
				"insert_chart_outlined" to insert_chart_outlined.jsonElement(),
				"align_horizontal_left" to align_horizontal_left.jsonElement(),
				"align_vertical_center" to align_vertical_center.jsonElement(),
				"money_off_csred" to money_off_csred.jsonElement(),
				"format_align_left" to format_align_left.jsonElement(),
				"square" to square.jsonElement(),
				"pie_chart_outline" to pie_chart_outline.jsonElement(),
				"format_size" to format_size.jsonElement(),
				"rectangle" to rectangle.jsonElement(),
				"mode_edit_outline" to mode_edit_outline.jsonElement(),
				"polyline" to polyline.jsonElement(),
				"insert_invitation" to insert_invitation.jsonElement(),
				"insert_page_break" to insert_page_break.jsonElement(),
				"border_right" to border_right.jsonElement(),
				"edit_note" to edit_note.jsonElement(),
				"border_clear" to border_clear.jsonElement(),
				"format_indent_decrease" to format_indent_decrease.jsonElement(),
				"border_all" to border_all.jsonElement(),
				"format_color_fill" to format_color_fill.jsonElement(),
				"title" to title.jsonElement(),
				"format_quote" to format_quote.jsonElement(),
				"border_outer" to border_outer.jsonElement(),
				"type_specimen" to type_specimen.jsonElement(),
				"highlight" to highlight.jsonElement(),
				"insert_emoticon" to insert_emoticon.jsonElement(),
				"edit_square" to edit_square.jsonElement(),
				"align_vertical_top" to align_vertical_top.jsonElement(),
				"move_up" to move_up.jsonElement(),
				"format_shapes" to format_shapes.jsonElement(),
				"insert_drive_file" to insert_drive_file.jsonElement(),
				"border_vertical" to border_vertical.jsonElement(),
				"padding" to padding.jsonElement(),
				"insert_comment" to insert_comment.jsonElement(),
				"strikethrough_s" to strikethrough_s.jsonElement(),
				"wrap_text" to wrap_text.jsonElement(),
				"format_underlined" to format_underlined.jsonElement(),
				"line_axis" to line_axis.jsonElement(),
				"format_indent_increase" to format_indent_increase.jsonElement(),
				"border_horizontal" to border_horizontal.jsonElement(),
				"format_textdirection_l_to_r" to format_textdirection_l_to_r.jsonElement(),
				"vertical_align_center" to vertical_align_center.jsonElement(),
				"monetization_on" to monetization_on.jsonElement(),
				"format_textdirection_r_to_l" to format_textdirection_r_to_l.jsonElement(),
				"horizontal_distribute" to horizontal_distribute.jsonElement(),
				"format_paint" to format_paint.jsonElement(),
				"text_decrease" to text_decrease.jsonElement(),
				"horizontal_rule" to horizontal_rule.jsonElement(),
				"publish" to publish.jsonElement(),
				"move_down" to move_down.jsonElement(),
				"table_rows" to table_rows.jsonElement(),
			)
		)
	}

	/**
	 * The labels _name, __style and __map differ from both the property names and the JSON keys.
	 * Only the override map is printed, so icons that fall back to their defaults do not appear,
	 * and a null map prints as null.
	 */
	override fun toString(): String
	{
		return "EditorMainIconsCategories(_name=$name, __style=$style, __map=$icons)"
	}

	/**
	 * Combines the same three values that equals compares, so equal categories get equal hashes.
	 * Worked example: if name hashes to 1, style to 2 and icons is null, the result is (1 * 31 +
	 * 2) * 31 + 0 = 1023. Int arithmetic wraps on overflow, which keeps the result usable as a
	 * hash.
	 */
	override fun hashCode(): Int
	{
		var result = name.hashCode()
		result = 31 * result + style.hashCode()
		// A null map adds 0. Under the Map contract an empty map's hash is the sum of no entries,
		// which is also 0. A null map and an empty one therefore collide here, even though equals
		// keeps them apart.
		result = 31 * result + (icons?.hashCode() ?: 0)
		return result
	}

	/**
	 * Compares icons with map equality, meaning entry by entry through each Icon's equals. An
	 * explicit entry is not the same as no entry. A category with icons = mapOf("draw" to
	 * Icon(style, name, "draw")) is unequal to one with an empty map, although both build their
	 * draw icon from the same constructor arguments.
	 */
	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		// Kotlin classes are final unless marked open, so the is check only lets instances of this
		// exact class through.
		if (other !is EditorMainIconsCategories) return false
		val that = other
		if (this.name != that.name) return false
		if (this.style != that.style) return false
		// Here null and an empty map are unequal, although every lookup treats them the same.
		if (this.icons != that.icons) return false
		return true
	}

	/**
	 * The parameter shadows the name property, which is why the branches use this.name for the
	 * category and name for the key. A key outside the branches returns null even when icons has
	 * an entry for it, because let only runs on a non-null branch result. Matching is exact and
	 * case-sensitive. Example: with icons = mapOf("draw" to x), this["draw"] gives x, while
	 * this["Draw"] and this["erase"] give null.
	 */
	operator fun get(name: String): Icon?
	{
		// Every branch builds a new default Icon from style and this category's name. An entry in
		// icons under the same key then replaces that default, so this operator returns the same
		// icon as the matching property.
		return when (name)
		{
			"scatter_plot" -> Icon(style, this.name, name)
			"format_clear" -> Icon(style, this.name, name)
			"mode_comment" -> Icon(style, this.name, name)
			"format_paint" -> Icon(style, this.name, name)
			"format_quote" -> Icon(style, this.name, name)
			"add_comment" -> Icon(style, this.name, name)
			"mode_edit" -> Icon(style, this.name, name)
			"numbers" -> Icon(style, this.name, name)
			"vertical_align_bottom" -> Icon(style, this.name, name)
			"vertical_align_center" -> Icon(style, this.name, name)
			"format_color_fill" -> Icon(style, this.name, name)
			"format_color_text" -> Icon(style, this.name, name)
			"align_horizontal_left" -> Icon(style, this.name, name)
			"edit_note" -> Icon(style, this.name, name)
			"format_align_center" -> Icon(style, this.name, name)
			"insert_drive_file" -> Icon(style, this.name, name)
			"attach_money" -> Icon(style, this.name, name)
			"line_axis" -> Icon(style, this.name, name)
			"money_off" -> Icon(style, this.name, name)
			"bubble_chart" -> Icon(style, this.name, name)
			"border_vertical" -> Icon(style, this.name, name)
			"text_increase" -> Icon(style, this.name, name)
			"table_rows" -> Icon(style, this.name, name)
			"data_object" -> Icon(style, this.name, name)
			"multiline_chart" -> Icon(style, this.name, name)
			"height" -> Icon(style, this.name, name)
			"insert_invitation" -> Icon(style, this.name, name)
			"superscript" -> Icon(style, this.name, name)
			"align_vertical_top" -> Icon(style, this.name, name)
			"mode_edit_outline" -> Icon(style, this.name, name)
			"merge_type" -> Icon(style, this.name, name)
			"margin" -> Icon(style, this.name, name)
			"text_fields" -> Icon(style, this.name, name)
			"text_decrease" -> Icon(style, this.name, name)
			"type_specimen" -> Icon(style, this.name, name)
			"align_horizontal_center" -> Icon(style, this.name, name)
			"space_bar" -> Icon(style, this.name, name)
			"query_stats" -> Icon(style, this.name, name)
			"schema" -> Icon(style, this.name, name)
			"square" -> Icon(style, this.name, name)
			"padding" -> Icon(style, this.name, name)
			"insert_page_break" -> Icon(style, this.name, name)
			"attach_file" -> Icon(style, this.name, name)
			"format_color_reset" -> Icon(style, this.name, name)
			"format_underlined" -> Icon(style, this.name, name)
			"highlight" -> Icon(style, this.name, name)
			"checklist_rtl" -> Icon(style, this.name, name)
			"stacked_line_chart" -> Icon(style, this.name, name)
			"format_list_numbered_rtl" -> Icon(style, this.name, name)
			"format_line_spacing" -> Icon(style, this.name, name)
			"format_textdirection_l_to_r" -> Icon(style, this.name, name)
			"publish" -> Icon(style, this.name, name)
			"format_textdirection_r_to_l" -> Icon(style, this.name, name)
			"functions" -> Icon(style, this.name, name)
			"insert_link" -> Icon(style, this.name, name)
			"auto_graph" -> Icon(style, this.name, name)
			"format_align_right" -> Icon(style, this.name, name)
			"wrap_text" -> Icon(style, this.name, name)
			"pie_chart" -> Icon(style, this.name, name)
			"format_align_left" -> Icon(style, this.name, name)
			"draw" -> Icon(style, this.name, name)
			"mode" -> Icon(style, this.name, name)
			"notes" -> Icon(style, this.name, name)
			"score" -> Icon(style, this.name, name)
			"title" -> Icon(style, this.name, name)
			"border_horizontal" -> Icon(style, this.name, name)
			"insert_comment" -> Icon(style, this.name, name)
			"add_chart" -> Icon(style, this.name, name)
			"pentagon" -> Icon(style, this.name, name)
			"monetization_on" -> Icon(style, this.name, name)
			"checklist" -> Icon(style, this.name, name)
			"pie_chart_outline" -> Icon(style, this.name, name)
			"subscript" -> Icon(style, this.name, name)
			"format_strikethrough" -> Icon(style, this.name, name)
			"polyline" -> Icon(style, this.name, name)
			"table_chart" -> Icon(style, this.name, name)
			"money_off_csred" -> Icon(style, this.name, name)
			"align_horizontal_right" -> Icon(style, this.name, name)
			"shape_line" -> Icon(style, this.name, name)
			"border_left" -> Icon(style, this.name, name)
			"post_add" -> Icon(style, this.name, name)
			"hexagon" -> Icon(style, this.name, name)
			"vertical_distribute" -> Icon(style, this.name, name)
			"move_down" -> Icon(style, this.name, name)
			"horizontal_rule" -> Icon(style, this.name, name)
			"insert_chart" -> Icon(style, this.name, name)
			"insert_photo" -> Icon(style, this.name, name)
			"show_chart" -> Icon(style, this.name, name)
			"rectangle" -> Icon(style, this.name, name)
			"drag_handle" -> Icon(style, this.name, name)
			"vertical_align_top" -> Icon(style, this.name, name)
			"area_chart" -> Icon(style, this.name, name)
			"format_list_numbered" -> Icon(style, this.name, name)
			"move_up" -> Icon(style, this.name, name)
			"format_italic" -> Icon(style, this.name, name)
			"format_align_justify" -> Icon(style, this.name, name)
			"insert_chart_outlined" -> Icon(style, this.name, name)
			"bar_chart" -> Icon(style, this.name, name)
			"format_bold" -> Icon(style, this.name, name)
			"format_size" -> Icon(style, this.name, name)
			"format_indent_increase" -> Icon(style, this.name, name)
			"linear_scale" -> Icon(style, this.name, name)
			"format_shapes" -> Icon(style, this.name, name)
			"short_text" -> Icon(style, this.name, name)
			"data_array" -> Icon(style, this.name, name)
			"insert_emoticon" -> Icon(style, this.name, name)
			"align_vertical_bottom" -> Icon(style, this.name, name)
			"align_vertical_center" -> Icon(style, this.name, name)
			"strikethrough_s" -> Icon(style, this.name, name)
			"border_clear" -> Icon(style, this.name, name)
			"border_color" -> Icon(style, this.name, name)
			"border_inner" -> Icon(style, this.name, name)
			"border_outer" -> Icon(style, this.name, name)
			"border_right" -> Icon(style, this.name, name)
			"border_style" -> Icon(style, this.name, name)
			"format_list_bulleted" -> Icon(style, this.name, name)
			"border_all" -> Icon(style, this.name, name)
			"border_top" -> Icon(style, this.name, name)
			"border_bottom" -> Icon(style, this.name, name)
			"format_indent_decrease" -> Icon(style, this.name, name)
			"edit_square" -> Icon(style, this.name, name)
			"candlestick_chart" -> Icon(style, this.name, name)
			"horizontal_distribute" -> Icon(style, this.name, name)
			else -> null
		}?.let { this.icons?.get(name) ?: it }
	}

	/**
	 * Every icon property follows this pattern: an entry in icons under the exact key wins, and
	 * otherwise a new Icon is built from style, the category name and the key. Nothing is cached,
	 * so two reads with no override return two separate instances. With icons null the safe call
	 * skips the lookup; with the default empty map the lookup finds nothing. Both end in the
	 * default.
	 */
	val add_chart: Icon
		get()
		{
			return this.icons?.get("add_chart") ?: Icon(style, name, "add_chart")
		}

	/**
	 * If the key string here were changed, jsonElement would still write under "add_comment" but
	 * with an icon looked up under the new key. get("add_comment") would meanwhile keep using the
	 * old key, so the two access paths would disagree for this icon.
	 */
	val add_comment: Icon
		get()
		{
			return this.icons?.get("add_comment") ?: Icon(style, name, "add_comment")
		}

	val align_horizontal_center: Icon
		get()
		{
			return this.icons?.get("align_horizontal_center") ?: Icon(style, name, "align_horizontal_center")
		}

	val align_horizontal_left: Icon
		get()
		{
			return this.icons?.get("align_horizontal_left") ?: Icon(style, name, "align_horizontal_left")
		}

	val align_horizontal_right: Icon
		get()
		{
			return this.icons?.get("align_horizontal_right") ?: Icon(style, name, "align_horizontal_right")
		}

	val align_vertical_bottom: Icon
		get()
		{
			return this.icons?.get("align_vertical_bottom") ?: Icon(style, name, "align_vertical_bottom")
		}

	val align_vertical_center: Icon
		get()
		{
			return this.icons?.get("align_vertical_center") ?: Icon(style, name, "align_vertical_center")
		}

	val align_vertical_top: Icon
		get()
		{
			return this.icons?.get("align_vertical_top") ?: Icon(style, name, "align_vertical_top")
		}

	/**
	 * Example: for a category with icons = mapOf("bar_chart" to b), area_chart returns Icon(style,
	 * name, "area_chart") because only bar_chart is overridden, while bar_chart returns b.
	 */
	val area_chart: Icon
		get()
		{
			return this.icons?.get("area_chart") ?: Icon(style, name, "area_chart")
		}

	val attach_file: Icon
		get()
		{
			return this.icons?.get("attach_file") ?: Icon(style, name, "attach_file")
		}

	val attach_money: Icon
		get()
		{
			return this.icons?.get("attach_money") ?: Icon(style, name, "attach_money")
		}

	val auto_graph: Icon
		get()
		{
			return this.icons?.get("auto_graph") ?: Icon(style, name, "auto_graph")
		}

	val bar_chart: Icon
		get()
		{
			return this.icons?.get("bar_chart") ?: Icon(style, name, "bar_chart")
		}

	/**
	 * The default Icon takes the category name as its second argument. Two categories with the
	 * same style but different names therefore build their default border_all icons from different
	 * arguments for the same key.
	 */
	val border_all: Icon
		get()
		{
			return this.icons?.get("border_all") ?: Icon(style, name, "border_all")
		}

	val border_bottom: Icon
		get()
		{
			return this.icons?.get("border_bottom") ?: Icon(style, name, "border_bottom")
		}

	val border_clear: Icon
		get()
		{
			return this.icons?.get("border_clear") ?: Icon(style, name, "border_clear")
		}

	val border_color: Icon
		get()
		{
			return this.icons?.get("border_color") ?: Icon(style, name, "border_color")
		}

	val border_horizontal: Icon
		get()
		{
			return this.icons?.get("border_horizontal") ?: Icon(style, name, "border_horizontal")
		}

	val border_inner: Icon
		get()
		{
			return this.icons?.get("border_inner") ?: Icon(style, name, "border_inner")
		}

	val border_left: Icon
		get()
		{
			return this.icons?.get("border_left") ?: Icon(style, name, "border_left")
		}

	val border_outer: Icon
		get()
		{
			return this.icons?.get("border_outer") ?: Icon(style, name, "border_outer")
		}

	val border_right: Icon
		get()
		{
			return this.icons?.get("border_right") ?: Icon(style, name, "border_right")
		}

	val border_style: Icon
		get()
		{
			return this.icons?.get("border_style") ?: Icon(style, name, "border_style")
		}

	val border_top: Icon
		get()
		{
			return this.icons?.get("border_top") ?: Icon(style, name, "border_top")
		}

	val border_vertical: Icon
		get()
		{
			return this.icons?.get("border_vertical") ?: Icon(style, name, "border_vertical")
		}

	/**
	 * This is the first icon key jsonElement writes. Like every other key, it is written whether
	 * or not icons holds it.
	 */
	val bubble_chart: Icon
		get()
		{
			return this.icons?.get("bubble_chart") ?: Icon(style, name, "bubble_chart")
		}

	val candlestick_chart: Icon
		get()
		{
			return this.icons?.get("candlestick_chart") ?: Icon(style, name, "candlestick_chart")
		}

	val checklist: Icon
		get()
		{
			return this.icons?.get("checklist") ?: Icon(style, name, "checklist")
		}

	val checklist_rtl: Icon
		get()
		{
			return this.icons?.get("checklist_rtl") ?: Icon(style, name, "checklist_rtl")
		}

	val data_array: Icon
		get()
		{
			return this.icons?.get("data_array") ?: Icon(style, name, "data_array")
		}

	val data_object: Icon
		get()
		{
			return this.icons?.get("data_object") ?: Icon(style, name, "data_object")
		}

	val drag_handle: Icon
		get()
		{
			return this.icons?.get("drag_handle") ?: Icon(style, name, "drag_handle")
		}

	/**
	 * Only the map key is matched, never the contents of the Icon stored under it. icons =
	 * mapOf("draw" to Icon(style, name, "mode")) makes draw return that icon even though it was
	 * built for another key.
	 */
	val draw: Icon
		get()
		{
			return this.icons?.get("draw") ?: Icon(style, name, "draw")
		}

	val edit_note: Icon
		get()
		{
			return this.icons?.get("edit_note") ?: Icon(style, name, "edit_note")
		}

	val edit_square: Icon
		get()
		{
			return this.icons?.get("edit_square") ?: Icon(style, name, "edit_square")
		}

	val format_align_center: Icon
		get()
		{
			return this.icons?.get("format_align_center") ?: Icon(style, name, "format_align_center")
		}

	val format_align_justify: Icon
		get()
		{
			return this.icons?.get("format_align_justify") ?: Icon(style, name, "format_align_justify")
		}

	val format_align_left: Icon
		get()
		{
			return this.icons?.get("format_align_left") ?: Icon(style, name, "format_align_left")
		}

	val format_align_right: Icon
		get()
		{
			return this.icons?.get("format_align_right") ?: Icon(style, name, "format_align_right")
		}

	val format_bold: Icon
		get()
		{
			return this.icons?.get("format_bold") ?: Icon(style, name, "format_bold")
		}

	val format_clear: Icon
		get()
		{
			return this.icons?.get("format_clear") ?: Icon(style, name, "format_clear")
		}

	val format_color_fill: Icon
		get()
		{
			return this.icons?.get("format_color_fill") ?: Icon(style, name, "format_color_fill")
		}

	val format_color_reset: Icon
		get()
		{
			return this.icons?.get("format_color_reset") ?: Icon(style, name, "format_color_reset")
		}

	val format_color_text: Icon
		get()
		{
			return this.icons?.get("format_color_text") ?: Icon(style, name, "format_color_text")
		}

	val format_indent_decrease: Icon
		get()
		{
			return this.icons?.get("format_indent_decrease") ?: Icon(style, name, "format_indent_decrease")
		}

	val format_indent_increase: Icon
		get()
		{
			return this.icons?.get("format_indent_increase") ?: Icon(style, name, "format_indent_increase")
		}

	val format_italic: Icon
		get()
		{
			return this.icons?.get("format_italic") ?: Icon(style, name, "format_italic")
		}

	val format_line_spacing: Icon
		get()
		{
			return this.icons?.get("format_line_spacing") ?: Icon(style, name, "format_line_spacing")
		}

	val format_list_bulleted: Icon
		get()
		{
			return this.icons?.get("format_list_bulleted") ?: Icon(style, name, "format_list_bulleted")
		}

	val format_list_numbered: Icon
		get()
		{
			return this.icons?.get("format_list_numbered") ?: Icon(style, name, "format_list_numbered")
		}

	val format_list_numbered_rtl: Icon
		get()
		{
			return this.icons?.get("format_list_numbered_rtl") ?: Icon(style, name, "format_list_numbered_rtl")
		}

	val format_paint: Icon
		get()
		{
			return this.icons?.get("format_paint") ?: Icon(style, name, "format_paint")
		}

	val format_quote: Icon
		get()
		{
			return this.icons?.get("format_quote") ?: Icon(style, name, "format_quote")
		}

	val format_shapes: Icon
		get()
		{
			return this.icons?.get("format_shapes") ?: Icon(style, name, "format_shapes")
		}

	val format_size: Icon
		get()
		{
			return this.icons?.get("format_size") ?: Icon(style, name, "format_size")
		}

	val format_strikethrough: Icon
		get()
		{
			return this.icons?.get("format_strikethrough") ?: Icon(style, name, "format_strikethrough")
		}

	/**
	 * Long keys like this one must match character for character. An override stored under a key
	 * with different casing or separators is never found here, in get or in jsonElement.
	 */
	val format_textdirection_l_to_r: Icon
		get()
		{
			return this.icons?.get("format_textdirection_l_to_r") ?: Icon(style, name, "format_textdirection_l_to_r")
		}

	val format_textdirection_r_to_l: Icon
		get()
		{
			return this.icons?.get("format_textdirection_r_to_l") ?: Icon(style, name, "format_textdirection_r_to_l")
		}

	val format_underlined: Icon
		get()
		{
			return this.icons?.get("format_underlined") ?: Icon(style, name, "format_underlined")
		}

	/**
	 * Each read looks in the map icons refers to at that moment. icons is a val, so the result
	 * only changes between reads if the map object behind the read-only Map type is mutable and is
	 * changed by whoever holds it.
	 */
	val functions: Icon
		get()
		{
			return this.icons?.get("functions") ?: Icon(style, name, "functions")
		}

	val height: Icon
		get()
		{
			return this.icons?.get("height") ?: Icon(style, name, "height")
		}

	val hexagon: Icon
		get()
		{
			return this.icons?.get("hexagon") ?: Icon(style, name, "hexagon")
		}

	val highlight: Icon
		get()
		{
			return this.icons?.get("highlight") ?: Icon(style, name, "highlight")
		}

	val horizontal_distribute: Icon
		get()
		{
			return this.icons?.get("horizontal_distribute") ?: Icon(style, name, "horizontal_distribute")
		}

	val horizontal_rule: Icon
		get()
		{
			return this.icons?.get("horizontal_rule") ?: Icon(style, name, "horizontal_rule")
		}

	val insert_chart: Icon
		get()
		{
			return this.icons?.get("insert_chart") ?: Icon(style, name, "insert_chart")
		}

	val insert_chart_outlined: Icon
		get()
		{
			return this.icons?.get("insert_chart_outlined") ?: Icon(style, name, "insert_chart_outlined")
		}

	val insert_comment: Icon
		get()
		{
			return this.icons?.get("insert_comment") ?: Icon(style, name, "insert_comment")
		}

	val insert_drive_file: Icon
		get()
		{
			return this.icons?.get("insert_drive_file") ?: Icon(style, name, "insert_drive_file")
		}

	val insert_emoticon: Icon
		get()
		{
			return this.icons?.get("insert_emoticon") ?: Icon(style, name, "insert_emoticon")
		}

	val insert_invitation: Icon
		get()
		{
			return this.icons?.get("insert_invitation") ?: Icon(style, name, "insert_invitation")
		}

	val insert_link: Icon
		get()
		{
			return this.icons?.get("insert_link") ?: Icon(style, name, "insert_link")
		}

	val insert_page_break: Icon
		get()
		{
			return this.icons?.get("insert_page_break") ?: Icon(style, name, "insert_page_break")
		}

	val insert_photo: Icon
		get()
		{
			return this.icons?.get("insert_photo") ?: Icon(style, name, "insert_photo")
		}

	val line_axis: Icon
		get()
		{
			return this.icons?.get("line_axis") ?: Icon(style, name, "line_axis")
		}

	val linear_scale: Icon
		get()
		{
			return this.icons?.get("linear_scale") ?: Icon(style, name, "linear_scale")
		}

	val margin: Icon
		get()
		{
			return this.icons?.get("margin") ?: Icon(style, name, "margin")
		}

	val merge_type: Icon
		get()
		{
			return this.icons?.get("merge_type") ?: Icon(style, name, "merge_type")
		}

	/**
	 * mode, mode_comment, mode_edit and mode_edit_outline are separate keys. Map lookup matches
	 * whole keys, so an override for "mode" leaves the other three on their own entries or
	 * defaults.
	 */
	val mode: Icon
		get()
		{
			return this.icons?.get("mode") ?: Icon(style, name, "mode")
		}

	val mode_comment: Icon
		get()
		{
			return this.icons?.get("mode_comment") ?: Icon(style, name, "mode_comment")
		}

	val mode_edit: Icon
		get()
		{
			return this.icons?.get("mode_edit") ?: Icon(style, name, "mode_edit")
		}

	val mode_edit_outline: Icon
		get()
		{
			return this.icons?.get("mode_edit_outline") ?: Icon(style, name, "mode_edit_outline")
		}

	val monetization_on: Icon
		get()
		{
			return this.icons?.get("monetization_on") ?: Icon(style, name, "monetization_on")
		}

	/**
	 * money_off and money_off_csred are separate keys with separate overrides. Overriding one
	 * never changes what the other returns.
	 */
	val money_off: Icon
		get()
		{
			return this.icons?.get("money_off") ?: Icon(style, name, "money_off")
		}

	val money_off_csred: Icon
		get()
		{
			return this.icons?.get("money_off_csred") ?: Icon(style, name, "money_off_csred")
		}

	val move_down: Icon
		get()
		{
			return this.icons?.get("move_down") ?: Icon(style, name, "move_down")
		}

	val move_up: Icon
		get()
		{
			return this.icons?.get("move_up") ?: Icon(style, name, "move_up")
		}

	val multiline_chart: Icon
		get()
		{
			return this.icons?.get("multiline_chart") ?: Icon(style, name, "multiline_chart")
		}

	val notes: Icon
		get()
		{
			return this.icons?.get("notes") ?: Icon(style, name, "notes")
		}

	val numbers: Icon
		get()
		{
			return this.icons?.get("numbers") ?: Icon(style, name, "numbers")
		}

	val padding: Icon
		get()
		{
			return this.icons?.get("padding") ?: Icon(style, name, "padding")
		}

	val pentagon: Icon
		get()
		{
			return this.icons?.get("pentagon") ?: Icon(style, name, "pentagon")
		}

	val pie_chart: Icon
		get()
		{
			return this.icons?.get("pie_chart") ?: Icon(style, name, "pie_chart")
		}

	val pie_chart_outline: Icon
		get()
		{
			return this.icons?.get("pie_chart_outline") ?: Icon(style, name, "pie_chart_outline")
		}

	val polyline: Icon
		get()
		{
			return this.icons?.get("polyline") ?: Icon(style, name, "polyline")
		}

	val post_add: Icon
		get()
		{
			return this.icons?.get("post_add") ?: Icon(style, name, "post_add")
		}

	val publish: Icon
		get()
		{
			return this.icons?.get("publish") ?: Icon(style, name, "publish")
		}

	val query_stats: Icon
		get()
		{
			return this.icons?.get("query_stats") ?: Icon(style, name, "query_stats")
		}

	val rectangle: Icon
		get()
		{
			return this.icons?.get("rectangle") ?: Icon(style, name, "rectangle")
		}

	/**
	 * Example: with icons = mapOf("scatter_plot" to s), this property returns s,
	 * this["scatter_plot"] returns s, and jsonElement writes s.jsonElement() under "scatter_plot".
	 */
	val scatter_plot: Icon
		get()
		{
			return this.icons?.get("scatter_plot") ?: Icon(style, name, "scatter_plot")
		}

	val schema: Icon
		get()
		{
			return this.icons?.get("schema") ?: Icon(style, name, "schema")
		}

	val score: Icon
		get()
		{
			return this.icons?.get("score") ?: Icon(style, name, "score")
		}

	val shape_line: Icon
		get()
		{
			return this.icons?.get("shape_line") ?: Icon(style, name, "shape_line")
		}

	val short_text: Icon
		get()
		{
			return this.icons?.get("short_text") ?: Icon(style, name, "short_text")
		}

	val show_chart: Icon
		get()
		{
			return this.icons?.get("show_chart") ?: Icon(style, name, "show_chart")
		}

	val space_bar: Icon
		get()
		{
			return this.icons?.get("space_bar") ?: Icon(style, name, "space_bar")
		}

	val square: Icon
		get()
		{
			return this.icons?.get("square") ?: Icon(style, name, "square")
		}

	val stacked_line_chart: Icon
		get()
		{
			return this.icons?.get("stacked_line_chart") ?: Icon(style, name, "stacked_line_chart")
		}

	val strikethrough_s: Icon
		get()
		{
			return this.icons?.get("strikethrough_s") ?: Icon(style, name, "strikethrough_s")
		}

	val subscript: Icon
		get()
		{
			return this.icons?.get("subscript") ?: Icon(style, name, "subscript")
		}

	val superscript: Icon
		get()
		{
			return this.icons?.get("superscript") ?: Icon(style, name, "superscript")
		}

	val table_chart: Icon
		get()
		{
			return this.icons?.get("table_chart") ?: Icon(style, name, "table_chart")
		}

	/**
	 * This is the last icon key jsonElement writes. Adding a new icon means adding a property like
	 * this one, an entry in jsonElement and a branch in get. Otherwise the new icon is missing
	 * from the JSON, or get returns null for it.
	 */
	val table_rows: Icon
		get()
		{
			return this.icons?.get("table_rows") ?: Icon(style, name, "table_rows")
		}

	val text_decrease: Icon
		get()
		{
			return this.icons?.get("text_decrease") ?: Icon(style, name, "text_decrease")
		}

	val text_fields: Icon
		get()
		{
			return this.icons?.get("text_fields") ?: Icon(style, name, "text_fields")
		}

	val text_increase: Icon
		get()
		{
			return this.icons?.get("text_increase") ?: Icon(style, name, "text_increase")
		}

	/**
	 * Reading title touches only icons, style and name, so it has no side effects. jsonElement
	 * reads it once for each object it builds.
	 */
	val title: Icon
		get()
		{
			return this.icons?.get("title") ?: Icon(style, name, "title")
		}

	val type_specimen: Icon
		get()
		{
			return this.icons?.get("type_specimen") ?: Icon(style, name, "type_specimen")
		}

	val vertical_align_bottom: Icon
		get()
		{
			return this.icons?.get("vertical_align_bottom") ?: Icon(style, name, "vertical_align_bottom")
		}

	val vertical_align_center: Icon
		get()
		{
			return this.icons?.get("vertical_align_center") ?: Icon(style, name, "vertical_align_center")
		}

	val vertical_align_top: Icon
		get()
		{
			return this.icons?.get("vertical_align_top") ?: Icon(style, name, "vertical_align_top")
		}

	val vertical_distribute: Icon
		get()
		{
			return this.icons?.get("vertical_distribute") ?: Icon(style, name, "vertical_distribute")
		}

	/**
	 * Example: with icons = mapOf("wrap_text" to w, "notes" to n), wrap_text returns w, notes
	 * returns n, and every other property still builds its default from style and name.
	 */
	val wrap_text: Icon
		get()
		{
			return this.icons?.get("wrap_text") ?: Icon(style, name, "wrap_text")
		}

	/**
	 * The companion declares no members. Its presence lets code elsewhere declare extension
	 * functions on EditorMainIconsCategories.Companion, which Kotlin only allows when a companion
	 * object is declared.
	 */
	companion object
	{
	}
}
