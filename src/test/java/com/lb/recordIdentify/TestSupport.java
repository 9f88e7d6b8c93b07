package com.lb.recordIdentify;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.net2.VolleyRequests;
import app.res.util.JsonUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

import stubs.server.AppServer;

/** Shared steps of the tests: waiting for the app's background work, and a signed-in user. */
public final class TestSupport {

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Runs the main looper until every request the app sent has been answered and handled. */
    public static void idleUntilAnswered() {
        Set<?> current = ReflectionHelpers.getField(VolleyRequests.getInstance().requestQueue, "mCurrentRequests");
        idleUntil(() -> {
            synchronized (current) {
                return current.isEmpty();
            }
        });
    }

    /** Signs phone in on the server stand-in and stores the user as the app does after a login. */
    public static UserInfor signIn(String phone) {
        TestServer.get();
        post("send_code", "{\"type\":1,\"phone\":\"" + phone + "\"}");
        JsonObject answer = post("login", "{\"type\":2,\"phone\":\"" + phone + "\",\"code\":\""
                + AppServer.issuedCode(phone) + "\"}");
        UserInfor user = JsonUtil.fromJson(answer.get("data").toString(), UserInfor.class);
        UserDao.saveUserInfor(user);
        IApplication.instance.setUserInfor(user);
        return user;
    }

    private static JsonObject post(String name, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().url("api/v1/" + name)).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
