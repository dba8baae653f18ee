package unnamed;

import android.content.Context;

/** Builds the database of the given class, kept in the named file. */
public class DatabaseBuilder {
    public final Context context;
    public final Class<?> klass;
    public final String name;

    public DatabaseBuilder(Context context, Class<?> klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }
}
