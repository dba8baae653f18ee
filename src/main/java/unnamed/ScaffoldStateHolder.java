package unnamed;

/** The state of a scaffold's sheet. */
public interface ScaffoldStateHolder {
}
