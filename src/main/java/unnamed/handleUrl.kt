package unnamed

/** Hands a link a page opened to whoever listens for [key] (the link is the result). */
fun Router.handleUrl(url: String, key: String) = sendResult(key = key, data = url)
