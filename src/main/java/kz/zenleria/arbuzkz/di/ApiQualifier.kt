/*
 * Four fixed constants, each naming one API group, with no other state or behavior.
 */
package kz.zenleria.arbuzkz.di

enum class ApiQualifier {
    ZenleriaGroup,
    GoogleApis,
    StorylyApi,
    ESputnikApi,
}
