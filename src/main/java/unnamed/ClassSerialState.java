package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The builder state of a serial descriptor: its name and element names. */
public final class ClassSerialState {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();

    public ClassSerialState(String serialName) {
        this.serialName = serialName;
    }
}
