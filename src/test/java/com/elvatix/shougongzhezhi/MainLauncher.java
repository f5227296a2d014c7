package com.elvatix.shougongzhezhi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvatix.shougongzhezhi.server.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric: the content server stand-in, then MainActivity, whose
 * screen is drawn to target/main-activity.png once the home card is filled. Run it with
 * mvn -B test -Dtest=MainLauncher (the normal test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainLauncher {

    @Test
    public void launch() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View card = activity.findViewById(R.id.gone_box);
            RecyclerView grid = activity.findViewById(R.id.home_tab_rv);
            Wait.until(() -> card.getVisibility() == View.VISIBLE
                    && ((ImageView) grid.getChildAt(0).findViewById(R.id.tab_img)).getDrawable() != null);
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/main-activity.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("MainActivity drawn to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
