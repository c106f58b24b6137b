// Stand-in for the request-queue library's Response: a parsed result and its cache entry.
package volley;

public class Response<T> {
    public final T result;
    public final Cache.Entry cacheEntry;

    public Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
