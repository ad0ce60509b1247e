package com.fentazo.auctions;

import android.app.Activity;
import android.graphics.Bitmap;

import com.fentazo.auctions.ui.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program: the stand-in server, then the app from its launcher, followed to the home
 * screen. Prints the texts of each screen it reaches and saves a picture of it under
 * target/screenshots/. Run it with {@code mvn -B test -Dtest=StartDriver}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {

    /**
     * The counter numbers the screens in the order shown; the third becomes "03-" followed by the
     * activity's simple name.
     */
    private int screens;

    @After
    public void tearDown() throws ReflectiveOperationException {
        Launch.reset();
    }

    @Test
    public void start() {
        Launch launch = new Launch();
        launch.launcher();
        // Every screen passed on the way to home is shown as it is reached.
        HomeActivity home = launch.followTo(HomeActivity.class, this::show);
        // Home is shown once when reached and again with the drawer open, saved under two numbers.
        show(home);

        home.openMenuDrawer();
        show(home);
    }

    private void show(Activity activity) {
        List<String> texts = Launch.settle(activity);
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        System.out.println("== " + name);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        Bitmap bitmap = Launch.draw(activity);
        File dir = new File("target/screenshots");
        // The result of mkdirs is ignored; if the folder is still missing, FileOutputStream throws
        // below.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The exception is wrapped as unchecked so show needs no throws clause and still fits
            // this::show.
            throw new UncheckedIOException(e);
        }
    }
}
