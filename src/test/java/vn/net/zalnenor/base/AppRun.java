package vn.net.zalnenor.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Runs the app as a user would: from its launcher intent, then from screen to screen. */
public final class AppRun {

    private AppRun() {
    }

    /** Robolectric's media player needs to be told how long each sound is. */
    public static void allowSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // Every sound reports a length of 1000 ms and no preparation delay.
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
    }

    /** Taps the launcher icon and returns the first screen the app shows. */
    public static Activity launch() {
        allowSounds();
        openBoundClicks();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launched activity has to start the first real screen itself; follow returns that
        // screen and fails if none was started.
        return follow(start(launcher));
    }

    /**
     * ButterKnife closes its bound clicks until a post to the main looper opens them again; the
     * flag is static, so a test that ended before that post ran would close them for later tests.
     */
    private static void openBoundClicks() {
        try {
            // The field is found by name, so a rename inside ButterKnife fails here as an
            // AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // Needs an intent with an explicit component; without one, getComponent gives null and
            // this line fails.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs the lifecycle through resume, and visible attaches the window so the
            // views get laid out.
            T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the screen that the given one started last. */
    public static <T extends Activity> T follow(Activity from) {
        // Each started intent is handed out once, so a second follow on the same screen gets the
        // next one.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return start(next);
    }

    /**
     * Brings the screen back to the front as the system does when the screen it started ends: it
     * is paused and stopped, restarted, gets the result (when request, the intent it started for a
     * result, is given), then resumes. Does not idle the main looper.
     */
    public static void returnTo(Activity screen, Intent request, int resultCode, Intent result) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnStop(screen);
        instrumentation.callActivityOnRestart(screen);
        instrumentation.callActivityOnStart(screen);
        if (request != null) {
            shadowOf(screen).receiveResult(request, resultCode, result);
        }
        instrumentation.callActivityOnResume(screen);
    }

    /** Taps a tab button once the screens' one-second tap guard has passed; returns the tab it opens. */
    public static <T extends Activity> T tab(Activity from, int button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(from.getWindow().getDecorView(), button);
        return follow(from);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idles so that work posted by the click, such as starting a screen, is done before the
        // caller checks anything.
        idle();
    }

    /** Every visible text under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        // A hidden or gone view drops its whole subtree. Empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
