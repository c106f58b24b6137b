// Stand-in for the request-queue library's RequestQueue: like the library's dispatchers, each queue owns
// a worker thread that lives as long as the queue. Each added request is sent on it as an HTTP POST, and
// the answer is handed to the request's parseNetworkResponse.
package volley;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import toolbox.JsonRequest;

public class RequestQueue {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "RequestQueue");
        thread.setDaemon(true);
        return thread;
    });

    public void add(JsonRequest request) {
        worker.execute(() -> send(request));
    }

    private static void send(JsonRequest request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            // This stub always sends POST, while Volley uses the request's own method.
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", request.getBodyContentType());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBody());
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (in) {
                    in.transferTo(body);
                }
            }
            Map<String, String> headers = new HashMap<>();
            connection.getHeaderFields().forEach((name, values) -> {
                if (name != null) {
                    headers.put(name, values.get(0));
                }
            });
            request.parseNetworkResponse(new NetworkResponse(status, body.toByteArray(), headers));
        } catch (Exception e) {
            // Failures are printed here, while Volley hands them to the request's error listener.
            e.printStackTrace();
        }
    }
}
