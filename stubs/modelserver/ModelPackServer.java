/*
 * Stand-in for the model pack's download hosts: serves the files of one folder (the stand-in pack
 * in stubs/modelpack) over HTTP on 127.0.0.1 at a free port. GET /<name> answers the file, an
 * unknown name 404; with failing set, every request gets 500.
 * Run by hand: java stubs/modelserver/ModelPackServer.java [folder]
 */
package modelserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ModelPackServer {
    private final File dir;
    private volatile boolean failing;
    private HttpServer server;

    public ModelPackServer(File dir) {
        this.dir = dir;
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** "http://127.0.0.1:PORT", with no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** While true, every request is answered with 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(1);
            File file = new File(dir, name);
            if (failing) {
                exchange.sendResponseHeaders(500, -1);
            } else if (name.contains("/") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        ModelPackServer server = new ModelPackServer(new File(args.length > 0 ? args[0] : "stubs/modelpack"));
        server.start();
        System.out.println(server.baseUrl());
    }
}
