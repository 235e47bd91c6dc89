package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ConfigServer;
import server.DictionaryServer;
import server.LanguageListServer;
import server.SpeechServer;
import testutil.AppRun;

/**
 * The app's start on Robolectric (README: mvn -B test -Dtest=AppStart): the application from the
 * manifest, its launcher activity, then each screen the app itself opens; prints the screen in
 * front with its texts and writes it to target/start-screen.png. The stand-in servers start first, on
 * this machine, and the app's settings point at them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startServers() throws IOException {
        System.setProperty("languages.host", new LanguageListServer().baseUrl());
        System.setProperty("speech.host", new SpeechServer("start-app-key").target());
        System.setProperty("dictionary.host", new DictionaryServer().baseUrl());
        // app_version: the app's own versionCode (AndroidManifest.xml), so the update check finds the latest version
        System.setProperty("config.host", new ConfigServer(Map.of("app_version", "1")).baseUrl());
    }

    @Test
    public void start() throws IOException {
        Activity front = AppRun.launch();
        System.out.println("started: " + front.getClass().getName());
        for (ShadowActivity.IntentForResult next; (next = AppRun.awaitStarted(front, 5_000)) != null; ) {
            Intent intent = next.intent;
            System.out.println(front.getClass().getSimpleName() + " opened "
                    + intent.getComponent().getClassName()
                    + (next.requestCode >= 0 ? " for result " + next.requestCode : ""));
            front = AppRun.start(intent);
        }
        View screen = front.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        System.out.println("in front: " + front.getClass().getName());
        for (String text : texts) {
            System.out.println("  text: " + text);
        }
        File png = new File("target/start-screen.png");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
