package unnamed;

/** The structure kinds of serial descriptors. */
public final class StructureKinds {
    public static final DescriptorKind CLASS = new DescriptorKind();
}
