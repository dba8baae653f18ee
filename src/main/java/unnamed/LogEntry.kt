package unnamed

/** One log row as the log list shows it, with its origin, status and level resolved. */
class LogEntry(
    val id: Long,
    val timestamp: Long,
    val module: String?,
    val method: String?,
    val position: Int,
    val origin: LogSource,
    val status: LogStatus,
    val level: MessageLevel,
    val details: String?,
    val secret: Boolean,
)
