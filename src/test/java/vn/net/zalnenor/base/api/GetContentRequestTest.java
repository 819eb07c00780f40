/*
 * Tests GetContentRequest against a MockWebServer that answers as the HTTP proxy, because setUp
 * points http.proxyHost and http.proxyPort at it. Requests keep their real URL while reaching the
 * local server. execute starts the request, waits for it at the server, then drains the main
 * looper until the Retrofit callback fills items or error. Each test queues exactly one response
 * before calling execute. The tests check the posted form and the parsed entity list, and that a
 * 500 answer reaches failure.
 */
package vn.net.zalnenor.base.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import vn.net.zalnenor.base.api.entity.GetContentEntity;
import vn.net.zalnenor.base.api.request.GetContentRequest;
import vn.net.zalnenor.base.api.sender.GetContentSender;

/** The content request against a local server that answers as the HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class GetContentRequestTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The snapshot is taken when the instance is built, before setUp changes the proxy properties,
     * so tearDown brings back the earlier values.
     */
    private final Properties saved = (Properties) System.getProperties().clone();
    /**
     * items and error stay null until a callback runs, and the wait loop in execute stops as soon
     * as either is set.
     */
    private List<GetContentEntity> items;
    private RetrofitError error;

    @Before
    public void setUp() throws Exception {
        // The server must be started before getHostName and getPort give usable values.
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        // The properties are restored first so that no later code is left aimed at a stopped
        // server.
        System.setProperties(saved);
        server.shutdown();
    }

    /** Runs the request and idles the main looper, where Retrofit posts the callback, until it arrives. */
    private RecordedRequest execute() throws Exception {
        new GetContentRequest(new GetContentSender(), new Callback<List<GetContentEntity>>() {
            @Override
            public void success(List<GetContentEntity> list, Response response) {
                items = list;
            }

            @Override
            public void failure(RetrofitError e) {
                error = e;
            }
        }).execute();
        // Waits up to 10 seconds for the request to arrive, and gives null if it never does.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // At most 20 rounds, each polling up to 1000 ms for a posted message and then running it,
        // so the wait is capped near 20 seconds.
        for (int i = 0; i < 20 && items == null && error == null; i++) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(1000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return request;
    }

    @Test
    public void postsTheAppAndCategoryAndHandsOnTheParsedList() throws Exception {
        // The second item leaves out Note2, Note3 and IsNew, to show what missing fields parse to.
        server.enqueue(new MockResponse().setBody("["
                + "{\"FItemId\":5,\"FItemCateId\":39,\"FitemName\":\"Plank Pro\",\"FitemImage\":\"http://img/a.png\","
                + "\"Note1\":\"com.a\",\"Note2\":\"n2\",\"Note3\":\"n3\",\"IsNew\":true},"
                + "{\"FItemId\":6,\"FItemCateId\":39,\"FitemName\":\"Squat\",\"FitemImage\":\"http://img/b.png\","
                + "\"Note1\":\"com.b\"}]"));

        RecordedRequest request = execute();

        // Because the request goes through a proxy, its request line carries the absolute URL
        // rather than just the path.
        assertEquals("POST http://feed.example/feed/GetItemByCateId HTTP/1.1", request.getRequestLine());
        // The body is form-encoded with the app id and the category id.
        assertEquals("appid=9&cateId=39", request.getBody().readUtf8());
        assertNull(error);
        assertEquals(2, items.size());
        GetContentEntity first = items.get(0);
        assertEquals(5, first.getFItemId());
        assertEquals(39, first.getFItemCateId());
        assertEquals("Plank Pro", first.getFitemName());
        assertEquals("http://img/a.png", first.getFitemImage());
        assertEquals("com.a", first.getNote1());
        assertEquals("n2", first.getNote2());
        assertEquals("n3", first.getNote3());
        assertTrue(first.isNew());
        GetContentEntity second = items.get(1);
        assertEquals(6, second.getFItemId());
        assertEquals("Squat", second.getFitemName());
        assertEquals("com.b", second.getNote1());
        assertNull(second.getNote2());
        // A missing IsNew parses to false and a missing Note2 to null.
        assertFalse(second.isNew());
    }

    @Test
    public void anErrorAnswerReachesFailure() throws Exception {
        // A 500 answer with a plain-text body, so only the status can matter.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));

        execute();

        assertNull(items);
        assertNotNull(error);
        // The failure is of kind HTTP, not a network or conversion error, and it keeps the
        // response status.
        assertEquals(RetrofitError.Kind.HTTP, error.getKind());
        assertEquals(500, error.getResponse().getStatus());
    }
}
