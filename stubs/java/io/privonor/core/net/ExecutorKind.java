// Stand-in for the maker's core SDK's executor kinds (io.privonor.core.net.ExecutorKind), which
// can't be had: the kinds app.diagnostics.ThreadPoolManager picks a pool by.
package io.privonor.core.net;

public enum ExecutorKind {
    IO,
    SCHEDULED
}
