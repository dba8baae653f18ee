package unnamed;

import android.content.Context;

/** Holds the context, database class and file name that a database is built from; builds nothing itself. */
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
