/*
 * One shared, read-only empty header map; any attempt to change it throws
 * UnsupportedOperationException.
 */
package app.url;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EmptyHeaders {
    public static final Map<String, List<String>> emptyHeaders = Collections.unmodifiableMap(new HashMap<>());
}
