// Stand-in for Dagger's DoubleCheck (dagger.internal.a_2.a = DoubleCheck.provider): wraps a
// provider so that its instance is made once, on the first get, and shared after.
package dagger.internal;

public final class a_2<T> implements javax.inject.Provider<T>, inject.InstanceSource<T> {
    private static final Object UNSET = new Object();
    private javax.inject.Provider<T> delegate;
    private volatile Object instance = UNSET;

    private a_2(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <T> a_2<T> a(javax.inject.Provider<?> delegate) {
        if (delegate instanceof a_2) {
            return (a_2<T>) delegate;
        }
        return new a_2<>((javax.inject.Provider<T>) delegate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
