/*
 * Checks that DefaultStyle.DEFAULT.render calls the supplied runnable exactly once, with every
 * other argument null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DefaultStyleTest {
    @Test
    public void renderAppliesTargetOnce() {
        int[] applied = {0};
        DefaultStyle.DEFAULT.render(null, null, () -> applied[0]++, null, null);
        assertEquals(1, applied[0]);
    }
}
