/*
 * The status that each LogEntry carries, one of these five values.
 */
package unnamed;

public enum LogStatus {
    STARTED,
    IN_PROGRESS,
    COMPLETE,
    FAILED,
    NONE
}
