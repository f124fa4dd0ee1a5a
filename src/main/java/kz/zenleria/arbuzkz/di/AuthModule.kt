/*
 * Exposes the same auth module list under the name authModules.
 */
package kz.zenleria.arbuzkz.di

import org.koin.core.module.Module

val authModules: List<Module> = authCommonModule
