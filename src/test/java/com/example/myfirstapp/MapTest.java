/*
 * Tests the map screen with the GoogleMap class in stubs, which only records markers, circles and
 * the camera, and reads Map's geofence list and PendingIntent fields directly. There are three
 * scenarios: fine location at 13:20 with a low battery, coarse location or none at 20:20, and
 * geofence transitions sent through the PendingIntent to GeofenceTransitionsIntentService. In that
 * last case the service is run by hand and the notification it posts is read back.
 */
package com.example.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapTest extends ProvaGeoFestival {
    /**
     * JUnit makes a new test instance per test and Robolectric a new application, so permissions
     * granted in one test do not carry over.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void elMapaMostraIVigilaElQueEsObert() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        hora(13, 20);
        // Level 20 is the low-battery case in which the recharging points are expected on the map.
        MainActivity.level = 20;
        Map map = Robolectric.buildActivity(Map.class).setup().get();
        GoogleMap mapa = mapa(map);

        assertEquals(41.814423, mapa.cameraPosition.target.latitude, 0);
        assertEquals(3.032014, mapa.cameraPosition.target.longitude, 0);
        // The Marker in stubs sets this flag in showInfoWindow, so the first marker must have had
        // it called.
        assertTrue(mapa.markers.get(0).infoWindowShown);
        // There are 12 markers: the festival, three current activities, five restaurants and three
        // points. There are 11 circles, one fewer than the markers.
        assertEquals(Arrays.asList("GeoFestival 2018", "Concurs de pintura", "Museu de la Nina", "Exposició de ceràmiques",
                "El Casino Castellerenc", "El Salmó", "La Malagueña", "Toc de Sol", "El Celler", "Punt de la plaça", "Punt de l'església", "Punt del carrilet"), titols(mapa));
        assertEquals(11, mapa.circles.size());

        // Request ids follow the markers except for the festival, with "Bar el Celler" for the
        // last restaurant and an extra "GeofenceGeneric" between the restaurants and the points.
        assertEquals(Arrays.asList("Concurs de pintura", "Museu de la Nina", "Exposició de ceràmiques", "El Casino Castellerenc",
                "El Salmó", "La Malagueña", "Toc de Sol", "Bar el Celler",
                "GeofenceGeneric", "Punt de la plaça", "Punt de l'església", "Punt del carrilet"), ids(map));
        assertEquals(GeofenceTransitionsIntentService.class.getName(),
                shadowOf(map.mGeofencePendingIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void senseUbicacioFinaNoEsVigilaISenseCapNoEsMostra() throws Exception {
        //al vespre, amb bateria baixa però fora de l'horari dels punts de recàrrega
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // At 20:20 with only coarse location, restaurant markers and geofences are expected but no
        // PendingIntent, so no geofences are registered for monitoring.
        hora(20, 20);
        MainActivity.level = 20;
        Map map = Robolectric.buildActivity(Map.class).setup().get();
        assertEquals(Arrays.asList("GeoFestival 2018", "El Casino Castellerenc", "El Salmó", "La Malagueña", "Toc de Sol", "El Celler"), titols(mapa(map)));
        assertEquals(Arrays.asList("El Casino Castellerenc", "El Salmó", "La Malagueña", "Toc de Sol", "Bar el Celler", "GeofenceGeneric"), ids(map));
        assertNull(map.mGeofencePendingIntent);

        // With no location permission at all, only the festival marker remains and no circles are
        // drawn.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        GoogleMap senseUbicacio = mapa(Robolectric.buildActivity(Map.class).setup().get());
        assertEquals(Arrays.asList("GeoFestival 2018"), titols(senseUbicacio));
        assertEquals(0, senseUbicacio.circles.size());
    }

    @Test
    public void elsGeofencesAvisenEnEntrarIEnSortir() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        hora(10, 20);
        Map map = Robolectric.buildActivity(Map.class).setup().get();

        // ENTER and DWELL both give the "Pròxim a:" text, and EXIT gives "Marxant de:".
        assertEquals("Pròxim a: Museu de la Nina", avis(map, Geofence.GEOFENCE_TRANSITION_ENTER));
        assertEquals("Pròxim a: Museu de la Nina", avis(map, Geofence.GEOFENCE_TRANSITION_DWELL));
        assertEquals("Marxant de: Museu de la Nina", avis(map, Geofence.GEOFENCE_TRANSITION_EXIT));
        Notification notificacio = shadowOf(notificacions()).getAllNotifications().get(0);
        assertEquals("Sortida de punt d'interès", notificacio.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(notificacio.contentIntent).getSavedIntent().getComponent().getClassName());

        //un intent sense esdeveniment no avisa
        notificacions().cancelAll();
        GeofenceTransitionsIntentService servei = Robolectric.buildService(GeofenceTransitionsIntentService.class).create().get();
        servei.onHandleIntent(new Intent(app, GeofenceTransitionsIntentService.class));
        assertEquals(0, shadowOf(notificacions()).getAllNotifications().size());
    }

    //El servei de localització envia la transició pel PendingIntent del mapa; retorna el text de l'avís
    private String avis(Map map, int transicio) throws Exception {
        // send fills the given extras into the PendingIntent's intent, and Robolectric records the
        // resulting service start instead of running it. getNextStartedService takes it from that
        // record, and onHandleIntent is called directly so the notification exists before it is
        // read.
        map.mGeofencePendingIntent.send(app, 0, new Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, transicio)
                .putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new ArrayList<>(Arrays.asList("Museu de la Nina"))));
        Intent rebut = shadowOf(app).getNextStartedService();
        Robolectric.buildService(GeofenceTransitionsIntentService.class, rebut).create().get().onHandleIntent(rebut);
        return shadowOf(notificacions()).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private NotificationManager notificacions() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    //El GoogleMap que el fragment del mapa ha lliurat a onMapReady
    private static GoogleMap mapa(Map map) {
        // A one-element array lets the lambda store the result; this only works because
        // getMapAsync in stubs calls back at once.
        GoogleMap[] mapa = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> mapa[0] = m);
        return mapa[0];
    }

    private static List<String> titols(GoogleMap mapa) {
        List<String> titols = new ArrayList<>();
        // Titles come out in the order addMarker was called.
        for (Marker marker : mapa.markers) titols.add(marker.options.title);
        return titols;
    }

    private static List<String> ids(Map map) {
        List<String> ids = new ArrayList<>();
        // Ids come out in the order of Map's geofence list.
        for (Geofence geofence : map.mGeofenceList) ids.add(geofence.getRequestId());
        return ids;
    }
}
