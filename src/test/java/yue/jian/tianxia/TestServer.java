/*
 * Starts one mock HTTP server on the loopback address when the class loads and points the app's
 * two base URL properties at it. Each test installs a reply function with reply(); the dispatcher
 * records every request in arrival order and answers it through that function. reply must be
 * called before the app sends its first request, since the dispatcher applies whatever function is
 * current.
 */
package yue.jian.tianxia;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One MockWebServer on 127.0.0.1 for the whole run: ApiConfig reads its addresses once, so the
 * settings point at this server before the app's classes load, and each test sets the replies.
 */
public final class TestServer {
    public static final MockWebServer SERVER = new MockWebServer();
    /**
     * Written from the server's dispatcher thread while tests read it, hence a copy-on-write list.
     */
    public static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private static Function<RecordedRequest, MockResponse> replies;

    static {
        try {
            // Raising the level to WARNING keeps routine request logs out of the test output.
            Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
            SERVER.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request);
                    // The request is recorded before the reply is built, so it counts even when
                    // the reply is an error.
                    return replies.apply(request);
                }
            });
            // Port 0 lets the system choose a free port; SERVER.url below then carries that real
            // port.
            SERVER.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Set after start so the URLs hold the chosen port; /m/ and /api/ are the paths the tests
        // expect for each base.
        System.setProperty("api.baseUrl", SERVER.url("/m/").toString());
        System.setProperty("magazine.url", SERVER.url("/api/").toString());
    }

    /** Answers every request with replies, until the next call. */
    public static void reply(Function<RecordedRequest, MockResponse> replies) {
        // Clearing the log makes request counts in each test start at zero.
        requests.clear();
        TestServer.replies = replies;
    }

    public static MockResponse json(String body) {
        // No status is set, so the reply goes out as 200 with this body.
        return new MockResponse().setBody(body);
    }
}
