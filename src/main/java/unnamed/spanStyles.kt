package unnamed

/** The ui-kit span styles (`spanStyles().body`), usable inside `buildAnnotatedString`. */
fun spanStyles(): AppSpanStyles = AppSpanStyles
