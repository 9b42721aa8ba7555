/*
 * Builds MainActivity through its full setup at the configured screen size. It then draws the
 * window's decor view into an ARGB bitmap and writes that bitmap out as a PNG.
 */
package com.dradevik.learnenglishbase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start here (README): Robolectric, the host, launches MainActivity on a phone-sized
 * screen and saves what it shows to target/screen.png. Run only by mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host's audio decoder, which knows every clip.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() lays the window out first; before layout, width and height are 0 and
        // createBitmap would throw. At w360dp xhdpi the width is 360 × 2 = 720 pixels.
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The canvas gets real pixels only because the class runs in NATIVE graphics mode.
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so quality 100 is ignored. The relative path resolves against the
            // working directory, where target must already exist.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
