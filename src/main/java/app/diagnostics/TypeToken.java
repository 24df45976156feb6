/*
 * Empty marker interface whose type argument names a result type, as in TypeToken<HttpResult>.
 */
package app.diagnostics;

public interface TypeToken<T>
{
}
