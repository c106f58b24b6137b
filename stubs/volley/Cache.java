// Stand-in for the request-queue library's Cache: only its Entry, a response's data and headers.
package volley;

import java.util.Map;

public interface Cache {
    class Entry {
        public byte[] data;
        public Map<String, String> responseHeaders;
    }
}
