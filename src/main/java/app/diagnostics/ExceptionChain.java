/*
 * Turns a throwable and its chain of causes into a JSON object whose "values" array holds one
 * entry per throwable, outermost first. Each entry has its class split into module and type, plus
 * its message and its stack trace.
 */
package app.diagnostics;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExceptionChain implements JsonObjectConvertible
{
    public final ArrayDeque values = new ArrayDeque();

    public ExceptionChain(@NonNull Throwable e) {
        final HashSet recursionTrap = new HashSet<>();
        // The set stops the walk when a cause repeats, so A caused by B caused by A yields entries
        // for A and B only instead of looping forever.
        for (Throwable curr = e; curr != null && !recursionTrap.contains(curr); curr = curr.getCause()) {
            values.add(new ExceptionEntry(curr));
            recursionTrap.add(curr);
        }
    }

    @NonNull
    @Override
    public final JSONObject asJsonObject() throws JSONException {
        return new JSONObject().put("values", JsonUtil.toJsonArray(values));
    }

    public static final class ExceptionEntry implements JsonObjectConvertible
    {
        public final String module;
        public final String type;
        public final String value;
        public final StackTrace stacktrace;

        public ExceptionEntry(@NonNull Throwable e) {
            final Pair pair;
            // Everything before the last dot counts as the package:
            // "java.lang.IllegalStateException" gives module "java.lang" and type
            // "IllegalStateException". A class with no package gives an empty module, which
            // asJsonObject leaves out.
            final String[] split = e.getClass().getName().split("\\.");
            final String className = split[split.length - 1];
            final StringBuilder packageName = new StringBuilder();

            for (int i = 0; i < split.length - 1; ++i) {
                if (i > 0) {
                    packageName.append('.');
                }
                packageName.append(split[i]);
            }

            pair = new Pair<>(packageName.toString(), className);
            module = (String) pair.first;
            type = (String) pair.second;
            value = e.getMessage();
            stacktrace = new StackTrace(e);
        }

        @NonNull
        @Override
        public final JSONObject asJsonObject() throws JSONException {
            final JSONObject result = new JSONObject().put("type", type).put("value", value).put("stacktrace", stacktrace.asJsonObject());
            if (!JsonUtil.isNullOrEmpty(module)) {
                result.put("module", module);
            }
            return result;
        }
    }
}
