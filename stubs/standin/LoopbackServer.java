// Stand-in plumbing for the local replacements of outside servers (LocalDriveServer, LocalDropboxServer,
// LocalGraphServer): a small HTTP/1.1 server on the loopback interface (any free port), one request per
// connection. It sends header names exactly as given (the Dropbox and Graph clients look some up case-sensitively, which rules out
// com.sun.net.httpserver). With an SSLContext it also answers CONNECT as an HTTPS proxy that ends the TLS
// itself, so a client keeps its own host names.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public abstract class LoopbackServer implements Runnable {
    public final ServerSocket socket;
    public final SSLContext tls;

    protected LoopbackServer(SSLContext tls) throws IOException {
        this.tls = tls;
        this.socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, getClass().getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return this.socket.getLocalPort();
    }

    public void stop() {
        try {
            this.socket.close();
        } catch (IOException e) {
        }
    }

    /** Answers one request; an exception answers 500. */
    protected abstract Response handle(Request request) throws Exception;

    @Override
    public void run() {
        while (!this.socket.isClosed()) {
            try {
                Socket client = this.socket.accept();
                Thread thread = new Thread(() -> serve(client));
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket plain = client) {
            Socket socket = plain;
            Request request = Request.read(socket.getInputStream());
            if (request != null && "CONNECT".equals(request.method) && this.tls != null) {
                String host = request.target.substring(0, request.target.lastIndexOf(':'));
                socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                SSLSocket ssl = (SSLSocket) this.tls.getSocketFactory().createSocket(plain, host, plain.getPort(), false);
                ssl.setUseClientMode(false);
                socket = ssl;
                request = Request.read(ssl.getInputStream());
            }
            if (request == null) {
                return;
            }
            Response response;
            try {
                response = handle(request);
            } catch (Exception e) {
                response = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            response.write(socket.getOutputStream());
            socket.close();
        } catch (IOException e) {
        }
    }

    public static final class Request {
        public String method;
        public String target;
        /** The decoded path, without the query. */
        public String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public byte[] body;

        static Request read(InputStream in) throws IOException {
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return null;
            }
            Request request = new Request();
            String[] parts = line.split(" ");
            request.method = parts[0];
            request.target = parts[1];
            int mark = request.target.indexOf('?');
            request.path = decode(mark < 0 ? request.target : request.target.substring(0, mark));
            if (mark >= 0) {
                request.query.putAll(parseForm(request.target.substring(mark + 1)));
            }
            for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                int colon = header.indexOf(':');
                request.headers.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(request.headers.get("Transfer-Encoding"))) {
                for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                        size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                    copy(in, body, size);
                    readLine(in);
                }
                readLine(in);
            } else if (request.headers.containsKey("Content-Length")) {
                copy(in, body, Integer.parseInt(request.headers.get("Content-Length")));
            }
            request.body = body.toByteArray();
            return request;
        }

        public String bodyText() {
            return new String(this.body, StandardCharsets.UTF_8);
        }

        /** Reads byte by byte, so nothing past the header block is taken from the stream. */
        private static String readLine(InputStream in) throws IOException {
            StringBuilder line = new StringBuilder();
            for (int b = in.read(); b != '\n'; b = in.read()) {
                if (b == -1) {
                    return line.length() == 0 ? null : line.toString();
                }
                if (b != '\r') {
                    line.append((char) b);
                }
            }
            return line.toString();
        }

        private static void copy(InputStream in, ByteArrayOutputStream out, int length) throws IOException {
            byte[] buffer = new byte[8192];
            while (length > 0) {
                int read = in.read(buffer, 0, Math.min(buffer.length, length));
                if (read < 0) {
                    throw new IOException("body cut short");
                }
                out.write(buffer, 0, read);
                length -= read;
            }
        }
    }

    public static String decode(String text) {
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** "a=1&b=x%20y" as a map; '+' stands for a space here. */
    public static Map<String, String> parseForm(String form) {
        Map<String, String> values = new HashMap<>();
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    public static final class Response {
        public final int code;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;

        public Response(int code, String contentType, byte[] body) {
            this.code = code;
            this.body = body;
            if (contentType != null) {
                this.headers.put("Content-Type", contentType);
            }
        }

        public static Response json(int code, Object json) {
            return new Response(code, "application/json", String.valueOf(json).getBytes(StandardCharsets.UTF_8));
        }

        void write(OutputStream out) throws IOException {
            // The reason phrase is only OK below 400 and Error from 400 up, not the standard
            // phrase for the code, such as Not Found for 404.
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(this.code).append(this.code < 400 ? " OK" : " Error").append("\r\n");
            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            head.append("Content-Length: ").append(this.body.length).append("\r\nConnection: close\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            out.write(this.body);
            out.flush();
        }
    }
}
