/*
 * An identified condition that picks its ReadYourWriteData from, and is checked against, a
 * string-keyed map of per-ConsistencyKeyType entries.
 */
package unnamed;

import java.util.Map;

public interface RywCondition {
    String getId();

    ReadYourWriteData getRywData(Map<String, ? extends Map<ConsistencyKeyType, ReadYourWriteData>> map);

    boolean isMet(Map<String, ? extends Map<ConsistencyKeyType, ReadYourWriteData>> map);
}
