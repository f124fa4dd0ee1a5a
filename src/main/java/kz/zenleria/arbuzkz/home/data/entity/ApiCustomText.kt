package kz.zenleria.arbuzkz.home.data.entity

/**
 * Both fields are nullable, so absent text or font give null.
 */
class ApiCustomText(val text: String?, val font: Int?)
