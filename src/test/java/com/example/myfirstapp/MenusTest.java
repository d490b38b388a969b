/*
 * Checks the three submenus by touching their buttons with clica. Activities always offer the list
 * and the map, restaurants depend on the hour and recharging points on the battery level. A closed
 * menu must show a single TextView with its message in place of the buttons.
 */
package com.example.myfirstapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenusTest extends ProvaGeoFestival {

    @Test
    public void elMenuDActivitatsObreElLlistatIElMapa() {
        MenuActivitats menu = Robolectric.buildActivity(MenuActivitats.class).setup().get();
        assertEquals(ActivitatLlistat.class.getName(), clica(menu, 0));
        assertEquals(Map.class.getName(), clica(menu, 1));
    }

    @Test
    public void elMenuDeRestaurantsSegueixLHorari() throws Exception {
        hora(12, 0);
        MenuRestaurants obert = Robolectric.buildActivity(MenuRestaurants.class).setup().get();
        assertEquals(RestaurantLlistat.class.getName(), clica(obert, 0));
        assertEquals(Map.class.getName(), clica(obert, 1));

        // 16:00 falls in the same closed hours as the empty restaurant list at 16:20.
        hora(16, 0);
        assertEquals(obert.getString(R.string.restaurants_tancats), text(Robolectric.buildActivity(MenuRestaurants.class).setup().get()));
    }

    @Test
    public void elMenuDePuntsNomesAmbBateriaBaixa() {
        // The level is set directly, without a battery broadcast; 20 opens the menu and 21 closes
        // it.
        MainActivity.level = 20;
        MenuPunts obert = Robolectric.buildActivity(MenuPunts.class).setup().get();
        assertEquals(PuntsLlistat.class.getName(), clica(obert, 0));
        assertEquals(Map.class.getName(), clica(obert, 1));

        MainActivity.level = 21;
        assertEquals(obert.getString(R.string.punts_tancats), text(Robolectric.buildActivity(MenuPunts.class).setup().get()));
    }

    //Text de la pantalla de menú tancat
    private static String text(Activity activity) {
        // The first child of the content view must be a TextView; on an open menu it is the button
        // layout, and the cast fails.
        TextView pantalla = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return pantalla.getText().toString();
    }
}
