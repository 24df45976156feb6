package inject;

/**
 * The app's name for a provider: get returns the instance the binding supplies.
 */
public interface InstanceSource<T> extends javax.inject.Provider<T> {
    T get();
}
