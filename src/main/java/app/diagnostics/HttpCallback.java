/*
 * Receives either the result of a request or the exception that stopped it.
 */
package app.diagnostics;

public interface HttpCallback
{
    void onResult(final HttpResult result);

    void onError(final Exception exception);
}
