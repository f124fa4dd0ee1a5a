package unnamed

/** The app's base URLs (bound in networkModule). */
class BaseUrlHolder(val urls: List<String>)
