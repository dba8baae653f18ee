package unnamed;

/** How a shape is painted: FillStyle or PathStyle (a stroke). */
public abstract class DrawStyleSpec {
}
