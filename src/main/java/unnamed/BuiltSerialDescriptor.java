package unnamed;

import java.util.List;

/** A serial descriptor built from a name, a kind, type parameters and the builder's elements. */
public final class BuiltSerialDescriptor {
    public final String serialName;
    public final DescriptorKind kind;
    public final int elementsCount;
    public final List<SerialTypeArray> typeParameters;
    public final List<String> elementNames;

    public BuiltSerialDescriptor(String serialName, DescriptorKind kind, int elementsCount,
            List<SerialTypeArray> typeParameters, ClassSerialState builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.typeParameters = typeParameters;
        this.elementNames = builder.elementNames;
    }
}
