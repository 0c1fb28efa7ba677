/*
 * Runs the whole app once inside Robolectric with native graphics. It starts WebServiceStandIn,
 * finds the launcher activity through the package manager's launch intent, builds that activity
 * with setup and visible, and idles the main looper until the window has been laid out. It then
 * draws the decor view into a bitmap, writes it as a PNG and prints the activity title. Last, it
 * walks the view tree to print every visible non-empty text. The server is stopped in finally, so
 * a failed start still releases it.
 */
package com.norbetix.cow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import webservice.WebServiceStandIn;

/**
 * Starts the app in its host here (README: "Start"): the web-service stand-in, then the launcher
 * activity of the manifest as Android would; saves target/start-screen.png and prints the texts shown.
 * Not a test of its own: surefire runs it only when asked for with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        WebServiceStandIn server = WebServiceStandIn.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launch intent's component names the launcher class. It is loaded by name and
            // narrowed with asSubclass, so buildActivity gets a typed Activity class and the same
            // intent Android would deliver.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
            // Before the first layout the decor view has width 0, and Bitmap.createBitmap rejects
            // a zero width or height. Waiting here keeps the capture below from failing.
            Await.until("the first frame", () -> activity.getWindow().getDecorView().getWidth() > 0);

            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + launcher.getName() + " (title: " + activity.getTitle() + ")");
            printTexts(root);
            System.out.println("Screen saved to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth-first, printing a parent before its children. A view that is INVISIBLE
     * or GONE ends the walk for its whole subtree, so text inside a hidden group is never printed
     * even when the child itself is VISIBLE.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
