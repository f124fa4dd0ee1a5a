/*
 * Holds a month and a year as strings in an EffectRunner subtype.
 */
package unnamed

public class MonthYear(
    public val month: String,
    public val year: String) : EffectRunner()
