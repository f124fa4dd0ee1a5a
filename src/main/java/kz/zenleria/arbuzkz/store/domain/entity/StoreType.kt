package kz.zenleria.arbuzkz.store.domain.entity

enum class StoreType(val id: String) {
    ZenleriaKZ("1"),
    ZenleriaNursultan("4");

    companion object {
        /**
         * Null or any unknown id falls back to ZenleriaKZ, so this never throws; "4" is the only
         * other accepted value.
         */
        fun create(id: String?): StoreType =
            when(id) {
                "1" -> ZenleriaKZ
                "4" -> ZenleriaNursultan
                else -> ZenleriaKZ
            }
    }

}
