package com.teldelor.search;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: the host's part only. With the backend of stubs/ running, it resolves the launcher activity
 * from the manifest, starts it, lets it settle and saves a picture of each of the five tabs.
 * Run: mvn -B -ntp test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    /**
     * Native graphics mode makes draw produce real pixels for the pictures.
     */
    @Test
    public void start() throws Exception {
        Activity activity = launch();
        CommonTabLayout tabs = activity.findViewById(R.id.home_foot_tl);
        // The tabs are filled in after creation, so this waits for all five.
        waitUntil(() -> tabs.getTabCount() == 5);
        File dir = new File("target/start");
        dir.mkdirs();
        // Child 0 of the tab layout holds the tab views, clicked here by index.
        for (int i = 0; i < 5; i++) {
            ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            // Gives each tab's calls time to land before its picture is taken.
            settle();
            View root = activity.getWindow().getDecorView();
            // The decor view must already be laid out, since a zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(dir, "tab" + (i + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("tab " + (i + 1) + ": " + file.getAbsolutePath());
        }
    }
}
