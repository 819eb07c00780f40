package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;

@RunWith(RobolectricTestRunner.class)
public class ChallengesActivityTest {

    @Test
    public void launcherOpensTheChallengesTabWithSixLevels() {
        Activity screen = AppRun.launch();
        assertTrue(screen instanceof ChallengesActivity);
        assertTrue(AppRun.texts(screen.findViewById(R.id.layoutHeader)).contains("30 DAY PLANK"));
        ListView levels = (ListView) screen.findViewById(R.id.listView);
        assertEquals(6, levels.getAdapter().getCount());
        assertEquals(R.drawable.tab1_1, shadowOf(((ImageView) screen.findViewById(R.id.btnChallenges)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.muiten, arrowOf(levels, 3));
        assertEquals(R.drawable.muiten10, arrowOf(levels, 4));
        assertEquals(R.drawable.muiten10, arrowOf(levels, 5));
    }

    static int arrowOf(ListView levels, int position) {
        ImageView arrow = (ImageView) levels.getAdapter().getView(position, null, levels).findViewById(R.id.imgMuiten);
        return shadowOf(arrow.getDrawable()).getCreatedFromResId();
    }
}
