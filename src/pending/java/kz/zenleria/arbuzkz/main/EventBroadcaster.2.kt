package kz.zenleria.arbuzkz.main

private const val STORE_UPDATE_DELAY = 200L
