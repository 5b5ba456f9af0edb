package com.dallara.hpm.hypertalk_meeting_android;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** The stand-in server of stubs/server, started once for the test JVM and stopped when it ends. */
public final class Backend {
    private static boolean started;

    private Backend() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        String dir = System.getProperty("backend.dir"), out = System.getProperty("backend.out");
        run("bash", dir + "/start.sh", out);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> run("bash", dir + "/stop.sh", out)));
        started = true;
    }

    /** The mails the server has sent so far, oldest first. */
    public static List<JSONObject> outbox() throws Exception {
        List<JSONObject> mails = new ArrayList<>();
        File file = new File(System.getProperty("backend.out"), "outbox.jsonl");
        for (String line : file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<String>()) {
            if (!line.trim().isEmpty()) {
                mails.add(new JSONObject(line));
            }
        }
        return mails;
    }

    /** One request to the server as the app sends it (JSON body or none, bearer token or none); returns the HTTP status. */
    public static int call(String method, String url, JSONObject body, String token) throws Exception {
        return open(method, url, body == null ? null : body.toString(), token).getResponseCode();
    }

    /** The same request, answering the body the server sent (its error body on an error status). */
    public static String send(String method, String url, String body, String token) throws Exception {
        java.net.HttpURLConnection c = open(method, url, body, token);
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    private static java.net.HttpURLConnection open(String method, String url, String body, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return c;
    }

    /** Registers an account through aaa/register: not confirmed yet, its activation mail is the last in the outbox. */
    public static void register(String email, String password) throws Exception {
        call("POST", "https://api.example/aaa/register", new JSONObject().put("first_name", "New")
                .put("last_name", "User").put("email", email).put("password", password).put("redirect_url", "https://app.example/login"), null);
    }

    /** The last mail the server sent. */
    public static JSONObject lastMail() throws Exception {
        List<JSONObject> mails = outbox();
        return mails.get(mails.size() - 1);
    }

    private static void run(String... command) {
        try {
            Process process = new ProcessBuilder(command).inheritIO().start();
            if (process.waitFor() != 0) {
                throw new IllegalStateException("failed: " + String.join(" ", command));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
