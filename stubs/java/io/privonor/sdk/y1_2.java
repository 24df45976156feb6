// Stand-in for the maker's SDK's download progress listener (io.privonor.sdk.y1_2, obfuscated),
// which can't be had: a(downloaded, total) in bytes; total is -1 when the size is unknown.
package io.privonor.sdk;

public interface y1_2 {
    void a(int downloaded, int total);
}
