package kz.zenleria.arbuzkz;

/**
 * The build configuration (what the Android Gradle plugin generates for the app). API_ENDPOINT,
 * API_CONSUMER and API_SECRET are the default environment of {@code EnvironmentKit}; the endpoint
 * is a reserved example host, so a run reaches a server only through the saved environment setting.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "kz.zenleria.arbuzkz";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 197;
    public static final String VERSION_NAME = "1.97.0";
    public static final String API_ENDPOINT = "https://shop.example/api/";
    public static final String API_CONSUMER = "android";
    public static final String API_SECRET = "";

    private BuildConfig() {
    }
}
