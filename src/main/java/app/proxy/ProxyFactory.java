/*
 * newProxy builds a dynamic proxy for a single interface, defined in ProxyFactory's class loader,
 * and casts it to that type. DelegatingHandler forwards each proxied call to a target object. It
 * re-resolves the interface by name through the target's class loader and calls the same-named
 * method there, so the target may come from a different loader.
 */
package app.proxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Creates {@link Proxy} instances from an interface type and {@link InvocationHandler}.
 */
public final class ProxyFactory {

    /**
     * Creates a proxy for the given interface type.
     *
     * <p>If {@code handler} is {@code null}, returns {@code null}.
     */
    @Nullable
    public static <T> T newProxy(
            @NonNull Class<T> type,
            @Nullable InvocationHandler handler) {

        if (handler == null) {
            return null;
        }

        // type must be an interface visible to ProxyFactory's loader, or newProxyInstance throws
        // IllegalArgumentException.
        return type.cast(
                Proxy.newProxyInstance(
                        ProxyFactory.class.getClassLoader(),
                        new Class<?>[]{type},
                        handler));
    }

    public static final class DelegatingHandler implements InvocationHandler {

        public final Object target;

        public DelegatingHandler(@NonNull Object target) {
            this.target = target;
        }

        @Nullable
        @Override
        public final Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable {

            // The target's loader may hold its own copy of the interface, which is the one the
            // target actually implements.
            ClassLoader loader = target.getClass().getClassLoader();

            try {
                Class<?> declaringClass =
                        Class.forName(
                                method.getDeclaringClass().getName(),
                                true,
                                loader);

                // Only methods declared directly on that class are found, matched with the
                // caller-side parameter classes. toString comes through as java.lang.Object and so
                // reaches the target's own toString.
                Method targetMethod =
                        declaringClass.getDeclaredMethod(
                                method.getName(),
                                method.getParameterTypes());

                return targetMethod.invoke(target, args);

            } catch (InvocationTargetException e) {
                // Unwraps the exception so the caller sees the target's own exception rather than
                // InvocationTargetException.
                throw e.getTargetException();

            } catch (ReflectiveOperationException e) {
                // Lookup failures such as ClassNotFoundException or NoSuchMethodException surface
                // as an unchecked RuntimeException with the method in the message.
                throw new RuntimeException(
                        "Reflection failed for method " + method,
                        e);
            }
        }
    }
}
