package kz.zenleria.arbuzkz.catalog.domain.repository
