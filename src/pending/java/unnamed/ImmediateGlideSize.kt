/*
 * Data holder carrying one size value, with generated equality and copy.
 */
package unnamed

data class ImmediateGlideSize(val size: SizeValue) : ColorUtils()
