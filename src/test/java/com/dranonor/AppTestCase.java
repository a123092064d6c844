package com.dranonor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.dranonor.activity.WelcomeActivity;
import com.dranonor.db.GreenDaoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the tests share: a fresh database and Glide per test, the stand-in server
 * (stubs/server/StubServer.java) started once as its own process with the app's SERVER_URL
 * pointed at it, and waits for the screens that the app opens from its own threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static final Map<String, Server> SERVERS = new ConcurrentHashMap<>();

    protected Context app;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field instance = GreenDaoManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        // ButterKnife's one-click-a-frame guard is static: a test that ended mid-frame leaves it shut.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Glide would fetch the seeded http avatars: every URL fails at once instead.
        Glide.init(app, new GlideBuilder());
        Glide.get(app).getRegistry().replace(GlideUrl.class, InputStream.class, new NoNetwork());
        useServer("--port", "0");
    }

    @After
    public void tearDownApp() {
        Glide.tearDown();
    }

    /** Points SERVER_URL at a stand-in server started with these options (one process each). */
    protected Server useServer(String... options) throws Exception {
        Server server = SERVERS.get(String.join(" ", options));
        if (server == null) {
            server = new Server(options);
            SERVERS.put(String.join(" ", options), server);
        }
        pointServerAt(server.port);
        return server;
    }

    /** Sets SERVER_URL to this machine's port. */
    protected void pointServerAt(int port) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("SERVER_URL", "http://localhost:" + port);
    }

    /** Runs the splash as the launcher does: it seeds the database and opens the next screen. */
    protected Intent passSplash() throws InterruptedException {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        return nextStartedActivity(5000);
    }

    protected void login(String phone) {
        app.getSharedPreferences("user_phone", Context.MODE_PRIVATE).edit().putString("phone", phone).apply();
        app.getSharedPreferences("login_state", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true).apply();
    }

    /** Waits for the next activity that the app starts, from any thread; null after the time. */
    protected Intent nextStartedActivity(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Starts the activity of an intent that the app started, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Clicks, lets ButterKnife's one-click-per-frame guard reset; returns any activity started. */
    protected Intent click(View view) throws InterruptedException {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStartedActivity(200);
    }

    /** The item view at a position of a list, laid out on a tall screen so that it is bound. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Idles the main looper until the condition holds, for off-main-thread replies. */
    protected void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in server as a process of its own; it prints the SMS codes it sends. */
    protected static class Server {
        final int port;
        private final Map<String, String> codes = new ConcurrentHashMap<>();

        Server(String... options) throws Exception {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            String[] command = new String[options.length + 2];
            command[0] = java;
            command[1] = "stubs/server/StubServer.java";
            System.arraycopy(options, 0, command, 2, options.length);
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line = out.readLine();
            if (line == null || !line.startsWith("StubServer listening on ")) {
                throw new IllegalStateException("stand-in server did not start: " + line);
            }
            port = Integer.parseInt(line.substring("StubServer listening on ".length()).trim());
            Thread reader = new Thread(() -> {
                try {
                    for (String sms; (sms = out.readLine()) != null; ) {
                        String[] parts = sms.split(" ");
                        if (parts.length == 3 && parts[0].equals("SMS")) {
                            codes.put(parts[1], parts[2]);
                        }
                    }
                } catch (Exception ignored) {
                    // the process ended
                }
            });
            reader.setDaemon(true);
            reader.start();
        }

        /** The code last sent to the number, as a tester reads it off the server's output. */
        String smsCode(String phone) throws InterruptedException {
            long end = System.currentTimeMillis() + 5000;
            while (!codes.containsKey(phone) && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            return codes.remove(phone);
        }
    }

    private static class NoNetwork implements ModelLoaderFactory<GlideUrl, InputStream>, ModelLoader<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
            return this;
        }

        @Override
        public void teardown() {
        }

        @Override
        public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
            return null;
        }

        @Override
        public boolean handles(GlideUrl model) {
            return false;
        }
    }
}
