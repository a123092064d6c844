/*
 * Stand-in for the SMS gateway and the app version server, which can't be had here.
 * JDK only, one file: java stubs/server/StubServer.java [--port N] [--latest V] [--title T]
 *   [--description D] [--apk URL] [--color C] [--background URL]
 * Listens on 127.0.0.1 only. Every endpoint takes a POST form body and answers JSON:
 *   /sms/send (phone)          issues a random 4-digit code and prints "SMS <phone> <code>"
 *   /sms/verify (phone, code)  0 verified, 1008 no code pending for the number, 1013 wrong code
 *   /checkAppVersion (app_name, app_version, app_channel)
 *                              code 1000; app_channel_status "2" when app_version < --latest, else "1"
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        Map<String, String> opts = new HashMap<>();
        if (args.length % 2 != 0) {
            throw new IllegalArgumentException("missing value for " + args[args.length - 1]);
        }
        for (int i = 0; i < args.length; i += 2) {
            if (!args[i].startsWith("--")) {
                throw new IllegalArgumentException("bad option: " + args[i]);
            }
            opts.put(args[i].substring(2), args[i + 1]);
        }
        int wantedPort = Integer.parseInt(opts.getOrDefault("port", "8090"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", wantedPort), 0);
        int port = server.getAddress().getPort();
        String latest = opts.getOrDefault("latest", "1.0.0");
        String title = opts.getOrDefault("title", "发现新版本");
        String description = opts.getOrDefault("description", "修复已知问题，提升使用体验");
        String apk = opts.getOrDefault("apk", "http://localhost:" + port + "/app.apk");
        String color = opts.getOrDefault("color", "#FFFFFF");
        String background = opts.getOrDefault("background", "http://localhost:" + port + "/update_bg.png");

        server.createContext("/sms/send", ex -> {
            String phone = form(ex).getOrDefault("phone", "");
            String code = String.format("%04d", RANDOM.nextInt(10000));
            CODES.put(phone, code);
            System.out.println("SMS " + phone + " " + code);
            System.out.flush();
            reply(ex, "{\"code\":0,\"msg\":\"验证码已发送\"}");
        });
        server.createContext("/sms/verify", ex -> {
            Map<String, String> f = form(ex);
            String phone = f.getOrDefault("phone", "");
            String pending = CODES.get(phone);
            if (pending == null) {
                reply(ex, "{\"code\":1008,\"msg\":\"请先获取验证码\"}");
            } else if (pending.equals(f.get("code"))) {
                CODES.remove(phone);
                reply(ex, "{\"code\":0,\"msg\":\"验证成功\"}");
            } else {
                reply(ex, "{\"code\":1013,\"msg\":\"验证码错误\"}");
            }
        });
        server.createContext("/checkAppVersion", ex -> {
            String version = form(ex).getOrDefault("app_version", "");
            String status = compareVersions(version, latest) < 0 ? "2" : "1";
            reply(ex, "{\"code\":1000,\"data\":{"
                    + "\"title\":" + json(title)
                    + ",\"description\":" + json(description)
                    + ",\"app_download_url\":" + json(apk)
                    + ",\"color\":" + json(color)
                    + ",\"background_image\":" + json(background)
                    + ",\"app_channel_status\":" + json(status) + "}}");
        });
        server.start();
        System.out.println("StubServer listening on " + port);
        System.out.flush();
    }

    /** Reads an application/x-www-form-urlencoded body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        Map<String, String> map = new HashMap<>();
        for (String pair : buf.toString(StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Compares dotted numeric versions part by part; missing or non-numeric parts count as 0. */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int c = Integer.compare(part(pa, i), part(pb, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Quotes a string as a JSON string literal. */
    private static String json(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }
}
