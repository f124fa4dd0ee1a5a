/*
 * Named argument value whose payload is a single enum constant.
 */
package unnamed

class EnumEntryValue(
    name: Identifier,
    @JvmField val value: Enum<*>,
) : NamedArgumentValue(name), EnumArgument
