/*
 * Builds the RemoteConfig instance through its Factory during startup, with no dependencies.
 */
package kz.zenleria.arbuzkz.core.android.initializer

import android.content.Context

import kz.zenleria.arbuzkz.core.config.RemoteConfig

class RemoteConfigInitializer : BaseInitializer<Unit> {
  private val abTestInitializer = ABTestRemoteConfigInitializer()

  override fun create(context: Context) {
    RemoteConfig.Factory().create()
  }
}
