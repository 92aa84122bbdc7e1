// Stand-in for the YouTube Data API and image hosts: playlistItems gives the first maxResults
// lines (items) of <data>/<playlistId>.jsonl, other paths their file in <data>.
package youtube;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

public class YouTubeStub {
    public static HttpServer serve(Path data, Context context) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath(), query = exchange.getRequestURI().getQuery();
            try {
                byte[] body;
                // Unlike the YouTube Data API, the answer holds only an items array, with no page
                // token, and the key and part parameters are ignored.
                if (path.equals("/youtube/v3/playlistItems")) {
                    String items = Files.readAllLines(data.resolve(query.replaceAll(".*playlistId=([^&]*).*", "$1.jsonl")))
                            .stream().limit(Long.parseLong(query.replaceAll(".*maxResults=([^&]*).*", "$1")))
                            .collect(Collectors.joining(","));
                    body = ("{\"items\": [" + items + "]}").getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                } else {
                    body = Files.readAllBytes(data.resolve(path.substring(1)));
                }
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (IOException e) {
                // A missing playlist file gives a bare 404 with no body, where the API answers
                // with a JSON error.
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("youtube.stub", "127.0.0.1:" + server.getAddress().getPort());
        try {
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return local(url.getFile()).openConnection();
                }
            } : null);
        } catch (Error alreadySet) {
            // once per JVM, reading the same property
        }
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context).downloader(new OkHttp3Downloader(
                    new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(local(chain.request().url().url().getFile())).build())).build())).build());
        } catch (IllegalStateException alreadySet) {
            // likewise
        }
        return server;
    }

    static URL local(String file) throws IOException {
        return new URL("http://" + System.getProperty("youtube.stub") + file);
    }
}
