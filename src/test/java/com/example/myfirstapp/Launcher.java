/*
 * A single Robolectric test drives one pass: it looks up the launch intent, takes that activity
 * through setup(), draws the window, writes the file and then dumps the texts. The order matters
 * because the decor view has a real width and height only once setup() has made the activity
 * visible and laid it out. NATIVE graphics mode is what makes Canvas drawing produce real pixels
 * in the saved image.
 */
package com.example.myfirstapp;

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

import java.io.FileOutputStream;

//Fa el paper del llançador del telèfon: obre l'activity que el manifest indica com a llançador,
//en desa la pantalla a target/pantalla.png i n'escriu els textos
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity in the manifest is marked as
        // launcher, and the next line then fails with a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name, and asSubclass throws ClassCastException if it is not an
        // Activity; passing the intent makes it what the activity's getIntent() returns.
        android.app.Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup().get();

        View pantalla = activity.getWindow().getDecorView();
        // With a width or height of zero, createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(bitmap));
        // The path is relative to the working directory and fails if target/ does not exist;
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream png = new FileOutputStream("target/pantalla.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        textos(pantalla);
        System.out.println("Pantalla desada a target/pantalla.png");
    }

    private static void textos(View view) {
        // isShown is false when this view or any ancestor is not VISIBLE, so hidden texts such as
        // an unused empty-list message are skipped; Button and other TextView subclasses are
        // printed too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // Depth-first, parent before children, so the output follows the layout's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textos(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
