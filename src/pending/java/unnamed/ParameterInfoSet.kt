/*
 * Holds an optional type together with its list of parameter information.
 */
package unnamed

import java.util.ArrayList

class ParameterInfoSet(
    val type: TypeInfo?,
    val parametersInfo: ArrayList<*>
)
