/*
 * Covers assorted helpers reached through ProtoUiHelpers: SQL placeholders, a dotted-name lookup
 * in a newline-separated byte list, serial descriptors and discriminator names, database builder
 * checks, and small equality helpers. It also covers reuse of cached text parameters, text bounds
 * across size spans, lazy list keys and content types, a remembered effect, a group cursor walk
 * and default request headers. Items subclasses ProtoUiHelpers so that its inherited key and type
 * lookups read intervals from a local SegmentList.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static unnamed.ProtoUiHelpers.*;

import android.graphics.Rect;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryCallsTest {
    /**
     * The annotation findDiscriminatorName is expected to read back from this class.
     */
    @DiscriminatorAnnotation(discriminator = "kind")
    static class Annotated {}

    /**
     * getKey and getContentType run over the intervals returned by getIntervals.
     */
    static class Items extends ProtoUiHelpers {
        final SegmentList list = new SegmentList();
        public void invalidate() {}
        public SegmentList getIntervals() { return list; }
    }

    /**
     * The caller supplies the key function, or null for none; the type for local index i is "t" +
     * i.
     */
    static SegmentEntry.Content keys(SingleArgFunction key) {
        return new SegmentEntry.Content() {
            public SingleArgFunction getKey() { return key; }
            public SingleArgFunction getType() { return i -> "t" + i; }
        };
    }

    private static String find(String... labels) {
        // Slot 0 holds a dummy label "x" and the search starts at index 1, so only the given
        // labels are joined with dots and looked up.
        ByteSequence[] seq = new ByteSequence[labels.length + 1];
        for (int i = 0; i <= labels.length; i++) seq[i] = new ByteSequence((i == 0 ? "x" : labels[i - 1]).getBytes());
        // The haystack has one entry per line and a match must equal a whole line, so "co" finds
        // nothing although "com" exists, and "zzz" finds nothing although "zz" does.
        return findSegmentIndex(new ByteSequence("ab\ncom\nexample.com\nzz\n".getBytes()), seq, 1);
    }

    @Test
    public void placeholdersSegmentsDescriptorsDatabase() {
        StringBuilder sb = new StringBuilder();
        appendPlaceholders(sb, 3);
        // A count of 0 appends nothing, so the builder keeps "?,?,?" from the first call.
        appendPlaceholders(sb, 0);
        assertEquals("?,?,?", sb.toString());
        assertEquals(asList("example.com", "ab", "zz", null, null),
                asList(find("example", "com"), find("ab"), find("zz"), find("co"), find("zzz")));

        SerialTypeArray[] none = {};
        // A blank serial name and the CLASS kind are both rejected; an ordinary kind keeps the
        // name and type parameters as given.
        assertThrows(IllegalArgumentException.class, () -> createSerialDescriptor(" ", new DescriptorKind(), none));
        assertThrows(IllegalArgumentException.class, () -> createSerialDescriptor("a.B", StructureKinds.CLASS, none));
        SerialTypeArray plain = Collections::emptyList;
        BuiltSerialDescriptor d = createSerialDescriptor("a.L", new DescriptorKind(), new SerialTypeArray[] {plain});
        assertEquals(asList("a.L", asList(plain)), asList(d.serialName, d.typeParameters));
        JsonCodec codec = new JsonCodec();
        // An annotated descriptor yields its discriminator "kind"; one without annotations falls
        // back to "type".
        assertEquals("kind", findDiscriminatorName(codec, () -> asList(Annotated.class.getAnnotations())));
        assertEquals("type", findDiscriminatorName(codec, plain));

        // A blank name and ":memory:" are refused; an ordinary file name is kept as the builder's
        // name.
        assertThrows(IllegalArgumentException.class, () -> buildDatabase(null, Object.class, " "));
        assertThrows(IllegalArgumentException.class, () -> buildDatabase(null, Object.class, ":memory:"));
        assertEquals("app.db", buildDatabase(null, Object.class, "app.db").name);
        Map<String, Integer> m = Collections.singletonMap("a", 1);
        // mapEquals compares contents across map classes and returns false for a non-map;
        // isSameLong compares two longs.
        assertTrue(mapEquals(new HashMap<>(m), m) && isSameLong(5, 5));
        assertFalse(mapEquals(Collections.singletonMap("a", 2), m) || mapEquals("a", m) || isSameLong(5, 6));
    }

    @Test
    public void cachedParamsAreReused() {
        TextStyleDensity dir = new TextStyleDensity();
        FontResolver fonts = new FontResolver();
        BrushColor unset = new BrushColor(16L);
        DensityValues d2 = new DensityValues(2f, 1f), d3 = new DensityValues(3f, 1f);
        // Returns the previous params when the resolved inputs match, otherwise builds new ones,
        // which CachedParams.lastCreated then refers to.
        CachedParams first = obtainCachedParams(null, dir, unset, d2, fonts);
        // an unset colour resolves to black; the font scale is not compared
        assertSame(first, obtainCachedParams(first, dir, new BrushColor(0xFF000000L << 32), new DensityValues(2f, 2f), fonts));
        CachedParams second = obtainCachedParams(first, dir, unset, d3, fonts);
        assertTrue(second != first && second == CachedParams.lastCreated);
        // Even when handed first, a request that matches the last created params returns second
        // instead of building again.
        assertSame(second, obtainCachedParams(first, dir, unset, d3, fonts));
        // A different colour forces new params.
        assertNotSame(second, obtainCachedParams(second, dir, new BrushColor(1L << 32), d3, fonts));
        // Fresh direction and font resolver instances also give new params, at the same colour and
        // density.
        assertNotSame(first, obtainCachedParams(first, new TextStyleDensity(), unset, d2, new FontResolver()));
    }

    @Test
    public void measuresPlainAndSpannedText() {
        TextPaint paint = new TextPaint(), big = new TextPaint();
        // big is three times the size, matching the RelativeSizeSpan(3f) later set on "cd".
        big.setTextSize(3 * paint.getTextSize());
        Rect plain = new Rect(), ab = new Rect(), cd = new Rect();
        paint.getTextBounds("abcd", 0, 4, plain);
        paint.getTextBounds("ab", 0, 2, ab);
        big.getTextBounds("cd", 0, 2, cd);
        // Plain text measures the same as TextPaint.getTextBounds.
        assertEquals(plain, measureTextBounds(paint, "abcd", 0, 4));
        SpannableString text = new SpannableString("abcd");
        text.setSpan(new RelativeSizeSpan(3f), 2, 4, 0);
        Rect r = measureTextBounds(paint, text, 0, 4);
        // With the span, the width is the sum of the two runs measured apart, "ab" at normal size
        // and "cd" at triple size, and the top comes from the larger run.
        assertEquals(ab.width() + cd.width(), r.width());
        assertEquals(cd.top, r.top);
    }

    @Test
    public void lazyItemsEffectsGroupsHeaders() {
        Items items = new Items();
        // Two intervals: indices 0 to 1 have no key function, and indices 2 to 4 use "k" + local
        // index, except local 1, which returns null.
        items.list.add(2, keys(null));
        items.list.add(3, keys(i -> (Integer) i == 1 ? null : "k" + i));
        // Global index 2 is local index 0 of the second interval, so its type is "t0".
        assertEquals("t0", items.getContentType(2));
        // With no key function, or a null key, the key falls back to IndexKey of the global index;
        // index 4 is local 2 and gets "k2".
        assertEquals(asList(new IndexKey(0), new IndexKey(3), "k2"), asList(items.getKey(0), items.getKey(3), items.getKey(4)));

        List<Object> seen = new ArrayList<>();
        EffectHolder effect = rememberEffect((target, flags) -> seen.add(target + "/" + flags), "on"::equals);
        // The action runs with flags 0 only when the predicate accepts the target, and apply
        // reports whether it ran.
        assertEquals(asList(true, false, "on/0"), asList(effect.apply("on"), effect.apply("off"), seen.get(0)));

        // groups 0 (node) { 1 { 2 (node), 3 }, 4 }: from group 2 up to 0
        GroupCursor cursor = new GroupCursor(new int[] {5, 3, 1, 1, 1}, new boolean[] {true, false, true, false, false}, 2);
        // Sizes 5, 3, 1, 1, 1 are each group's span counting itself, and the flags mark groups 0
        // and 2 as nodes, matching the tree above; the cursor starts at group 2.
        NodeTracker tracker = new NodeTracker();
        advanceUntilVisible(cursor, tracker, 4);
        // The walk ends on group 0, with the tracker at depth -1.
        assertEquals(asList(0, -1), asList(cursor.current, tracker.depth));

        // The copy keeps the URL and the existing header pair "A", "b".
        RequestSpec copy = withDefaultHeaders(new RequestSpec("u", new HeaderSet("A", "b")));
        assertEquals("u A b", copy.url + " " + copy.headers.first() + " " + copy.headers.second());
    }
}
