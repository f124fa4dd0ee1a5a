/*
 * Declares a global repository instance; reading it before it is assigned throws an exception.
 */
package kz.zenleria.arbuzkz.user.data

lateinit var User: UserRepositoryImpl
