package location.tracking;

import android.content.Context;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import volley.Cache;
import volley.LogFormat;
import volley.NetworkResponse;
import volley.RequestQueue;
import volley.Response;

import toolbox.HttpHeaderParser;
import toolbox.JsonRequest;
import toolbox.RequestQueues;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a JSON location payload to a URL through a request queue.
 */
public final class LocationPoster {
    private static RequestQueue sharedQueue;

    private static synchronized RequestQueue sharedQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = RequestQueues.newQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    public static final void postLocation(String URL, Context context, JSONObject jsonObject) {
        // A null argument for any parameter fails here, before a queue is created.
        Intrinsics.checkNotNullParameter(URL, "URL");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        try {
            // Never runs; keeps the JSONException handler valid for the compiler
            if (false) {
                throw (JSONException) null;
            }
            // One queue, built on the first call, is shared by every later call.
            RequestQueue requestQueue = sharedQueue(context);
            // The payload is serialised once here, and getBody re-encodes this same string each
            // time the body is requested.
            final String jsonBody = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(jsonBody, "jsonObject.toString()");
            JsonRequest request = new JsonRequest(URL) {
                @Override
                public final byte[] getBody() {
                    byte[] body;
                    try {
                        // Never runs; keeps the UnsupportedEncodingException handler valid for the compiler
                        if (false) {
                            throw (UnsupportedEncodingException) null;
                        }
                        // UTF-8 matches the charset declared in getBodyContentType.
                        Charset charset = Charset.forName("utf-8");
                        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
                        body = jsonBody.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(body, "this as java.lang.String).getBytes(charset)");
                    } catch (UnsupportedEncodingException e) {
                        Log.wtf("Volley",
                                LogFormat.format("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody, "utf-8"));
                        body = null;
                    }
                    return body;
                }

                @Override
                public final String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                    String result = new String(networkResponse.data, Charset.forName("utf-8"));
                    Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);
                    return new Response<>(result, cacheEntry);
                }
            };
            // This only queues the request. The response stays inside parseNetworkResponse and
            // nothing is returned to the caller.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
