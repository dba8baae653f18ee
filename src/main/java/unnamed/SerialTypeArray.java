package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

/** A serial descriptor as the codec sees it: its annotations. */
public interface SerialTypeArray {
    List<Annotation> getAnnotations();
}
