/*
 * Turns a Throwable's stack trace into a JSON list of frames. The constructor pushes each element
 * onto a deque. Each StackFrame copies method, class, file and line from its element, and sets
 * in_app to the negation of JsonUtil.isOtherProcess for the class name.
 */
package app.diagnostics;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

import org.json.JSONException;
import org.json.JSONObject;

public final class StackTrace implements JsonObjectConvertible {
    public final ArrayDeque frames = new ArrayDeque();

    public StackTrace(@NonNull Throwable th) {
        StackTraceElement[] stackTrace = th.getStackTrace();
        for (int i2 = 0; i2 < stackTrace.length; i2++) {
            // push adds at the head, so the order is reversed: a trace [a, b, c], with a
            // innermost, leaves the deque as c, b, a from the head, outermost caller first.
            this.frames.push(new StackFrame(stackTrace[i2]));
        }
    }

    @Override
    @NonNull
    public final JSONObject asJsonObject() throws JSONException {
        return new JSONObject().put("frames", JsonUtil.toJsonArray(this.frames));
    }

    public static final class StackFrame implements JsonObjectConvertible {
        public final String absPath;
        public final String fileName;
        public final String function;
        public final boolean inApp;
        public final int lineNumber;
        public final String module;

        public StackFrame(@NonNull StackTraceElement stackTraceElement) {
            this.function = stackTraceElement.getMethodName();
            this.module = stackTraceElement.getClassName();
            // getFileName can return null; org.json's put with a null value removes the key, so
            // filename and abs_path are then absent.
            String fileName2 = stackTraceElement.getFileName();
            this.fileName = fileName2;
            this.absPath = fileName2;
            // StackTraceElement gives a negative number when the line is unknown, and -2 for
            // native methods.
            this.lineNumber = stackTraceElement.getLineNumber();
            this.inApp = !JsonUtil.isOtherProcess(this.module);
        }

        @Override
        @NonNull
        public final JSONObject asJsonObject() throws JSONException {
            return new JSONObject().put("function", this.function).put("module", this.module).put("filename", this.fileName).put("abs_path", this.absPath).put("lineno", this.lineNumber).put("in_app", this.inApp);
        }

    }
}
