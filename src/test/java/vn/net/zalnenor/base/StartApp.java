/*
 * Runs the launch path once and reports what the first screen shows. AppRun.launch starts the
 * launcher activity and follows it to the screen it opens. Its decor view is then read for the
 * title and every visible text, and drawn into a PNG. Native graphics mode makes the Canvas draw
 * real pixels into the bitmap.
 */
package vn.net.zalnenor.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher under Robolectric, prints the first screen's title and texts
 * and writes the screen to target/start-screen.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = AppRun.launch();
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // Fails with a null or cast error if the first screen has no lblTitle TextView.
        System.out.println("Title: " + ((TextView) root.findViewById(R.id.lblTitle)).getText());
        for (String text : AppRun.texts(root)) {
            // Line breaks are flattened so each text prints on a single line.
            System.out.println("  " + text.replace("\n", " "));
        }
        // Sized from the laid-out decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream cannot be opened.
        File file = new File("target/start-screen.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
