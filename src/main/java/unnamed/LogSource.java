/*
 * The origin of a log row, which LogEntry keeps as origin.
 */
package unnamed;

public enum LogSource {
    INBOUND,
    OUTBOUND,
    CONSOLE,
    NATIVE
}
