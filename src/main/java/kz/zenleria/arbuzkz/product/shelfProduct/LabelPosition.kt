/*
 * Lists the two label positions, TOP and BOTTOM.
 */
package kz.zenleria.arbuzkz.product.shelfProduct

enum class LabelPosition { TOP, BOTTOM; }
