package unnamed

/** Устанавливает флаг хоста, если он отличается от текущего значения. */
internal suspend fun flagSyncAction(action: Boolean, host: AnimationHost) {
    val flag = host.flag.value as Boolean
    // host.flag must hold a Boolean. setFlag runs only on a real change.
    if (action != flag) {
        ColorPalette2.setFlag(host, action, host.settings.current())
    }
}
