package com.ralrinix.carzu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralrinix.carzu.ui.activity.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.robolectric.Robolectric;

import stub.rental.RentalServer;

/** Shared by the tests: the rental server's stand-in on this machine, the setting that points the app at it, and waiting for its answers. */
public final class TestSupport {
    /**
     * Started once, when the class is first used; a failure in startServer surfaces as
     * ExceptionInInitializerError on that first use.
     */
    public static final RentalServer SERVER = startServer();
    /**
     * Counts the users made so far, so each new user gets its own mobile number.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    private TestSupport() {
    }

    private static RentalServer startServer() {
        try {
            RentalServer server = new RentalServer();
            server.start();
            // the app keeps its real host names; the JVM's https proxy setting sends them to the stand-in's tunnel,
            // and the JVM trusts the stand-in's certificate
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.startTunnel()));
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(server.getKeyStore());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trust.getTrustManagers(), null);
            // Applies to every HttpsURLConnection opened afterwards in this JVM that does not set
            // its own factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            return server;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds: xUtils answers on its pool thread, then posts to the main looper. */
    public static void await(BooleanSupplier condition) {
        // The deadline is 20 seconds; the condition is checked after each idle, so a condition met
        // on the last pass still returns.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // The short sleep gives the pool thread time to answer before the looper is idled
                // again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first TextView under root that shows exactly this text, or null. */
    public static TextView findText(View root, String text) {
        // contentEquals compares characters, so styled text matches too; the match must be exact,
        // not a substring.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Depth first, children in order, so the first match in that order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** The test's own call to the stand-in (not through the app). */
    public static String post(String path, String... form) {
        return postAs(null, path, form);
    }

    /** The test's own call to the stand-in as the user the token names. */
    public static String postAs(String token, String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            // form holds name and value pairs, and only the values are URL-encoded. For example
            // ("a", "x y") gives "a=x+y". An odd count throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(Contrast.API_URLS + path).openConnection();
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                conn.setRequestProperty("token", token);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for status 400 and above, so the error stream is read instead,
            // and failure bodies come back as text.
            try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new user made with the test's own calls to the stand-in; returns its mobile. */
    public static String newUser(String password) {
        // The first call gives "0912000001". Past 999999 the number grows longer than ten digits.
        String mobile = String.format("0912%06d", USERS.incrementAndGet());
        post("user/sendCode", "user_name", mobile);
        post("user/register", "user_name", mobile, "password1", password, "password2", password, "type", "0",
                "name", "王小明", "email", "wang@example.com", "code", SERVER.lastCode(mobile), "cover", "/images/type1.png");
        return mobile;
    }

    /** Logs in through LoginActivity as the user does. */
    public static void logIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_pwd, password);
        login.findViewById(R.id.bt_open).performClick();
        // Finishing marks a successful login; if the activity never finishes, await fails after 20
        // seconds.
        await(login::isFinishing);
    }

    /** The device's part of the photo picker: hands the result listener the app registered with PictureSelector a picked picture. */
    public static void handPicture() throws IOException {
        File png = File.createTempFile("pick", ".png");
        // Writes these fixed bytes to a temp .png file that stands in for the picked picture.
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg=="));
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        media.setCompressPath(png.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }
}
