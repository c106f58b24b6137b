// Stand-in for the request-queue library's HttpHeaderParser: a cache entry from a response.
package toolbox;

import volley.Cache;
import volley.NetworkResponse;

public final class HttpHeaderParser {
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        // This stub keeps only data and headers, while Volley also parses expiry and ETag.
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        return entry;
    }
}
