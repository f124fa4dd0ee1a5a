/*
 * Holds one long-task event as an immutable data class, whose equality and hashing cover all
 * eighteen fields. The date, application, session, view, dd and longTask fields are required, and
 * the rest may be null.
 */
package unnamed

data class LongTaskEvent2(
    val date: Long,
    val application: LongTaskApplication,
    val service: String?,
    val version: String?,
    val session: Session4,
    val source: Source2?,
    val view: View2,
    val usr: Usr?,
    val connectivity: Connectivity?,
    val display: Display?,

    val synthetics: Synthetics?,
    val ciTest: LongTaskCiTest?,
    val os: Os?,
    val device: Device?,
    val dd: LongTaskDd,
    val context: LongTaskContext?,
    val action: LongTaskAction?,
    val longTask: LongTask
) {
    /**
     * The text is labelled LongTaskEvent rather than the class name, and every field is listed in
     * constructor order.
     */
    override fun toString(): String =
        "LongTaskEvent(date=$date, application=$application, service=$service, version=$version, session=$session" +
            ", source=$source, view=$view, usr=$usr, connectivity=$connectivity, display=$display" +
            ", synthetics=$synthetics, ciTest=$ciTest, os=$os, device=$device, dd=$dd, context=$context" +
            ", action=$action, longTask=$longTask)"
}
