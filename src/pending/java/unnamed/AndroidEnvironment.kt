/*
 * Environment subclass; both constructors pass zero to the base.
 */
package unnamed

open class AndroidEnvironment : EnvironmentBase {
    constructor() : super(0)

    constructor(ignored: Int) : super(0)

    object SdkIntHolder {
        // Null off the platform or when SDK_INT is not positive.
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
