// Stand-in for the request-queue library's JsonRequest: a request to a URL that carries a body.
package toolbox;

import volley.NetworkResponse;
import volley.Response;

public abstract class JsonRequest {
    public final String url;

    public JsonRequest(String url) {
        this.url = url;
    }

    public abstract byte[] getBody();

    public abstract String getBodyContentType();

    public abstract Response<String> parseNetworkResponse(NetworkResponse response);
}
