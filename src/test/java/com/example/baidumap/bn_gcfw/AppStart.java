package com.example.baidumap.bn_gcfw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the launcher screen first_page in Robolectric against the server stand-in,
 * writes a screenshot to target/first_page.png and prints the texts on the screen.
 * Not picked up by `mvn -B test`; the README gives the command that runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        first_page page = Robolectric.buildActivity(first_page.class).setup().get();
        ImageView code = page.findViewById(R.id.first_page_bitmap);
        waitFor(() -> code.getDrawable() != null);
        View screen = page.getWindow().getDecorView();
        // The decor view's size comes from setup(). A zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if target/ does
        // not exist.
        File file = new File("target/first_page.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
        System.out.println("On the screen: " + texts(screen));
    }

    /** Every text that a view tree shows. */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // Hidden TextViews are skipped, but children of a hidden ViewGroup are still walked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView textView = (TextView) view;
            // An empty field reports its hint, as a person would see it.
            found.add(String.valueOf(textView.getText().length() > 0 ? textView.getText() : textView.getHint()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
