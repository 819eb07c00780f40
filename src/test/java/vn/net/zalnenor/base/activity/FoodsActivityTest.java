/*
 * Robolectric tests for the recipe list screen, which is reached from a row of the More tab.
 * openFromMore scans the More list for a row whose texts contain the label, then returns the
 * screen that tapping it opens. assertList checks which category button is highlighted, the row
 * names in order and each row's thumbnail, comparing every thumbnail with an asset through
 * assertShows. The test switches categories out of order, then opens one recipe and checks its
 * picture, the HTML given to its WebView and that its links are intercepted.
 */
package vn.net.zalnenor.base.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import vn.net.zalnenor.base.AppRun;
import vn.net.zalnenor.base.R;

@RunWith(RobolectricTestRunner.class)
public class FoodsActivityTest {

    /**
     * Category buttons in screen order; an index into this array is the lit argument of
     * assertList.
     */
    private static final int[] BUTTONS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};

    /** Launches the app, taps the More tab, then the row with the given label; returns the screen it opens. */
    static <T extends Activity> T openFromMore(String label) {
        Activity more = AppRun.tab(AppRun.launch(), R.id.btnMore);
        ListView rows = (ListView) more.findViewById(R.id.listView);
        // Rows are built by the adapter rather than read from the ListView's children, so a
        // matching row is found even when it is scrolled out of view.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (AppRun.texts(row).contains(label)) {
                rows.performItemClick(row, i, i);
                // Runs the work the click posted, so the started intent exists before
                // AppRun.follow turns it into the next screen.
                AppRun.idle();
                return AppRun.follow(more);
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Waits (bounded) for the image loader to post the picture, then checks it is the given asset. */
    static void assertShows(String asset, ImageView view) throws Exception {
        // Waits at most 20 rounds of up to 1000 ms each; if no drawable has arrived by then, the
        // cast below fails the test instead of waiting forever.
        for (int i = 0; i < 20 && view.getDrawable() == null; i++) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(1000);
            AppRun.idle();
        }
        // sameAs compares size, config and every pixel, so a different picture of the same size
        // still fails.
        assertTrue(asset, BitmapFactory.decodeStream(view.getContext().getAssets().open(asset))
                .sameAs(((BitmapDrawable) view.getDrawable()).getBitmap()));
    }

    /**
     * Each category shows three consecutive food ids starting at firstId. For example, lit 2 with
     * firstId 7 expects btn3 to be highlighted and thumbnails 0_food7.jpg to 0_food9.jpg.
     */
    private static void assertList(FoodsActivity screen, int lit, int firstId, String... names) throws Exception {
        for (int i = 0; i < BUTTONS.length; i++) {
            int color = ((ColorDrawable) screen.findViewById(BUTTONS[i]).getBackground()).getColor();
            // Only the lit button may have color 0xffff9b00, and every other button must have 0;
            // each background must also be a ColorDrawable, or the cast fails.
            assertEquals(i == lit ? 0xffff9b00 : 0, color);
        }
        ListView list = (ListView) screen.findViewById(R.id.listView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Texts from all rows are joined in row order, so each row must show exactly its name
            // and no other text.
            shown.addAll(AppRun.texts(row));
            assertShows("food_images_thumb/0_food" + (firstId + i) + ".jpg", (ImageView) row.findViewById(R.id.imgThumb));
        }
        assertEquals(asList(names), shown);
    }

    @Test
    public void eachCategoryListsItsRecipesAndARowOpensTheRecipe() throws Exception {
        FoodsActivity foods = openFromMore("Best Recipes for fitness");
        View root = foods.getWindow().getDecorView();
        assertTrue(AppRun.texts(root).contains("RECIPES FOR FITNESS"));
        // btn1 is lit on entry with ids 1 to 3; the later taps go to btn3, back to btn2 and then
        // to btn4, so a list left over from the previous category would not match.
        assertList(foods, 0, 1, "Oat and Berry Bowl", "Spinach Omelette", "Banana Yogurt Toast");
        AppRun.click(root, R.id.btn3);
        assertList(foods, 2, 7, "Quinoa Salad", "Turkey Wrap", "Chickpea Bowl");
        AppRun.click(root, R.id.btn2);
        assertList(foods, 1, 4, "Baked Salmon and Greens", "Chicken Stir Fry", "Lentil Soup");
        AppRun.click(root, R.id.btn4);
        assertList(foods, 3, 10, "Berry Frozen Yogurt", "Baked Apples", "Dark Chocolate Bites");

        ListView list = (ListView) foods.findViewById(R.id.listView);
        // Row 1 of the btn4 category is food id 11, Baked Apples, whose full picture food11.jpg is
        // checked below.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        FoodsDetailActivity detail = AppRun.follow(foods);

        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("FOOD DETAILS"));
        assertShows("food_images_full/food11.jpg", (ImageView) detail.findViewById(R.id.imgThum));
        WebView web = (WebView) detail.findViewById(R.id.webView);
        // Reads the HTML from the last loadDataWithBaseURL call; each fragment must appear
        // verbatim, breaks and bullets included.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        for (String part : asList("<p align=\"center\" style=\"color:#ffffff\">Baked Apples</p>",
                "Description:</p> Warm and sweet, with fruit as the star.</br>",
                "・Serves: 2</br>・Prep time: 5 mins</br>・Cook time: 25 mins</br>・Total time: 30 mins</br>",
                "Ingredients:</p>・2 apples</br>・1 tbsp oats</br>・1 tsp cinnamon</br>・1 tsp honey</br>",
                "Instructions:</p>・Core the apples.</br>・Fill them with the oats, cinnamon and honey.</br>・Bake at 180 C for 25 minutes.</br>")) {
            assertTrue(part, html.contains(part));
        }
        // True means the WebViewClient takes the link itself, so the WebView does not navigate to
        // it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/"));
    }
}
