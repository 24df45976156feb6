// Stand-in for the maker's protection SDK (io.privonor.protection): the task the ad SDK queues with
// every ad request. The real SDK checks the request off the calling thread; this one keeps the
// last request it was handed.
package io.privonor.protection;

public class RequestTask implements Runnable {
    private static volatile Object lastRequest;

    private final Object request;

    public RequestTask(Object request, Object requester, Object user, Object device, int kind) {
        this.request = request;
    }

    @Override
    public void run() {
        lastRequest = request;
    }

    public static Object getLastRequest() {
        return lastRequest;
    }
}
