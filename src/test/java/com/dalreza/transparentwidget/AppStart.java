/*
 * Starts the main screen as a launcher does and the widget settings screen as a home screen does
 * for widget id 1, draws each window's decor view into a bitmap and writes it as a PNG under
 * target, printing each file's path. The class's NATIVE graphics mode is what lets the draw
 * produce real pixels.
 */
package com.dalreza.transparentwidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalreza.transparentwidget.activity.ConfigurationActivity;
import com.dalreza.transparentwidget.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): opens the app as the launcher does and the widget settings as a home screen
 * does for a new widget, and writes a PNG of each window to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the activity through create, start and resume, so the window is laid out
        // before it is drawn.
        screenshot(Robolectric.buildActivity(MainActivity.class, launcher).setup().get(), "main.png");

        // Without EXTRA_APPWIDGET_ID the settings screen finishes at once, as
        // startWithoutWidgetIdFinishesWithoutResult shows, so an id is needed.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1);
        screenshot(Robolectric.buildActivity(ConfigurationActivity.class, configure).setup().get(),
                "configuration.png");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Sized to the decor view's laid-out width and height; ARGB_8888 keeps the alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if target does
        // not exist.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
