package com.example.myfirstapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

//Base de les proves: bateria plena i hora del telèfon triada per cada prova
@RunWith(RobolectricTestRunner.class)
public abstract class ProvaGeoFestival {
    private final TimeZone zonaOriginal = TimeZone.getDefault();

    @Before
    public void bateriaPlena() {
        // These static fields outlive a test, so each test starts from a full battery and no
        // warning.
        MainActivity.level = 100;
        MainActivity.avis_bateria = false;
    }

    @After
    public void restauraZona() {
        // TimeZone.setDefault is global to the JVM, so later tests would inherit the shifted
        // clock.
        TimeZone.setDefault(zonaOriginal);
    }

    //Tria la zona horària perquè el rellotge del telèfon marqui h:m
    static void hora(int h, int m) throws InterruptedException {
        // Within 2 seconds of a minute's end, wait so that the minute cannot roll over before the
        // test reads the clock.
        if (System.currentTimeMillis() / 1000 % 60 >= 58) Thread.sleep(3000);
        int minutsUtc = (int) (System.currentTimeMillis() / 60000 % 1440);
        // Wanted 18:20 (1100) at 10:05 UTC (605) gives 495, that is GMT+08:15.
        int desfas = ((h * 60 + m - minutsUtc) % 1440 + 1440) % 1440;
        // Above +14:00 the offset goes the other way round: 1000 becomes -440, that is GMT-07:20.
        if (desfas > 14 * 60) desfas -= 1440;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                desfas < 0 ? "-" : "+", Math.abs(desfas) / 60, Math.abs(desfas) % 60)));
    }

    //Toca el botó i-èssim de la pantalla i retorna la classe de l'activity que obre
    static String clica(android.app.Activity activity, int i) {
        ViewGroup pantalla = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        pantalla.getChildAt(i).performClick();
        // Null if the click started no activity, and then the next line throws.
        Intent obert = shadowOf(activity).getNextStartedActivity();
        return obert.getComponent().getClassName();
    }
}
