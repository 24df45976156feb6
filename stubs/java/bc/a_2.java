// Stand-in for the obfuscated Dagger provider type the graph's fields and factories use (bc.a_2):
// a javax.inject.Provider under the name the code uses.
package bc;

public interface a_2<T> extends javax.inject.Provider<T> {
    T get();
}
