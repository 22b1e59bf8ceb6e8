package com.dravedor.EziParts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dravedor.EziParts.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as its users do (README, "Start the app"): the stand-in server on this machine,
 * then the launcher activity, its 2-second hand-over, and an optional list of steps from
 * -Dsteps="click:view_id,type:view_id=text,wait:millis,back" (comma-separated). After the start and
 * after each step it prints the activity and fragments on screen and their visible texts, and writes
 * a screenshot to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppHost {

    @Test
    public void run() throws IOException {
        AppDriver app = new AppDriver();
        System.out.println("stand-in server: " + app.server.baseUrl());
        app.launch(SplashActivity.class);
        app.waitFor(2500);
        show(app, 0, "start");
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            String[] parts = step.trim().split(":", 2);
            switch (parts[0]) {
                case "click":
                    app.click(parts[1]);
                    break;
                case "type":
                    String[] field = parts[1].split("=", 2);
                    app.type(field[0], field[1]);
                    break;
                case "wait":
                    app.waitFor(Long.parseLong(parts[1]));
                    break;
                case "back":
                    app.back();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            show(app, ++n, step);
        }
        app.stop();
    }

    private static void show(AppDriver app, int n, String step) throws IOException {
        System.out.println("== " + n + " " + step + ": " + app.current().getClass().getSimpleName() + " " + app.fragments().stream().map(f -> f.getClass().getSimpleName()).toList());
        System.out.println("   texts: " + app.texts());
        View root = app.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + n + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }
}
