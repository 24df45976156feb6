// Stand-in for a library-internal failure-handler type (obfuscated outside package "errors"; no
// release names it). androidx.profileinstaller.k_2 (kind 9) passes an Exception on from one.
package errors;

public interface ErrorHandler {
}
