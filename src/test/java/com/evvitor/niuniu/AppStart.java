package com.evvitor.niuniu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evvitor.niuniu.ui.activity.LoginActivity;
import com.evvitor.niuniu.ui.activity.StartPageActivity;
import com.evvitor.niuniu.ui.activity.TouristActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the backend stand-in and the launcher activity under
 * Robolectric, follows the app from the splash screen and prints each screen it reaches with its
 * visible texts, choosing log in on the entry screen. With -Dniuniu.start.phone and
 * -Dniuniu.start.password it registers that account on the stand-in and logs in with it. The last screen is drawn to target/start-screen.png.
 * Not part of the test run: mvn test -Dtest=AppStart runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        print(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        screen = follow(screen);
        String phone = System.getProperty("niuniu.start.phone");
        if (screen instanceof TouristActivity) {
            click(screen, R.id.btn_user);
            screen = follow(screen);
        }
        if (phone != null && screen instanceof LoginActivity) {
            String password = System.getProperty("niuniu.start.password", "123456");
            register(phone, password);
            ((EditText) screen.findViewById(R.id.text_username)).setText(phone);
            ((EditText) screen.findViewById(R.id.text_password)).setText(password);
            click(screen, R.id.btn_commit);
            waitFor("the answer to the login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            screen = follow(screen);
        }
        screenshot(screen);
    }

    /** Opens each activity the app starts, as the system would, until the app starts none. */
    private static Activity follow(Activity screen) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            try {
                screen = launch(Class.forName(resolve(next).getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            print(screen);
        }
        return screen;
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }

    private static void screenshot(Activity screen) {
        View root = screen.getWindow().getDecorView();
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("no screenshot: " + e);
        }
    }
}
