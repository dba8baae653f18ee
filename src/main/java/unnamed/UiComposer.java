package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The composer: remembered values sit in a tree of groups, each a list of slots read by position.
 * A group whose key no longer matches at its position is replaced; slots a group no longer reads
 * are dropped when it ends. A call from outside any group starts a new composition.
 */
public class UiComposer {
    public static final class Group {
        final int key;
        public final ArrayList<Object> slots = new ArrayList<>();
        public RestartScope scope;
        int pos;
        boolean fresh = true;

        Group(int key) {
            this.key = key;
        }
    }

    public final Group root = new Group(0);
    private final ArrayList<Group> stack = new ArrayList<>();
    private Group group = root;
    final ArrayList<UiLocal.Value> provided = new ArrayList<>();
    /** How many provided values around here changed: nothing below skips. */
    int invalidProviders;
    /** The layout nodes that the content being composed emits. */
    public List<MeasurableItem> nodes = new ArrayList<>();

    private Object next() {
        if (group.pos == group.slots.size()) {
            group.slots.add(ComposerDefaults.EMPTY);
        }
        return group.slots.get(group.pos++);
    }

    void startGroup(int key) {
        if (stack.isEmpty()) {
            root.pos = 0;
        }
        Object slot = next();
        Group g = slot instanceof Group && ((Group) slot).key == key ? (Group) slot : null;
        if (g == null) {
            g = new Group(key);
            group.slots.set(group.pos - 1, g);
        }
        g.pos = 0;
        stack.add(group);
        group = g;
    }

    Group endGroup() {
        Group g = group;
        g.slots.subList(g.pos, g.slots.size()).clear();
        g.fresh = false;
        group = stack.remove(stack.size() - 1);
        return g;
    }

    public void startRestartGroup(int key) {
        startGroup(key);
        if (group.scope == null) {
            group.scope = new RestartScope();
        }
    }

    public RestartScope endRestartGroup() {
        return endGroup().scope;
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void endReplaceGroup(boolean unused) {
        endGroup();
    }

    public void startDefaults() {
        startGroup(-127);
    }

    public void endDefaults() {
        endGroup();
    }

    /** True when the defaults group is new or a provided value changed. */
    public boolean getDefaultsInvalid() {
        return group.fresh || invalidProviders > 0;
    }

    /** Runs the body when forced, an argument or provided value changed, or the group is new. */
    public boolean shouldExecute(int force, boolean parametersChanged) {
        return force != 0 || parametersChanged || group.fresh || invalidProviders > 0;
    }

    /** Keeps the rest of the current group as the last composition left it. */
    public void skipToGroupEnd() {
        group.pos = group.slots.size();
    }

    /** Whether value differs (equals) from the one kept at this position; keeps the new one. */
    public boolean changed(Object value) {
        Object old = next();
        if (old != ComposerDefaults.EMPTY && Objects.equals(old, value)) {
            return false;
        }
        group.slots.set(group.pos - 1, value);
        return true;
    }

    /** As changed, comparing by identity. */
    public boolean changedInstance(Object value) {
        if (next() == value) {
            return false;
        }
        group.slots.set(group.pos - 1, value);
        return true;
    }

    /** The value remembered at this position, or ComposerDefaults.EMPTY. */
    public Object rememberedValue() {
        return next();
    }

    /** Replaces the value that rememberedValue just read. */
    public void updateRememberedValue(Object value) {
        group.slots.set(group.pos - 1, value);
    }

    /** Composes content and gives the nodes it emitted. */
    List<MeasurableItem> collectNodes(TwoArgFunction content) {
        List<MeasurableItem> outer = nodes;
        List<MeasurableItem> emitted = nodes = new ArrayList<>();
        if (content != null) {
            content.invoke(this, 0);
        }
        nodes = outer;
        return emitted;
    }

    /** The innermost value provided for local, else its default. */
    public Object consume(UiLocal local) {
        for (int i = provided.size() - 1; i >= 0; i--) {
            if (provided.get(i).local == local) {
                return provided.get(i).value;
            }
        }
        return local.defaultValue;
    }
}
