package com.pelsator.gnanyog;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the app under Robolectric with a MockWebServer as its HTTP proxy: every portal URL reaches it. */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTest {
    protected final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new HashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();

    @Before
    public void startProxy() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                String body = answers.get(name(request));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopProxy() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /** The proxy answers requests whose last path segment is {@code name} with {@code json}. */
    protected void answer(String name, String json) {
        answers.put(name, json);
    }

    /** The URL that the app asked the proxy for. */
    protected static HttpUrl url(RecordedRequest request) {
        return HttpUrl.parse(request.getRequestLine().split(" ")[1]);
    }

    private static String name(RecordedRequest request) {
        HttpUrl url = url(request);
        return url.pathSegments().get(url.pathSize() - 1);
    }

    /** The requests so far whose URL's last path segment is {@code name}. */
    protected List<RecordedRequest> requestsTo(String name) {
        List<RecordedRequest> found = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (name(request).equals(name)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    /** Runs the main looper until {@code done} holds, for five seconds at most. */
    protected void await(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
        }
        fail("timed out");
    }

    /** Lets the app's background requests go out and come back, then runs the main looper. */
    protected void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
