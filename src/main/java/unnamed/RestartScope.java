package unnamed;

/** The scope of a restart group; restartBlock re-runs its call with (composer, flags). */
public final class RestartScope {
    public TwoArgFunction restartBlock;
}
