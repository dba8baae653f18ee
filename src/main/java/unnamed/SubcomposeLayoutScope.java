package unnamed;

import java.util.List;
import java.util.Map;

/** Handed in by the layout host: composes a slot's content into measurables and takes the layout. */
public interface SubcomposeLayoutScope extends DensityScope {
    LayoutDir getLayoutDirection();

    List<?> subcompose(Object slotId, TwoArgFunction content);

    /** The host runs placementBlock when it places this layout's children. */
    Object layout(int width, int height, Map<?, ?> alignmentLines, OneArgFunction placementBlock);
}
