/*
 * Writes the group and bar parts of a StorylyConfig as three nested JSON objects: icon, text and
 * list styling. putGroupStyling is the only entry point, and each private helper fills one nested
 * object. Enum values are written as lowercase names with Locale.ENGLISH, so the keys' values do
 * not depend on the device locale. Colors are converted with toColor before being stored.
 */
package unnamed

import com.fentavio.storyly.config.StorylyConfig
import java.util.Locale

// Writes the icon, text and list styling of the story group bar into this object.
internal fun JsonObjectBuilder.putGroupStyling(config: StorylyConfig) {
    putJsonObject("story_group_icon_styling") { groupStylingObject(config) }
    putJsonObject("story_group_text_styling") { groupStylingOnIcon(config) }
    putJsonObject("story_group_list_styling") { groupStylingListing(config) }
}

/**
 * Icon styling reads only config.group.
 */
private fun JsonObjectBuilder.groupStylingObject(config: StorylyConfig) {
    put(
        "story_group_size",
        config.group.size.name.lowercase(Locale.ENGLISH)
    )
    // The array follows the config list's order, and an empty list gives an empty array.
    putJsonArray("story_group_icon_border_color_not_seen") {
        for (color in config.group.iconBorderColorNotSeen) {
            add(color.toColor())
        }
    }
    putJsonArray("story_group_icon_border_color_seen") {
        for (color in config.group.iconBorderColorSeen) {
            add(color.toColor())
        }
    }
    put(
        "story_group_icon_background_color",
        config.group.iconBackgroundColor.toColor()
    )
    put("story_group_pin_color", config.group.pinIconColor.toColor())

    put(
        "corner_radius",
        config.group.iconCornerRadius
    )
    put(
        "height",
        config.group.iconHeight
    )
    put(
        "width",
        config.group.iconWidth
    )
}
/**
 * Title text colors for the seen and not-seen states, plus title visibility.
 */
private fun JsonObjectBuilder.groupStylingOnIcon(config: StorylyConfig) {
    put("story_group_text_color_seen", config.group.titleSeenColor.toColor())
    put("story_group_text_color_not_seen", config.group.titleNotSeenColor.toColor())
    put("is_visible", config.group.isTitleVisible)
}
/**
 * List layout reads config.bar, except for the item spacing.
 */
private fun JsonObjectBuilder.groupStylingListing(config: StorylyConfig) {
    put("orientation", config.bar.orientation.name.lowercase(Locale.ENGLISH))
    put("sections", config.bar.section)
    put("horizontal_edge_padding", config.bar.horizontalEdgePadding)
    put("vertical_edge_padding", config.bar.verticalEdgePadding)
    // The spacing between items depends on the group size as well as the bar settings, so the size
    // is passed in.
    put(
        "horizontal_padding_between_items",
        config.bar.getHorizontalPaddingBetweenItems(config.group.size)
    )
    put(
        "vertical_padding_between_items",
        config.bar.getVerticalPaddingBetweenItems(config.group.size)
    )
}
