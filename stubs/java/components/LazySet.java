// Stand-in for Firebase's com.google.firebase.components.LazySet (package-private in every
// release): providers are queued until the set is first read, then values holds the resolved
// instances. androidx.profileinstaller.k_2 (kind 2) adds a provider under the set's lock.
package components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet {
    public final Set<Provider<Object>> providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<Object> values;
}
