// Stand-in for the maker's network library (not served): the calls the app makes; the server's address is the setting "networklibs.baseUrl" (a system property, default this machine).
package com.privoza.networklibs.core.network;

import com.privoza.networklibs.core.model.Country;
import com.privoza.networklibs.core.model.ResponseApiForgotPassword;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

public class ApiService {
    private final int timeoutSeconds;

    ApiService(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public static String baseUrl() {
        return System.getProperty("networklibs.baseUrl", "http://127.0.0.1:8089/");
    }

    /** Asks the server to email a reset code; it answers {meta:{success}, data:{code}}. */
    public NetCall postApiForgotPassword(Map<String, String> body) {
        return new NetCall(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + "api/forgot-password").openConnection();
            connection.setConnectTimeout(timeoutSeconds * 1000);
            connection.setReadTimeout(timeoutSeconds * 1000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject(body).toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
            JSONObject answer = new JSONObject(bytes.toString("UTF-8"));
            JSONObject data = answer.optJSONObject("data");
            return new NetResponse(new NetResponse.Meta(answer.getJSONObject("meta").optBoolean("success")),
                    new ResponseApiForgotPassword(data == null ? 0 : data.optInt("code")));
        });
    }

    /** The country lookup answers from this machine's locale; the url is not called. */
    public NetCall getIpApiLocale(String url) {
        return new NetCall(() -> new Country(Locale.getDefault().getCountry()));
    }
}
