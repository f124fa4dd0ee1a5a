/*
 * Lists the launcher icons the app can switch between, pairing a string value with the fully
 * qualified name of the component that shows each icon.
 */
package kz.zenleria.arbuzkz.core.android.appIcon

import kz.zenleria.arbuzkz.main.TabBarActivity

enum class AppIcons(
	val value: String,
	val componentNameString: String
) {
	/**
	 * The default icon uses TabBarActivity itself and is the fallback of
	 * getCurrentEnabledComponent.
	 */
	ZENLERIA(
		value = "usuall",
		componentNameString = TabBarActivity::class.qualifiedName.toString()
	),
	NEW_YEAR(
		value = "new_year",
		componentNameString = "kz.zenleria.arbuzkz.main.NewYearAlias"
	),
	NAURYZ(
		value = "nauryz",
		componentNameString = "kz.zenleria.arbuzkz.main.NauryzAlias"
	),
	HALLOWEEN(
		value = "halloween",
		componentNameString = "kz.zenleria.arbuzkz.main.HalloweenAlias"
	)
}
