/*
 * Builds each list screen after fixing the phone clock with hora and reads each row's texts back
 * through the ListView's adapter. Expected rows and their order are given as literal lists. The
 * activity and restaurant lists change with the time of day, while the recharging points are
 * checked without setting a time. The base class resets the battery to 100 before every test.
 */
package com.example.myfirstapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LlistatsTest extends ProvaGeoFestival {

    @Test
    public void lesActivitatsNoAcabadesAmbNomIDescripcio() throws Exception {
        // At 18:20 exactly three activities are expected, in this order, and the first row's
        // description is checked as well.
        hora(18, 20);
        ActivitatLlistat llistat = Robolectric.buildActivity(ActivitatLlistat.class).setup().get();
        assertEquals(Arrays.asList("Gimcana esportiva", "Museu de la Nina", "Exposició de ceràmiques"), textos(llistat.findViewById(R.id.list1), R.id.name));
        assertEquals("Activity esportiva amb música en viu. Cal portar roba esportiva", textos(llistat.findViewById(R.id.list1), R.id.description).get(0));
    }

    @Test
    public void unaActivitatDuraDeLIniciFinsALUltimMinutDelFinal() throws Exception {
        // These three probes bracket one activity: absent at 9:59, present at 12:29 and gone at
        // 12:30, so the end minute itself already counts as over. A new activity is built after
        // each hora call so the list reflects the new clock.
        hora(9, 59);
        assertEquals(false, textos(Robolectric.buildActivity(ActivitatLlistat.class).setup().get().findViewById(R.id.list1), R.id.name).contains("Foc i malabars"));
        hora(12, 29);
        assertEquals(true, textos(Robolectric.buildActivity(ActivitatLlistat.class).setup().get().findViewById(R.id.list1), R.id.name).contains("Foc i malabars"));
        hora(12, 30);
        assertEquals(false, textos(Robolectric.buildActivity(ActivitatLlistat.class).setup().get().findViewById(R.id.list1), R.id.name).contains("Foc i malabars"));
    }

    @Test
    public void senseActivitatsEsMostraElTextBuit() throws Exception {
        // At 23:00 nothing is running: the adapter must be empty and the R.id.empty view must be
        // visible with the cap_activitat text.
        hora(23, 0);
        ActivitatLlistat llistat = Robolectric.buildActivity(ActivitatLlistat.class).setup().get();
        assertEquals(0, textos(llistat.findViewById(R.id.list1), R.id.name).size());
        assertEquals(View.VISIBLE, llistat.findViewById(R.id.empty).getVisibility());
        assertEquals(llistat.getString(R.string.cap_activitat), ((TextView) llistat.findViewById(R.id.empty)).getText().toString());
    }

    @Test
    public void elsRestaurantsNomesQuanSonOberts() throws Exception {
        // The restaurant list uses list2 and the nameRestaurant row view; five restaurants are
        // expected at 13:20 and none at 16:20.
        hora(13, 20);
        RestaurantLlistat obert = Robolectric.buildActivity(RestaurantLlistat.class).setup().get();
        assertEquals(Arrays.asList("Restaurant El Casino Castellerenc", "Restaurant El Salmó", "Restaurant La Malagueña", "Restaurant Toc de Sol", "Bar El Celler"),
                textos(obert.findViewById(R.id.list2), R.id.nameRestaurant));

        hora(16, 20);
        RestaurantLlistat tancat = Robolectric.buildActivity(RestaurantLlistat.class).setup().get();
        assertEquals(0, textos(tancat.findViewById(R.id.list2), R.id.nameRestaurant).size());
        assertEquals(View.VISIBLE, tancat.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void elsTresPuntsDeRecarrega() {
        // There is no hora call, so this runs at the real time of day and expects all three points
        // whatever the clock reads.
        PuntsLlistat llistat = Robolectric.buildActivity(PuntsLlistat.class).setup().get();
        assertEquals(Arrays.asList("Punt de la plaça", "Punt de l'església", "Punt del carrilet"), textos(llistat.findViewById(R.id.list4), R.id.name));
        assertEquals("Punt de recàrrega de smartphones. Conectors: USB i microUSB", textos(llistat.findViewById(R.id.list4), R.id.description).get(1));
    }

    //Textos que l'adaptador de la llista posa a la vista indicada de cada element
    private static List<String> textos(View llista, int vista) {
        // Rows come from the adapter with a null convertView, so each one is inflated fresh and
        // rows off screen are included; a row layout without the given id makes findViewById
        // return null and the cast call fail. An adapter with no rows gives an empty list.
        ListView lv = (ListView) llista;
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            textos.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(vista)).getText().toString());
        }
        return textos;
    }
}
