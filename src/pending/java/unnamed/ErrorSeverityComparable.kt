package unnamed

class ErrorSeverityComparable : Comparable<ErrorSeverityComparable> {
    // Both sides always carry the error severity, so they compare as equal.
    override fun compareTo(other: ErrorSeverityComparable): Int =
        Severity.ERROR
            .compareTo(Severity.ERROR)
}
