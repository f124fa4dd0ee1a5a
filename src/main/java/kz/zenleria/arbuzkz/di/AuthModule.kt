package kz.zenleria.arbuzkz.di

import unnamed.Module

/**
 * Currently this is the same list as authCommonModule, with nothing added.
 */
val authModules: List<Module> = authCommonModule
