package kz.zenleria.arbuzkz.di

import unnamed.ClassListFactory
import unnamed.Module

/**
 * A one-element list, so loading it loads only commonBuildConfigModule.
 */
val buildConfigModules: List<Module> = ClassListFactory.listOf(commonBuildConfigModule)
