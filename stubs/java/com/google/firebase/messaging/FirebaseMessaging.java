/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging 22.0.0 is served,
 * but its token source needs Google Play services, which the host has not). It hands out this
 * installation's push token through the real Tasks API: a random token made on first use and
 * kept until deleteToken(), as FCM keeps one per app installation.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Executor executor = Executors.newSingleThreadExecutor();
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** This installation's push token, made on first request, on a background thread. */
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            synchronized (this) {
                if (token == null) {
                    token = UUID.randomUUID().toString().replace("-", "") + ":APA91b" + Long.toHexString(System.nanoTime());
                }
                source.setResult(token);
            }
        });
        return source.getTask();
    }

    /** Drops the token; the next getToken() makes a new one. */
    public Task<Void> deleteToken() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            synchronized (this) {
                token = null;
            }
            source.setResult(null);
        });
        return source.getTask();
    }
}
