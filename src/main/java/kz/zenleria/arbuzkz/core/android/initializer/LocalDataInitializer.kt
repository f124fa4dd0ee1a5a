/*
 * Fills the global User and token holders once Koin has started, which the dependency on
 * KoinInitializer ensures.
 */
package kz.zenleria.arbuzkz.core.android.initializer

import android.app.Application
import android.content.Context

import kz.zenleria.arbuzkz.core.storage.TokenSharedStorage
import kz.zenleria.arbuzkz.core.storage.token
import kz.zenleria.arbuzkz.user.data.UserRepositoryImpl
import kz.zenleria.arbuzkz.user.data.User
import kz.zenleria.arbuzkz.user.domain.UserRepository

import org.koin.android.ext.android.getKoin

import androidx.startup.Initializer

class LocalDataInitializer : BaseInitializer<Unit> {
  override fun create(context: Context) {
    // The context must be the Application itself, or this cast throws.
    val application = context as Application
    // The Koin binding for UserRepository must be a UserRepositoryImpl, or this cast fails.
    User = application.getKoin().get<UserRepository>() as UserRepositoryImpl
    token = TokenSharedStorage(application.applicationContext)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> =
    listOf(KoinInitializer::class.java)
}
