package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Views a provider's invocation handler as a boundary interface. */
public final class BoundaryUtils {
    public static <T> T castTo(Class<T> boundary, InvocationHandler handler) {
        return boundary.cast(Proxy.newProxyInstance(BoundaryUtils.class.getClassLoader(), new Class<?>[] {boundary}, handler));
    }
}
