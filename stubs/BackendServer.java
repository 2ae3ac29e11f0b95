/*
 * Stand-in for the two picture backends, https://images.example and https://pictures.example,
 * on 127.0.0.1:443 (stubs/hosts points both names here). Run: java BackendServer.java ROOT, with
 * its key in javax.net.ssl.keyStore. GET /NAME.php lists the files in ROOT/HOST/NAME/ in name
 * order as [{"image": "https://HOST/NAME/FILE", "id": "FILE without its ending"}, ...]; GET /NAME/FILE sends the
 * file; anything else is 404.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

public class BackendServer {
    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> answer(root, exchange));
        server.start();
    }

    static void answer(Path root, HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (path.matches("/[\\w-]+\\.php")) {
            String name = path.substring(1, path.length() - 4);
            String[] files = root.resolve(host).resolve(name).toFile().list();
            if (files != null) {
                Arrays.sort(files);
                StringBuilder json = new StringBuilder("[");
                for (String file : files) {
                    json.append(json.length() > 1 ? "," : "").append("{\"image\": \"https://").append(host)
                            .append('/').append(name).append('/').append(file).append("\", \"id\": \"")
                            .append(file.replaceFirst("\\.[^.]*$", "")).append("\"}");
                }
                body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.matches("/[\\w-]+/[\\w.-]+")) {
            Path file = root.resolve(host + path);
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
