// Stand-in for the maker's forgot-passcode server: takes POST /api/forgot-password and writes the email it would send, with the code, into a local outbox folder.
package com.privoza.networklibs.server;

import android.util.Base64;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;

public class ForgotPasswordServer {
    private final ServerSocket socket;
    private final File outbox;

    /** Listens on this machine (port 0 = any free port) and keeps the sent emails in outbox. */
    public ForgotPasswordServer(int port, File outbox) throws IOException {
        this.socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        this.outbox = outbox;
        Thread thread = new Thread(this::serve, "forgot-password-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
                String requestLine = in.readLine();
                int length = 0;
                for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                    if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                }
                char[] body = new char[length];
                for (int read = 0; read < length; ) read += in.read(body, read, length - read);
                String answer = requestLine != null && requestLine.startsWith("POST /api/forgot-password ")
                        ? handle(new JSONObject(new String(body))) : null;
                byte[] bytes = (answer == null ? "{}" : answer).getBytes("UTF-8");
                OutputStream out = client.getOutputStream();
                out.write(((answer == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                        + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                out.write(bytes);
                out.flush();
            } catch (Exception e) {
                if (socket.isClosed()) return;
            }
        }
    }

    /** secure = base64(local part) "@" base64(domain); key = the MD5 of each code digit, last digit first. */
    private String handle(JSONObject request) throws Exception {
        String[] parts = request.optString("secure").split("@");
        String key = request.optString("key");
        StringBuilder code = new StringBuilder();
        for (int end = key.length(); end >= 32; end -= 32) {
            String hash = key.substring(end - 32, end);
            for (int digit = 0; digit <= 9; digit++) {
                if (md5(String.valueOf(digit)).equals(hash)) code.append(digit);
            }
        }
        if (parts.length != 2 || code.length() != 4 || key.length() != 128) {
            return "{\"meta\":{\"success\":true},\"data\":{\"code\":400}}";
        }
        String email = decode(parts[0]) + "@" + decode(parts[1]);
        if (!outbox.isDirectory() && !outbox.mkdirs()) throw new IOException("Cannot create " + outbox);
        String mail = "To: " + email + "\nSubject: Passcode reset for " + request.optString("package")
                + "\nContent-Language: " + request.optString("locale") + "\n\nYour passcode reset code is " + code + "\n";
        try (OutputStream out = new FileOutputStream(new File(outbox, System.currentTimeMillis() + "-" + email + ".eml"))) {
            out.write(mail.getBytes("UTF-8"));
        }
        return "{\"meta\":{\"success\":true},\"data\":{\"code\":100}}";
    }

    private static String decode(String part) throws Exception {
        return new String(Base64.decode(part.trim(), Base64.URL_SAFE), "UTF-8");
    }

    private static String md5(String text) throws Exception {
        String hex = new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))).toString(16);
        while (hex.length() < 32) hex = "0" + hex;
        return hex;
    }
}
