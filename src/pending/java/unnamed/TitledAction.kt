package unnamed

/**
 * A **titled action** is an actionable that is a union of a [title]
 * and an [onClick] action.
 *
 * @param title The title to be displayed in this action
 * @param onClick The callback to be run if the user clicks this action
 */
internal class TitledAction(
    val title: String,
    val onClick: () -> Unit,
) : Actionable
