package unnamed;

import java.util.ArrayList;

/** The values of a repeated field. */
public class ListCollector extends ArrayList<Object> {
}
