package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.view.TouchImageView;
import vn.net.zalnenor.base.view.fragment.PagerFragment;

@RunWith(RobolectricTestRunner.class)
public class ExcercisesDetailActivityTest {

    static String index(Activity detail) {
        return AppRun.texts(detail.findViewById(R.id.txtIndex)).get(0);
    }

    static float alpha(Activity detail, int id) {
        return detail.findViewById(id).getAlpha();
    }

    static void tap(Activity detail, int id) {
        AppRun.click(detail.getWindow().getDecorView(), id);
    }

    /** The view of the pager page at that position. */
    static View page(Activity detail, int position) {
        for (Fragment fragment : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (((PagerFragment) fragment).getPosition() == position) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void pagerStepsThroughTheImagesToTheVideoAndZoomsImages() {
        Activity detail = ExcercisesActivityTest.openExercise(ExcercisesActivityTest.openTab(), 0);
        assertEquals("1/4", index(detail));
        assertEquals(0.5f, alpha(detail, R.id.btnPrevious), 0);
        assertEquals(1f, alpha(detail, R.id.btnNext), 0);
        assertEquals(View.VISIBLE, page(detail, 0).findViewById(R.id.llTextAndPhoto).getVisibility());

        tap(detail, R.id.btnNext);
        assertEquals("2/4", index(detail));
        assertEquals(1f, alpha(detail, R.id.btnPrevious), 0);
        assertEquals(255, ((ImageView) detail.findViewById(R.id.btnPrevious)).getImageAlpha());

        tap(detail, R.id.btnVideo);
        assertEquals("4/4", index(detail));
        for (int id : new int[] {R.id.btnNext, R.id.btnVideo, R.id.btnZoom}) {
            assertEquals(0.5f, alpha(detail, id), 0);
        }
        assertEquals(View.GONE, page(detail, 3).findViewById(R.id.llTextAndPhoto).getVisibility());
        tap(detail, R.id.btnZoom);
        tap(detail, R.id.btnNext);
        assertEquals("4/4", index(detail));
        assertEquals(null, ShadowDialog.getLatestDialog());

        tap(detail, R.id.btnPrevious);
        assertEquals("3/4", index(detail));
        assertEquals(1f, alpha(detail, R.id.btnZoom), 0);
        tap(detail, R.id.btnZoom);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        TouchImageView image = (TouchImageView) zoom.findViewById(R.id.img);
        image.layout(0, 0, 300, 300);
        image.setImageDrawable(new BitmapDrawable(detail.getResources(), Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertEquals(6f, values[Matrix.MSCALE_X], 0.001f);
        AppRun.click(zoom.getWindow().getDecorView(), R.id.dialogBtnClose);
        assertFalse(zoom.isShowing());
    }
}
