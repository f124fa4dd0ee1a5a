/*
 * Holds a default dispatcher flag and a repository built from the given config.
 */
package unnamed

class ConfigHolder(
    config: AppConfig
) {
    val dispatcher = AppUtils.createDefaultFlag()
    val repository = ConfigRepository(config)
}
