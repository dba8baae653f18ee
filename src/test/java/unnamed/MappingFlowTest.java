/*
 * Feeds values through MappingFlow, whose constructor's second argument picks the mapping. Mode 0
 * turns float sizes into integer sizes, mode 1 turns packed constraints into sizes, a
 * LogRepository maps raw log rows to LogEntry values, and mode 7 unwraps a Wrapper. Sink serves as
 * both the downstream collector and the continuation passed to emit, so mapped results land in its
 * list in order, and a dropped input leaves no entry.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class MappingFlowTest {
    static final class Sink extends ArrayList<Object> implements FlowCollector<Object>, Continuation<Unit> {
        /**
         * emit appends and returns Unit.INSTANCE straight away instead of suspending, so
         * resumeWith has nothing to do.
         */
        public Object emit(Object value, Continuation<? super Unit> c) { add(value); return Unit.INSTANCE; }
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { }

        /**
         * Emits each value in turn and returns this, so the collected list can be asserted
         * directly.
         */
        Sink send(MappingFlow flow, Object... values) {
            for (Object v : values) flow.emit(v, this);
            return this;
        }
    }

    /**
     * Renders an IntSize as "WxH", writing each Pixels dimension as its px count and any other
     * dimension as "D".
     */
    static String size(Object o) {
        IntSize s = (IntSize) o;
        return (s.width instanceof Pixels ? "" + ((Pixels) s.width).px : "D") + "x" + (s.height instanceof Pixels ? "" + ((Pixels) s.height).px : "D");
    }

    @Test
    public void case0RoundsSizesDropsTinyOnesAndMapsSentinel() {
        Sink s = new Sink();
        // Four inputs give three outputs: (10.4, 20.6) rounds to 10x21, (0.4, 5) emits nothing,
        // the sentinel becomes IntSize.Unspecified, and an infinite width prints "D" beside height
        // 3.
        s.send(new MappingFlow(s, 0), new Size(SizeUtil.pack(10.4f, 20.6f)), new Size(SizeUtil.pack(0.4f, 5f)),
                new Size(9205357640488583168L), new Size(SizeUtil.pack(Float.POSITIVE_INFINITY, 3f)));
        assertEquals("10x21", size(s.get(0)));
        assertSame(IntSize.Unspecified, s.get(1));
        assertEquals("Dx3", size(s.get(2)));
    }

    @Test
    public void case1DecodesPackedConstraintsInEachLayout() {
        Sink s = new Sink();
        // Outputs use the maximum width and height: an infinite maximum height prints "D", the
        // zero-width constraint emits nothing, and a maximum width of 200000 still decodes exactly
        // beside height 300.
        s.send(new MappingFlow(s, 1), new PackedIntSize(ConstraintsValue.pack(0, 100, 0, ConstraintsValue.INFINITY)),
                new PackedIntSize(ConstraintsValue.pack(0, 0, 0, 50)), new PackedIntSize(ConstraintsValue.pack(5, 200000, 7, 300)));
        assertEquals("100xD", size(s.get(0)));
        assertEquals("200000x300", size(s.get(1)));
    }

    @Test
    public void case2MapsLogRowsWithUnknownNamesToDefaults() {
        Sink s = new Sink();
        // The whole list arrives as one emission and leaves as one list of LogEntry values.
        s.send(new MappingFlow(s, new LogRepository() { }), List.of(
                new RawLogEntry(1, 2, "m", "f", 3, "CONSOLE", "FAILED", "WARNING", "d", true),
                new RawLogEntry(4, 5, null, null, 6, "?", "?", "?", null, false)));
        List<?> rows = (List<?>) s.get(0);
        LogEntry known = (LogEntry) rows.get(0);
        LogEntry unknown = (LogEntry) rows.get(1);
        assertEquals(Arrays.asList(LogSource.CONSOLE, LogStatus.FAILED, MessageLevel.WARNING), Arrays.asList(known.getOrigin(), known.getStatus(), known.getLevel()));
        // The unknown name "?" in each position falls back to NATIVE, NONE and NONE rather than
        // failing.
        assertEquals(Arrays.asList(LogSource.NATIVE, LogStatus.NONE, MessageLevel.NONE), Arrays.asList(unknown.getOrigin(), unknown.getStatus(), unknown.getLevel()));
    }

    @Test
    public void otherCasesUnwrap() {
        Sink s = new Sink();
        // Mode 7 emits the wrapped value and passes null through as null.
        assertEquals(Arrays.asList("x", null), s.send(new MappingFlow(s, 7), new Wrapper<>("x"), null));
    }
}
