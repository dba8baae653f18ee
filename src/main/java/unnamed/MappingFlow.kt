/*
 * Adapts each value passed to emit into the type a downstream collector expects, with caseIndex,
 * fixed at construction, choosing the conversion. Cases 0 and 1 turn packed float or packed
 * integer sizes into IntSize and drop values too small or zero, case 2 maps raw log rows to
 * LogEntry lists, and other indexes unwrap a nullable Wrapper. Casts are unchecked, so caseIndex
 * must match the downstream's element type.
 */
package unnamed

import kotlin.math.roundToInt

class MappingFlow(
    val downstream: FlowCollector<*>,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Always selects case 2, the log-row mapping.
     */
    constructor(downstream: FlowCollector<*>, repository: LogRepository) : this(downstream, 2)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val a1 = (value as Size).packedValue
                // A fixed packed sentinel maps to IntSize.Unspecified; a width or height under 0.5
                // emits nothing; an infinite or NaN dimension becomes Dimensions.Default,
                // otherwise it is rounded, so 10.6 gives Pixels(11).
                val o1: IntSize? = if (a1 == 9205357640488583168L) IntSize.Unspecified else if (Size.width(a1) >= 0.5f && Size.height(a1) >= 0.5f) IntSize(Size.width(a1).takeUnless { it.isInfinite() || it.isNaN() }?.let { Pixels(it.roundToInt()) } ?: Dimensions.Default, Size.height(a1).takeUnless { it.isInfinite() || it.isNaN() }?.let { Pixels(it.roundToInt()) } ?: Dimensions.Default) else null
                if (o1 != null) (downstream as FlowCollector<IntSize>).emit(o1)
            }
            1 -> {
                val a1 = (value as PackedIntSize).packedValue
                // The low two bits select how many bits the packed width and height fields use
                val layout = (3L and a1).toInt()
                // Layout 0, 1, 2 or 3 gives shift 0, 2, 3 or 5; for layout 3 the width field is 18
                // bits and the height field 13.
                val shift = ((layout and 2) shr 1) * 3 + ((layout and 1) shl 1)
                // Nothing is emitted when either packed width or height field decodes to zero
                val o1: IntSize? = if (
                    ((((a1 shr 33).toInt() and ((1 shl (shift + 13)) - 1)) - 1) == 0) ||
                    (((((1 shl (18 - shift)) - 1) and (a1 shr (shift + 46)).toInt()) - 1) == 0)
                ) null else IntSize(
                    if (PackedIntSize.hasWidth(a1)) Pixels(PackedIntSize.width(a1)) else Dimensions.Default,
                    if (PackedIntSize.hasHeight(a1)) Pixels(PackedIntSize.height(a1)) else Dimensions.Default
                )
                if (o1 != null) (downstream as FlowCollector<IntSize>).emit(o1)
            }
            2 -> {
                // Unrecognised origin or status strings fall back to NATIVE and NONE rather than
                // failing.
                val list = value as List<RawLogEntry>
                (downstream as FlowCollector<List<LogEntry>>).emit(list.map { ap ->
                    LogEntry(
                    id = ap.id,
                    timestamp = ap.timestamp,
                    module = ap.module,
                    method = ap.method,
                    position = ap.position,
                    origin = when (ap.origin) {
                        "INBOUND" -> LogSource.INBOUND
                        "OUTBOUND" -> LogSource.OUTBOUND
                        "CONSOLE" -> LogSource.CONSOLE
                        else -> LogSource.NATIVE
                    },
                    status = when (ap.status) {
                        "STARTED" -> LogStatus.STARTED
                        "IN_PROGRESS" -> LogStatus.IN_PROGRESS
                        "COMPLETE" -> LogStatus.COMPLETE
                        "FAILED" -> LogStatus.FAILED
                        else -> LogStatus.NONE
                    },
                    level = when (ap.level) {
                        // Levels match on each enum's label, and any other text maps to NONE.
                        MessageLevel.DEBUG.label -> MessageLevel.DEBUG
                        MessageLevel.INFO.label -> MessageLevel.INFO
                        MessageLevel.WARNING.label -> MessageLevel.WARNING
                        MessageLevel.ERROR.label -> MessageLevel.ERROR
                        MessageLevel.TIP.label -> MessageLevel.TIP
                        else -> MessageLevel.NONE
                    },
                    details = ap.details,
                    secret = ap.secret
                ) })
            }
            else -> (downstream as FlowCollector<Any?>).emit((value as Wrapper<*>?)?.value)
        }
    }
}
