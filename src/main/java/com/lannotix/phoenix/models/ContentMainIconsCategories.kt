/*
 * Represents one category of icons that share a category name and a style, and supplies an Icon
 * for each of 80 fixed names. An entry in the optional override map replaces the default Icon,
 * which is otherwise built from the style, the category and the name. Callers reach an icon either
 * through its typed property or through the get operator with a string key, and both consult the
 * override map before building a default. jsonElement reads every property to produce a JSON
 * object holding the category name, the style's name and each resolved icon. Equality, hashing and
 * toString use only the three constructor values, and nothing is cached, so every read recomputes
 * its result from those read-only references.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The class uses the named custom serializer instead of a plugin-generated one, so the constructor
 * parameters are not mapped to JSON field by field. iconOverrides is nullable and defaults to an
 * empty map, and null and empty both leave every icon at its default. The map is stored as passed
 * with no copy, so later changes made through another reference to a mutable map show up in later
 * icon reads, in equals and in hashCode.
 */
@kotlinx.serialization.Serializable(with = com.lannotix.phoenix.models.ContentMainIconsCategoriesSerializer::class)
public class ContentMainIconsCategories(
    public val categoryName: kotlin.String,
    public val iconStyle: com.lannotix.phoenix.models.Icons.Style,
    public val iconOverrides: kotlin.collections.Map<kotlin.String, com.lannotix.phoenix.models.Icon>? = emptyMap()
) {
    /**
     * Two instances are equal when their category name, style and override map are equal. The
     * icons themselves are not compared, because every icon property is derived from those three
     * values and the Icon constructor.
     */
    public override operator fun equals(other: kotlin.Any?): kotlin.Boolean {
      // If both references point to the same object, the method returns true at once without
      // comparing any fields.
      if (this === other) return true
      // Rejects null and any other type. The smart cast that follows this check is what lets the
      // next lines read other's fields without casting.
      if (other !is com.lannotix.phoenix.models.ContentMainIconsCategories) return false

      // Compares strings by content and with case sensitivity, so names that differ only in case
      // count as different categories.
      if (this.categoryName != other.categoryName) return false
      // Relies on the style type's own equals, so two categories that differ only in style are
      // unequal even when every icon is overridden.
      if (this.iconStyle != other.iconStyle) return false
      // Compares maps by their entries, whatever the map implementation or order. A null map and
      // an empty map are unequal here even though both give the same icons, so an instance built
      // with null differs from one built with the default argument. An entry whose key is not one
      // of the icon names also makes two otherwise identical categories unequal, even though no
      // property getter ever reads that key.
      if (this.iconOverrides != other.iconOverrides) return false
      return true
    }

    // Returns the icon for a known name, an override first and a default otherwise.
    public operator fun `get`(name: kotlin.String): com.lannotix.phoenix.models.Icon? {
      // The recognised names are exactly the icon property names below. Any other name, including
      // different case, returns null rather than throwing. A new icon has to be added in three
      // places kept in sync: this branch list, its property, and the key list in jsonElement().
      return when(name) {
        "how_to_vote" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "how_to_vote")
        "delete_sweep" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "delete_sweep")
        "drafts" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "drafts")
        "how_to_reg" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "how_to_reg")
        "deselect" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "deselect")
        "weekend" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "weekend")
        "shield" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "shield")
        "policy" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "policy")
        "filter_list" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "filter_list")
        "tag" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "tag")
        "attribution" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "attribution")
        "save" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "save")
        "web_stories" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "web_stories")
        "remove_circle_outline" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "remove_circle_outline")
        "archive" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "archive")
        "content_paste_go" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "content_paste_go")
        "ballot" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "ballot")
        "square_foot" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "square_foot")
        "remove" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "remove")
        "content_copy" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "content_copy")
        "report_gmailerrorred" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "report_gmailerrorred")
        "upcoming" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "upcoming")
        "gesture" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "gesture")
        "save_alt" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "save_alt")
        "flag" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "flag")
        "move_to_inbox" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "move_to_inbox")
        "stream" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "stream")
        "sort" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "sort")
        "file_copy" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "file_copy")
        "mail" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "mail")
        "insights" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "insights")
        "copy_all" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "copy_all")
        "create" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "create")
        "remove_circle" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "remove_circle")
        "where_to_vote" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "where_to_vote")
        "unarchive" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "unarchive")
        "change_circle" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "change_circle")
        "font_download" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "font_download")
        "content_paste_off" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "content_paste_off")
        "clear" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "clear")
        "add_circle_outline" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "add_circle_outline")
        "undo" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "undo")
        "waves" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "waves")
        "reply_all" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "reply_all")
        "link_off" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "link_off")
        "outlined_flag" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "outlined_flag")
        "calculate" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "calculate")
        "save_as" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "save_as")
        "font_download_off" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "font_download_off")
        "stacked_bar_chart" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "stacked_bar_chart")
        "add_circle" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "add_circle")
        "bolt" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "bolt")
        "add" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "add")
        "add_link" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "add_link")
        "report_off" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "report_off")
        "next_week" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "next_week")
        "add_box" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "add_box")
        "low_priority" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "low_priority")
        "push_pin" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "push_pin")
        "dynamic_feed" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "dynamic_feed")
        "content_paste" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "content_paste")
        "reply" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "reply")
        "report" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "report")
        "inventory_2" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "inventory_2")
        "text_format" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "text_format")
        "link" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "link")
        "markunread" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "markunread")
        "backspace" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "backspace")
        "inbox" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "inbox")
        "biotech" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "biotech")
        "select_all" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "select_all")
        "inventory" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "inventory")
        "filter_list_off" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "filter_list_off")
        "forward" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "forward")
        "content_cut" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "content_cut")
        "send" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "send")
        "flag_circle" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "flag_circle")
        "redo" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "redo")
        "block" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "block")
        "content_paste_search" -> com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "content_paste_search")
        else -> null
      }?.let { iconOverrides?.get(it.name) ?: it }
    }

    /**
     * Builds the JSON form by reading every icon property, so each value is the override when one
     * exists and the freshly built default otherwise. The raw override map is not written out, so
     * override entries under keys other than the 80 icon names are dropped. The object has 82
     * keys: name holds the category name, _style holds the style's name, and each icon key holds
     * that icon's own jsonElement. Keys appear in the listed order, because mapOf keeps insertion
     * order. An icon added to the class is missing from this output until its key is added here by
     * hand.
     */
    internal fun jsonElement(): kotlinx.serialization.json.JsonElement = JsonObject(mapOf("name" to JsonPrimitive(categoryName), "_style" to JsonPrimitive(this.iconStyle.name), "content_paste_off" to content_paste_off.jsonElement(), "add_circle_outline" to add_circle_outline.jsonElement(), "filter_list_off" to filter_list_off.jsonElement(), "low_priority" to low_priority.jsonElement(), "mail" to mail.jsonElement(), "add_link" to add_link.jsonElement(), "copy_all" to copy_all.jsonElement(), "content_paste" to content_paste.jsonElement(), "select_all" to select_all.jsonElement(), "remove_circle" to remove_circle.jsonElement(), "push_pin" to push_pin.jsonElement(), "stacked_bar_chart" to stacked_bar_chart.jsonElement(), "save_as" to save_as.jsonElement(), "where_to_vote" to where_to_vote.jsonElement(), "link_off" to link_off.jsonElement(), "create" to create.jsonElement(), "block" to block.jsonElement(), "tag" to tag.jsonElement(), "calculate" to calculate.jsonElement(), "reply" to reply.jsonElement(), "save_alt" to save_alt.jsonElement(), "add" to add.jsonElement(), "waves" to waves.jsonElement(), "markunread" to markunread.jsonElement(), "add_box" to add_box.jsonElement(), "insights" to insights.jsonElement(), "archive" to archive.jsonElement(), "sort" to sort.jsonElement(), "content_cut" to content_cut.jsonElement(), "bolt" to bolt.jsonElement(), "dynamic_feed" to dynamic_feed.jsonElement(), "send" to send.jsonElement(), "font_download" to font_download.jsonElement(), "biotech" to biotech.jsonElement(), "shield" to shield.jsonElement(), "flag" to flag.jsonElement(), "how_to_reg" to how_to_reg.jsonElement(), "weekend" to weekend.jsonElement(), "report_off" to report_off.jsonElement(), "link" to link.jsonElement(), "save" to save.jsonElement(), "redo" to redo.jsonElement(), "inventory" to inventory.jsonElement(), "remove" to remove.jsonElement(), "next_week" to next_week.jsonElement(), "text_format" to text_format.jsonElement(), "gesture" to gesture.jsonElement(), "add_circle" to add_circle.jsonElement(), "undo" to undo.jsonElement(), "web_stories" to web_stories.jsonElement(), "backspace" to backspace.jsonElement(), "content_paste_go" to content_paste_go.jsonElement(), "stream" to stream.jsonElement(), "square_foot" to square_foot.jsonElement(), "file_copy" to file_copy.jsonElement(), "font_download_off" to font_download_off.jsonElement(), "remove_circle_outline" to remove_circle_outline.jsonElement(), "policy" to policy.jsonElement(), "ballot" to ballot.jsonElement(), "inventory_2" to inventory_2.jsonElement(), "forward" to forward.jsonElement(), "reply_all" to reply_all.jsonElement(), "clear" to clear.jsonElement(), "content_paste_search" to content_paste_search.jsonElement(), "drafts" to drafts.jsonElement(), "how_to_vote" to how_to_vote.jsonElement(), "filter_list" to filter_list.jsonElement(), "change_circle" to change_circle.jsonElement(), "content_copy" to content_copy.jsonElement(), "report_gmailerrorred" to report_gmailerrorred.jsonElement(), "deselect" to deselect.jsonElement(), "attribution" to attribution.jsonElement(), "report" to report.jsonElement(), "delete_sweep" to delete_sweep.jsonElement(), "unarchive" to unarchive.jsonElement(), "flag_circle" to flag_circle.jsonElement(), "inbox" to inbox.jsonElement(), "move_to_inbox" to move_to_inbox.jsonElement(), "outlined_flag" to outlined_flag.jsonElement(), "upcoming" to upcoming.jsonElement()))

    /**
     * Every icon property works like this one. It is a computed getter with no backing field, so
     * each read does a fresh map lookup and, when no override exists, allocates a new Icon.
     * Results are never cached, so two reads of the same property without an override return two
     * distinct objects.
     */
    public val how_to_vote: com.lannotix.phoenix.models.Icon
      get() {
        // When iconOverrides is null, the safe call yields null and the elvis operator falls
        // through to the default, and the same happens when the map lacks this key. For example,
        // if the overrides hold only how_to_vote, this getter returns that stored Icon while
        // delete_sweep builds a new default.
        return iconOverrides?.get("how_to_vote") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "how_to_vote")
      }

    public val delete_sweep: com.lannotix.phoenix.models.Icon
      get() {
        // The getter looks up its literal key, whereas get builds the default first and then looks
        // up the override under that default Icon's name property. The two paths therefore find
        // the same override only while Icon's name yields the third constructor argument.
        return iconOverrides?.get("delete_sweep") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "delete_sweep")
      }

    public val drafts: com.lannotix.phoenix.models.Icon
      get() {
        // An override is returned exactly as stored, so it can carry a style or category different
        // from this instance's iconStyle and categoryName. Only the default path guarantees that
        // the two match.
        return iconOverrides?.get("drafts") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "drafts")
      }

    public val how_to_reg: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("how_to_reg") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "how_to_reg")
      }

    public val deselect: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("deselect") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "deselect")
      }

    public val weekend: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("weekend") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "weekend")
      }

    public val shield: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("shield") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "shield")
      }

    public val policy: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("policy") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "policy")
      }

    public val filter_list: com.lannotix.phoenix.models.Icon
      get() {
        // Keys match exactly, so filter_list and filter_list_off are separate entries, and
        // overriding one leaves the other at its default.
        return iconOverrides?.get("filter_list") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "filter_list")
      }

    public val tag: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("tag") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "tag")
      }

    public val attribution: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("attribution") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "attribution")
      }

    public val save: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("save") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "save")
      }

    public val web_stories: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("web_stories") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "web_stories")
      }

    public val remove_circle_outline: com.lannotix.phoenix.models.Icon
      get() {
        // remove, remove_circle and remove_circle_outline are three separate keys. A map entry
        // under remove affects only the remove property, not the longer names that share its
        // prefix.
        return iconOverrides?.get("remove_circle_outline") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "remove_circle_outline")
      }

    public val archive: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("archive") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "archive")
      }

    public val content_paste_go: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("content_paste_go") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "content_paste_go")
      }

    public val ballot: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("ballot") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "ballot")
      }

    public val square_foot: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("square_foot") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "square_foot")
      }

    public val remove: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("remove") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "remove")
      }

    public val content_copy: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("content_copy") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "content_copy")
      }

    public val report_gmailerrorred: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("report_gmailerrorred") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "report_gmailerrorred")
      }

    public val upcoming: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("upcoming") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "upcoming")
      }

    public val gesture: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("gesture") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "gesture")
      }

    public val save_alt: com.lannotix.phoenix.models.Icon
      get() {
        // save, save_alt and save_as are distinct keys with no fallback between them. If save_alt
        // has no override, it builds its own default and never borrows the save override.
        return iconOverrides?.get("save_alt") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "save_alt")
      }

    public val flag: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("flag") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "flag")
      }

    public val move_to_inbox: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("move_to_inbox") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "move_to_inbox")
      }

    public val stream: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("stream") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "stream")
      }

    public val sort: com.lannotix.phoenix.models.Icon
      get() {
        // The property is a member of this class, so reading it on an instance always reaches this
        // getter. Key lookup costs one hash map access on each read.
        return iconOverrides?.get("sort") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "sort")
      }

    public val file_copy: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("file_copy") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "file_copy")
      }

    public val mail: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("mail") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "mail")
      }

    public val insights: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("insights") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "insights")
      }

    public val copy_all: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("copy_all") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "copy_all")
      }

    public val create: com.lannotix.phoenix.models.Icon
      get() {
        // categoryName and iconStyle are vals, so the default built here is the same for every
        // read on a given instance. Only the override map's contents, if changed from outside, can
        // alter the result.
        return iconOverrides?.get("create") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "create")
      }

    public val remove_circle: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("remove_circle") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "remove_circle")
      }

    public val where_to_vote: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("where_to_vote") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "where_to_vote")
      }

    public val unarchive: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("unarchive") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "unarchive")
      }

    public val change_circle: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("change_circle") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "change_circle")
      }

    public val font_download: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("font_download") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "font_download")
      }

    /**
     * This icon is the first one written by jsonElement. JSON key order follows that method's
     * list, not the order of these properties or of the branches in get.
     */
    public val content_paste_off: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("content_paste_off") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "content_paste_off")
      }

    public val clear: com.lannotix.phoenix.models.Icon
      get() {
        // The default is built from iconStyle, categoryName and the literal key, in that argument
        // order, which matches every other default in this class and in get.
        return iconOverrides?.get("clear") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "clear")
      }

    public val add_circle_outline: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("add_circle_outline") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "add_circle_outline")
      }

    public val undo: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("undo") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "undo")
      }

    public val waves: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("waves") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "waves")
      }

    public val reply_all: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("reply_all") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "reply_all")
      }

    public val link_off: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("link_off") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "link_off")
      }

    public val outlined_flag: com.lannotix.phoenix.models.Icon
      get() {
        // outlined_flag, flag and flag_circle are independent keys. An override for flag does not
        // change the other two.
        return iconOverrides?.get("outlined_flag") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "outlined_flag")
      }

    public val calculate: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("calculate") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "calculate")
      }

    public val save_as: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("save_as") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "save_as")
      }

    public val font_download_off: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("font_download_off") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "font_download_off")
      }

    public val stacked_bar_chart: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("stacked_bar_chart") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "stacked_bar_chart")
      }

    public val add_circle: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("add_circle") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "add_circle")
      }

    public val bolt: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("bolt") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "bolt")
      }

    public val add: com.lannotix.phoenix.models.Icon
      get() {
        // add, add_box, add_circle, add_circle_outline and add_link each look up only their own
        // key. Short keys never act as prefixes or wildcards.
        return iconOverrides?.get("add") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "add")
      }

    public val add_link: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("add_link") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "add_link")
      }

    public val report_off: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("report_off") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "report_off")
      }

    public val next_week: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("next_week") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "next_week")
      }

    public val add_box: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("add_box") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "add_box")
      }

    public val low_priority: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("low_priority") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "low_priority")
      }

    public val push_pin: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("push_pin") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "push_pin")
      }

    public val dynamic_feed: com.lannotix.phoenix.models.Icon
      get() {
        // A missing override is not an error here. The getter always returns a non-null Icon,
        // unlike get, which returns null for names it does not recognise.
        return iconOverrides?.get("dynamic_feed") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "dynamic_feed")
      }

    public val content_paste: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("content_paste") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "content_paste")
      }

    public val reply: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("reply") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "reply")
      }

    public val report: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("report") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "report")
      }

    /**
     * The key includes a digit and is matched exactly, so overrides for inventory and inventory_2
     * are kept and returned separately.
     */
    public val inventory_2: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("inventory_2") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "inventory_2")
      }

    public val text_format: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("text_format") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "text_format")
      }

    public val link: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("link") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "link")
      }

    public val markunread: com.lannotix.phoenix.models.Icon
      get() {
        // Each read with no override allocates a new Icon. Code that compares icons by reference
        // instead of by equals would see two reads as different.
        return iconOverrides?.get("markunread") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "markunread")
      }

    public val backspace: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("backspace") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "backspace")
      }

    public val inbox: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("inbox") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "inbox")
      }

    public val biotech: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("biotech") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "biotech")
      }

    public val select_all: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("select_all") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "select_all")
      }

    public val inventory: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("inventory") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "inventory")
      }

    public val filter_list_off: com.lannotix.phoenix.models.Icon
      get() {
        // This key is written to JSON third, right after content_paste_off and add_circle_outline,
        // because of the order in jsonElement's list.
        return iconOverrides?.get("filter_list_off") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "filter_list_off")
      }

    public val forward: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("forward") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "forward")
      }

    public val content_cut: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("content_cut") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "content_cut")
      }

    public val send: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("send") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "send")
      }

    public val flag_circle: com.lannotix.phoenix.models.Icon
      get() {
        // flag_circle is one of the 80 names recognised by get, so get("flag_circle") and this
        // property consult the same override key as long as Icon's name matches it.
        return iconOverrides?.get("flag_circle") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "flag_circle")
      }

    public val redo: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("redo") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "redo")
      }

    public val block: com.lannotix.phoenix.models.Icon
      get() {
        return iconOverrides?.get("block") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "block")
      }

    /**
     * This is the last of the 80 icon properties. Its key set must match both the branch list in
     * get and the key list in jsonElement, or lookups and JSON output will disagree with the
     * properties.
     */
    public val content_paste_search: com.lannotix.phoenix.models.Icon
      get() {
        // Like every other getter, it falls back to a default built from this instance's style and
        // category when the map is null or lacks the key.
        return iconOverrides?.get("content_paste_search") ?:
            com.lannotix.phoenix.models.Icon(iconStyle, categoryName, "content_paste_search")
      }

    /**
     * Combines the same three values that equals compares, so equal instances always produce equal
     * hash codes.
     */
    public override fun hashCode(): kotlin.Int {
      // Starts from the category name's content-based string hash, so the result is the same in
      // every run for the same name.
      var result = categoryName.hashCode()
      // Multiplying by 31 before adding makes field order matter, so swapping two field hashes
      // changes the result. The arithmetic wraps silently on Int overflow.
      result = 31 * result + iconStyle.hashCode()
      // Kotlin's hashCode on a nullable value returns 0 for null, and an empty map also hashes to
      // 0. Null and empty overrides therefore hash alike even though equals tells them apart,
      // which is allowed because only equal objects must share a hash. In general, with name hash
      // a, style hash b and map hash c, the result is 31*(31*a+b)+c = 961a+31b+c. For example,
      // a=1, b=2, c=0 gives 961+62+0 = 1023.
      result = 31 * result + iconOverrides.hashCode()
      // The combined value goes straight back to the caller, and the three field hashes are
      // recomputed on every call.
      return result
    }

    /**
     * Labels the fields _name, __style and __map instead of using the property names. It prints
     * the raw override map, or null, rather than any resolved icon, so two categories that return
     * identical icons can print differently.
     */
    public override fun toString(): kotlin.String = "ContentMainIconsCategories(_name=$categoryName, __style=$iconStyle, __map=$iconOverrides)"

    /**
     * An empty companion. It gives the class a named object, ContentMainIconsCategories.Companion,
     * that other code can reference or extend.
     */
    public companion object {
    }
}
