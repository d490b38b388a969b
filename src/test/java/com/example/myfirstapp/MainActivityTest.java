/*
 * Covers the main screen's three buttons and the low-battery alert. The alert tests work by
 * placing a sticky ACTION_BATTERY_CHANGED broadcast and then building MainActivity. The expected
 * rule is one notification at level 20, no repeat while the level stays at 20, none at 21, and a
 * new one once it drops back to 20.
 */
package com.example.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class MainActivityTest extends ProvaGeoFestival {

    @Test
    public void elMenuPrincipalObreElsTresMenus() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clica touches child i of the screen's root layout and returns the class of the activity
        // it starts; buttons 0, 1 and 2 must map to these menus in this order.
        assertEquals(MenuActivitats.class.getName(), clica(main, 0));
        assertEquals(MenuRestaurants.class.getName(), clica(main, 1));
        assertEquals(MenuPunts.class.getName(), clica(main, 2));
    }

    @Test
    public void bateriaBaixaAvisaUnSolCopFinsQueTornaAPujar() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        bateria(20);
        assertEquals(20, MainActivity.level);
        List<Notification> avisos = shadowOf(nm).getAllNotifications();
        assertEquals(1, avisos.size());
        Notification avis = avisos.get(0);
        assertEquals("Nivell baix de bateria. Punts visibles", avis.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Habilitació punts recàrrega", avis.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The notification's PendingIntent must lead back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(avis.contentIntent).getSavedIntent().getComponent().getClassName());

        //no es repeteix mentre la bateria segueix baixa
        nm.cancelAll();
        // cancelAll empties the recorded notifications, so a count of zero proves the second
        // launch posted nothing new.
        bateria(20);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        //per sobre del llindar no avisa, i en tornar a baixar avisa de nou
        bateria(21);
        assertEquals(21, MainActivity.level);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        bateria(20);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    //Anuncia el nivell de bateria i obre la pantalla principal
    private static void bateria(int nivell) {
        // A sticky broadcast stays with the system, so a receiver registered later by MainActivity
        // still gets it; each call replaces the previous one. With scale 100, a level of 20 is
        // expected to read as 20.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, nivell).putExtra(BatteryManager.EXTRA_SCALE, 100));
        Robolectric.buildActivity(MainActivity.class).setup();
    }
}
