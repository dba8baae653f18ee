package unnamed;

/** Case numbers of a switch over FieldState: case 1 is UnfocusedEmpty, every other state goes to default. */
public final class t66 {
    public static final int[] $SwitchMap$unnamed$y76 = new int[FieldState.values().length];

    static {
        $SwitchMap$unnamed$y76[FieldState.UnfocusedEmpty.ordinal()] = 1;
    }
}
