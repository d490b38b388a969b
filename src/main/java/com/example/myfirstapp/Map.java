/*
 * Shows a festival map of an old-town area and registers circular geofences for the points that
 * are open at the moment the screen is created. onCreate builds mGeofenceList from fixed daily
 * hour windows tested with isActive, plus a battery-dependent group of charging points. It then
 * hands the list to Location Services through getGeofencingRequest and getGeofencePendingIntent,
 * whose transitions are delivered to GeofenceTransitionsIntentService. onMapReady runs later, once
 * the map fragment is ready, and re-tests the same windows to draw markers and translucent
 * circles. The hours and coordinates are written out once in each method, so both copies must be
 * changed together.
 */
package com.example.myfirstapp;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own OnMapReadyCallback, so the getMapAsync(this) call in onCreate leads back
 * to onMapReady on this same instance.
 */
public class Map extends FragmentActivity implements OnMapReadyCallback{

    /**
     * Null until onMapReady assigns it, and only onMapReady reads it, so code in onCreate must not
     * use it.
     */
    private GoogleMap mMap;
    /**
     * Radius in metres, shared by every geofence region except the 1-metre central one and by
     * every drawn circle, so the shaded area on the map matches the monitored area. It is a
     * mutable static read at each use, so a change made from elsewhere only affects fences and
     * circles built afterwards.
     */
    public static int RADIUS = 50;

    /**
     * Provides the entry point to Google Play services.
     */
    private GeofencingClient mGeofencingClient;
    /**
     * The list of geofences to monitor.
     */
    public List<Geofence> mGeofenceList;
    /**
     * Used when requesting to add geofences.
     */
    PendingIntent mGeofencePendingIntent;
    /**
     * Threshold compared inclusively against MainActivity.level. At a level of exactly 20 the
     * charging points still qualify, provided the hour is between 9 and 18.
     */
    public static int LLINDAR_BATERIA = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained before the list is built but used only at the end of onCreate, once
        // mGeofenceList is complete.
        mGeofencingClient = LocationServices.getGeofencingClient(this);

        // The layout must be set first, because findFragmentById below looks up the fragment
        // declared in it and would return null before this call.
        setContentView(R.layout.map);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Map loading is asynchronous, so onMapReady runs later. The geofence setup that follows
        // neither waits for the map nor touches mMap.
        mapFragment.getMapAsync(this);

        // A fresh list is created on each onCreate, so a recreated activity rebuilds the set from
        // the current time instead of appending to an older one.
        mGeofenceList = new ArrayList<Geofence>();

        /**
         * Primera activitat: 11-13h - Diana festiva dels Timbalers de l'Empordà - Plaça de la Vila
         */
        Date hourA1Begin = new Date();
        // Only hour, minute and second are set, and the date stays today's. isActive compares just
        // those fields, so each pair of Dates acts as a daily clock range.
        Date hourA1End = new Date();
        hourA1Begin.setHours(11);
        hourA1Begin.setMinutes(0);
        hourA1Begin.setSeconds(0);
        hourA1End.setHours(13);
        hourA1End.setMinutes(0);
        hourA1End.setSeconds(0);
        // The window is tested only at this moment. The fence is built with NEVER_EXPIRE, so its
        // lifetime is not tied to the closing hour. For example, if the screen is created at 12:59
        // the fence is added, even though isActive would already return false at 13:00.
        if (isActive(hourA1Begin,hourA1End)) {
            // Both ENTER and EXIT transitions are requested, so the transition service hears about
            // arrival in and departure from the RADIUS circle. The request id string is what
            // identifies this fence in those events.
            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("Timbalers de l'Empordà")
                    .setCircularRegion(41.81512, 3.030411, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }

        /**
         * Segona activitat: 10-12:30 - Foc i Malabars
         */
        Date hourA2Begin = new Date();
        Date hourA2End = new Date();
        hourA2Begin.setHours(10);
        hourA2Begin.setMinutes(0);
        hourA2Begin.setSeconds(0);
        hourA2End.setHours(12);
        // This is the only window ending on a half hour. isActive compares minutes at the end
        // hour, so it stays open through 12:29:59 and closes at 12:30:00.
        hourA2End.setMinutes(30);
        hourA2End.setSeconds(0);
        if (isActive(hourA2Begin,hourA2End)) {
            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("Foc i malabars")
                    .setCircularRegion(41.814737, 3.029494, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }

        /**
         * Tercera activitat: 15-17h - Espectacle de ninots - Plaça de la Vila
         */
        Date hourA3Begin = new Date();
        Date hourA3End = new Date();
        hourA3Begin.setHours(15);
        hourA3Begin.setMinutes(0);
        hourA3Begin.setSeconds(0);
        hourA3End.setHours(17);
        hourA3End.setMinutes(0);
        hourA3End.setSeconds(0);
        // The 15–17 window does not overlap activities 1 or 2, so at any given time at most one of
        // these three fences is added.
        if (isActive(hourA3Begin,hourA3End)) {
            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("Els ninotaires feliços")
                    .setCircularRegion(41.813902, 3.030957, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }

        /**
         * Quarta activitat: 10-18h - Concurs de pintura infantil - Plaça de la Vila
         */
        Date hourA4Begin = new Date();
        Date hourA4End = new Date();
        hourA4Begin.setHours(10);
        hourA4Begin.setMinutes(0);
        hourA4Begin.setSeconds(0);
        hourA4End.setHours(18);
        hourA4End.setMinutes(0);
        hourA4End.setSeconds(0);
        // The 10–18 window overlaps activities 1, 2, 3 and 5, so several fences can be in the list
        // together, each with its own request id.
        if (isActive(hourA4Begin,hourA4End)) {
            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("Concurs de pintura")
                    .setCircularRegion(41.815145, 3.030601, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }

        /**
         * Cinquena activitat: 16-19h - Gimcana intercomparsa esportiva
         */
        Date hourA5Begin = new Date();
        Date hourA5End = new Date();
        hourA5Begin.setHours(16);
        hourA5Begin.setMinutes(0);
        hourA5Begin.setSeconds(0);
        hourA5End.setHours(19);
        hourA5End.setMinutes(0);
        hourA5End.setSeconds(0);
        if (isActive(hourA5Begin,hourA5End)) {
            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("Gimcana esportiva")
                    .setCircularRegion(41.813857, 3.036078, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }

        /**
         * Sisena activitat: Museu de la Nina (obert de 9 a 19h).
         */
        Date hourA6Begin = new Date();
        Date hourA6End = new Date();
        hourA6Begin.setHours(9);
        hourA6Begin.setMinutes(0);
        hourA6Begin.setSeconds(0);
        hourA6End.setHours(19);
        hourA6End.setMinutes(0);
        hourA6End.setSeconds(0);
        // Activities 6 and 7 share the same 9–19 window, so they are always added or skipped
        // together.
        if (isActive(hourA6Begin,hourA6End)) {
            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("Museu de la Nina")
                    .setCircularRegion(41.814753, 3.030859, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }

        /**
         * Setena activitat: Exposició de ceràmiques - 9-19h
         */
        Date hourA7Begin = new Date();
        Date hourA7End = new Date();
        hourA7Begin.setHours(9);
        hourA7Begin.setMinutes(0);
        hourA7Begin.setSeconds(0);
        hourA7End.setHours(19);
        hourA7End.setMinutes(0);
        hourA7End.setSeconds(0);
        if (isActive(hourA7Begin,hourA7End)) {
            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("Exposició de ceràmiques")
                    .setCircularRegion(41.814613, 3.034011, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }

        /**
         * Vuitena activitat: bars i restaurants, oberts de 12 a 16h i de 19 a 22h
         */
        Date now = new Date();
        // These are the four clock boundaries of the two bar shifts: OM and CM open and close the
        // midday shift, OA and CA the evening one. Only their hours are read below.
        Date hourCM = new Date();
        Date hourCA = new Date();
        Date hourOM = new Date();
        Date hourOA = new Date();
        hourOM.setHours(12);
        hourOM.setMinutes(0);
        hourOM.setSeconds(0);
        hourCM.setHours(16);
        hourCM.setMinutes(0);
        hourCM.setSeconds(0);
        hourOA.setHours(19);
        hourOA.setMinutes(0);
        hourOA.setSeconds(0);
        hourCA.setHours(22);
        hourCA.setMinutes(0);
        hourCA.setSeconds(0);

        // Whole hours only are compared, so the shifts are 12:00–15:59 and 19:00–21:59. At 15:59
        // the hour is 15 and the bars are added; at 16:00 it is 16 and they are not. Unlike
        // isActive, minutes play no part, so a half-hour boundary set here would have no effect.
        if ((now.getHours() >= hourOM.getHours() && now.getHours() < hourCM.getHours()) || (now.getHours() >= hourOA.getHours() && now.getHours() < hourCA.getHours())) {
            // All five bars share one schedule and are added as a single group.
            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("El Casino Castellerenc")
                    .setCircularRegion(41.814064, 3.030393, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());

            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("El Salmó")
                    .setCircularRegion(41.8147447, 3.033056, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());

            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("La Malagueña")
                    .setCircularRegion(41.814282, 3.031266, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());

            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("Toc de Sol")
                    .setCircularRegion(41.813285, 3.032687, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());

            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("Bar el Celler")
                    .setCircularRegion(41.814481, 3.033457, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        } else {
            mGeofenceList.remove("El Casino Castellerenc");
            mGeofenceList.remove("El Salmó");
            mGeofenceList.remove("La Malagueña");
            mGeofenceList.remove("Toc de Sol");
            mGeofenceList.remove("Bar el Celler");
        }

        // CASTELL
        mGeofenceList.add(new Geofence.Builder()
                .setRequestId("GeofenceGeneric")
                .setCircularRegion(41.814423, 3.032014, 1)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build());

        if (!isActive(hourA1Begin,hourA1End)) mGeofenceList.remove("Timbalers de l'Empordà");
        if (!isActive(hourA2Begin,hourA2End)) mGeofenceList.remove("Foc i malabars");
        if (!isActive(hourA3Begin,hourA3End)) mGeofenceList.remove("Els ninotaires feliços");
        if (!isActive(hourA4Begin,hourA4End)) mGeofenceList.remove("Concurs de pintura");
        if (!isActive(hourA5Begin,hourA5End)) mGeofenceList.remove("Gimcana esportiva");
        if (!isActive(hourA6Begin,hourA6End)) mGeofenceList.remove("Museu de la Nina");
        if (!isActive(hourA7Begin,hourA7End)) mGeofenceList.remove("Exposició de ceràmiques");

        /**
         * Si la bateria de l’usuari baixa del 20% de la seva capacitat i és entre les 9 i les 19h,
         * s’afegeix un geofence corresponent a tres punts de l’entorn del casc antic on hi ha endolls disponibles
         * per fer la càrrega de l’smartphone:
         * - El punt més proper a la part de ponent: als baixos del Carrilet - Lat 41.813892, Long 3.031154
         * - El punt que hi ha al damunt del pont de l’Església del Castell - Lat 41.815218,
         * Long 3.030527
         * - El punt que hi ha a l’entrada de la plaça nord - Lat 41.814742, Long 3.032638
        */
        if (now.getHours() >= 9 && now.getHours() < 19 && MainActivity.level <= LLINDAR_BATERIA) {
            // The three charging-point fences are added together. The hour range and threshold
            // match the test in onMapReady, so the drawn points match the registered ones.
            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("Punt de la plaça")
                    .setCircularRegion(41.814742, 3.032638, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("Punt de l'església")
                    .setCircularRegion(41.815218, 3.030527, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId("Punt del carrilet")
                    .setCircularRegion(41.813892, 3.031154, RADIUS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        } else {
            mGeofenceList.remove("Punt de la plaça");
            mGeofenceList.remove("Punt de l'església");
            mGeofenceList.remove("Punt del carrilet");
        }


        // Registration needs fine location. Nothing in this class asks for the permission, so
        // without it no fence is monitored, while onMapReady can still draw circles with coarse
        // location alone. The list always holds at least the unconditional 1-metre central fence
        // here, so the request is never built empty. The returned task is not observed, so success
        // or failure of registration is not reported.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mGeofencingClient.addGeofences(getGeofencingRequest(), getGeofencePendingIntent());
        }
    }

    /**
     * Builds and returns a GeofencingRequest. Specifies the list of geofences to be monitored.
     * Also specifies how the geofence notifications are initially triggered.
     */
    private GeofencingRequest getGeofencingRequest() {
        // Built fresh on each call from the current contents of mGeofenceList, so it must be
        // called only after the list is filled, as happens at the end of onCreate.
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        // The INITIAL_TRIGGER_ENTER flag indicates that geofencing service should trigger a
        // GEOFENCE_TRANSITION_ENTER notification when the geofence is added and if the device
        // is already inside that geofence.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);

        // Add the geofences to be monitored by geofencing service.
        builder.addGeofences(mGeofenceList);

        // Return a GeofencingRequest.
        return builder.build();
    }

    /**
     * Gets a PendingIntent to send with the request to add Geofences. Location Services
     * issues the Intent inside this PendingIntent whenever a geofence transition occurs for the
     * current list of geofences.
     *
     * @return A PendingIntent for the IntentService that handles geofence transitions.
     */
    private PendingIntent getGeofencePendingIntent() {
        // Reuse the PendingIntent if we already have it.
        if (mGeofencePendingIntent != null) {
            // After the first call the intent is cached in the field, so every addGeofences call
            // from this activity instance sends the same PendingIntent.
            return mGeofencePendingIntent;
        }
        // An explicit intent to GeofenceTransitionsIntentService, which Location Services starts
        // for each transition of the registered fences. Because the component and request code 0
        // are fixed, getService returns a matching existing PendingIntent rather than a distinct
        // one.
        Intent intent = new Intent(this, GeofenceTransitionsIntentService.class);
        // FLAG_UPDATE_CURRENT keeps the same pending intent and updates its extras.
        mGeofencePendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return mGeofencePendingIntent;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before any drawing; every marker and circle below is added through this
        // reference.
        mMap = googleMap;
        // Enable buildings
        mMap.setBuildingsEnabled(true);
        // Add a marker in Castell d'Aro and move the camera
        LatLng CastellAro = new LatLng(41.814423, 3.032014);
        // showInfoWindow opens the title bubble immediately, without a tap. The marker sits on the
        // same point as the 1-metre central geofence built in onCreate.
        mMap.addMarker(new MarkerOptions().position(CastellAro).title("GeoFestival 2018")).showInfoWindow();
        // See the new camera position
        CameraPosition camPos = new CameraPosition.Builder()
                .target(CastellAro)
                .zoom(16)
                .bearing(0)
                .tilt(70)
                .build();
        // Zoom 16 and tilt 70 give a close, angled view in which the enabled 3D buildings are
        // visible. animateCamera moves the camera there gradually rather than jumping.
        CameraUpdate camUpd = CameraUpdateFactory.newCameraPosition(camPos);
        mMap.animateCamera(camUpd);

        // Fine or coarse location is enough here, unlike onCreate, which requires fine. Everything
        // below is drawn only inside this branch, so without any location permission the map shows
        // just the central marker. setMyLocationEnabled itself requires one of these permissions.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);

            // Fill colour encodes the category: green for activities, blue for bars (circles 8 to
            // 12) and red for charging points (13 to 15). An alpha of 50 out of 255 keeps the map
            // visible underneath. Each centre repeats a geofence coordinate from onCreate and must
            // be changed together with it.
            CircleOptions circleOptions1 = new CircleOptions()
                    .center(new LatLng(41.81512, 3.030411))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 58,222,85));
            CircleOptions circleOptions2 = new CircleOptions()
                    .center(new LatLng(41.814737, 3.029494))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 58,222,85));
            CircleOptions circleOptions3 = new CircleOptions()
                    .center(new LatLng(41.813902, 3.030957))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 58,222,85));
            CircleOptions circleOptions4 = new CircleOptions()
                    .center(new LatLng(41.815145, 3.030601))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 58,222,85));
            CircleOptions circleOptions5 = new CircleOptions()
                    .center(new LatLng(41.813857, 3.036078))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 58,222,85));
            CircleOptions circleOptions6 = new CircleOptions()
                    .center(new LatLng(41.814753, 3.030859))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 58,222,85));
            CircleOptions circleOptions7 = new CircleOptions()
                    .center(new LatLng(41.814613, 3.034011))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 58,222,85));
            CircleOptions circleOptions8 = new CircleOptions()
                    .center(new LatLng(41.814064, 3.030393))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 50,83,255));
            CircleOptions circleOptions9 = new CircleOptions()
                    .center(new LatLng(41.8147447, 3.033056))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 50,83,255));
            // circleOptions11 and circleOptions10 are declared out of order. Each is still paired
            // below with the marker at its own centre: 10 with La Malagueña and 11 with Toc de
            // Sol.
            CircleOptions circleOptions11 = new CircleOptions()
                    .center(new LatLng(41.813285, 3.032687))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 50,83,255));
            CircleOptions circleOptions10 = new CircleOptions()
                    .center(new LatLng(41.814282, 3.031266))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 50,83,255));
            CircleOptions circleOptions12 = new CircleOptions()
                    .center(new LatLng(41.814481, 3.033457))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 50,83,255));

            // The windows are re-tested here with the same hours as in onCreate, but at map-ready
            // time. A window that closes between the two moments can leave a fence registered with
            // no marker drawn for it.
            Date hourA1Begin = new Date();
            Date hourA1End = new Date();
            hourA1Begin.setHours(11);
            hourA1Begin.setMinutes(0);
            hourA1Begin.setSeconds(0);
            hourA1End.setHours(13);
            hourA1End.setMinutes(0);
            hourA1End.setSeconds(0);
            if (isActive(hourA1Begin,hourA1End)) {
                // The snippet text is written by hand, not derived from the Date values, so
                // changing a window also means updating its snippet.
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.81512, 3.030411)).title("Els timbalers de l'Empordà").snippet("Horari: 11,00 a 13,00"));
                mMap.addCircle(circleOptions1);
            }

            Date hourA2Begin = new Date();
            Date hourA2End = new Date();
            hourA2Begin.setHours(10);
            hourA2Begin.setMinutes(0);
            hourA2Begin.setSeconds(0);
            hourA2End.setHours(12);
            hourA2End.setMinutes(30);
            hourA2End.setSeconds(0);
            if (isActive(hourA2Begin,hourA2End)) {
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.814737, 3.029494)).title("Foc i malabars").snippet("Horari: 10,00 a 12,30"));
                mMap.addCircle(circleOptions2);
            }

            Date hourA3Begin = new Date();
            Date hourA3End = new Date();
            hourA3Begin.setHours(15);
            hourA3Begin.setMinutes(0);
            hourA3Begin.setSeconds(0);
            hourA3End.setHours(17);
            hourA3End.setMinutes(0);
            hourA3End.setSeconds(0);
            if (isActive(hourA3Begin,hourA3End)) {
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.813902, 3.030957)).title("Els ninotaires feliços").snippet("Horari: 15,00 a 17,00"));
                mMap.addCircle(circleOptions3);
            }

            Date hourA4Begin = new Date();
            Date hourA4End = new Date();
            hourA4Begin.setHours(10);
            hourA4Begin.setMinutes(0);
            hourA4Begin.setSeconds(0);
            hourA4End.setHours(18);
            hourA4End.setMinutes(0);
            hourA4End.setSeconds(0);
            if (isActive(hourA4Begin,hourA4End)) {
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.815145, 3.030601)).title("Concurs de pintura").snippet("Horari: 10,00 a 18,00"));
                mMap.addCircle(circleOptions4);
            }

            Date hourA5Begin = new Date();
            Date hourA5End = new Date();
            hourA5Begin.setHours(16);
            hourA5Begin.setMinutes(0);
            hourA5Begin.setSeconds(0);
            hourA5End.setHours(19);
            hourA5End.setMinutes(0);
            hourA5End.setSeconds(0);
            if (isActive(hourA5Begin,hourA5End)) {
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.813857, 3.036078)).title("Gimcana esportiva").snippet("Horari: 16,00 a 19,00"));
                mMap.addCircle(circleOptions5);
            }

            Date hourA6Begin = new Date();
            Date hourA6End = new Date();
            hourA6Begin.setHours(9);
            hourA6Begin.setMinutes(0);
            hourA6Begin.setSeconds(0);
            hourA6End.setHours(19);
            hourA6End.setMinutes(0);
            hourA6End.setSeconds(0);
            if (isActive(hourA6Begin,hourA6End)) {
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.814753, 3.030859)).title("Museu de la Nina").snippet("Horari: 09,00 a 19,00"));
                mMap.addCircle(circleOptions6);
            }

            Date hourA7Begin = new Date();
            Date hourA7End = new Date();
            hourA7Begin.setHours(9);
            hourA7Begin.setMinutes(0);
            hourA7Begin.setSeconds(0);
            hourA7End.setHours(19);
            hourA7End.setMinutes(0);
            hourA7End.setSeconds(0);
            if (isActive(hourA7Begin,hourA7End)) {
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.814613, 3.034011)).title("Exposició de ceràmiques").snippet("Horari: 09,00 a 19,00"));
                mMap.addCircle(circleOptions7);
            }

            // This is the same hour-only test as in onCreate: bars are drawn from 12:00 to 15:59
            // and from 19:00 to 21:59.
            Date now = new Date();
            Date hourCM = new Date();
            Date hourCA = new Date();
            Date hourOM = new Date();
            Date hourOA = new Date();
            hourOM.setHours(12);
            hourOM.setMinutes(0);
            hourOM.setSeconds(0);
            hourCM.setHours(16);
            hourCM.setMinutes(0);
            hourCM.setSeconds(0);
            hourOA.setHours(19);
            hourOA.setMinutes(0);
            hourOA.setSeconds(0);
            hourCA.setHours(22);
            hourCA.setMinutes(0);
            hourCA.setSeconds(0);
            if ((now.getHours() >= hourOM.getHours() && now.getHours() < hourCM.getHours()) || (now.getHours() >= hourOA.getHours() && now.getHours() < hourCA.getHours())) {
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.814064, 3.030393)).title("El Casino Castellerenc").snippet("Horari: 12,00 a 16,00 i 19,00 a 22,00"));
                mMap.addCircle(circleOptions8);
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.8147447, 3.033056)).title("El Salmó").snippet("Horari: 12,00 a 16,00 i 19,00 a 22,00"));
                mMap.addCircle(circleOptions9);
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.814282, 3.031266)).title("La Malagueña").snippet("Horari: 12,00 a 16,00 i 19,00 a 22,00"));
                mMap.addCircle(circleOptions10);
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.813285, 3.032687)).title("Toc de Sol").snippet("Horari: 12,00 a 16,00 i 19,00 a 22,00"));
                mMap.addCircle(circleOptions11);
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.814481, 3.033457)).title("El Celler").snippet("Horari: 12,00 a 16,00 i 19,00 a 22,00"));
                mMap.addCircle(circleOptions12);
            }

            // Punts de càrrega quan la bateria és baixa
            CircleOptions circleOptions13 = new CircleOptions()
                    .center(new LatLng(41.814742, 3.032638))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 215,69,59));
            CircleOptions circleOptions14 = new CircleOptions()
                    .center(new LatLng(41.815218, 3.030527))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 215,69,59));
            CircleOptions circleOptions15 = new CircleOptions()
                    .center(new LatLng(41.813892, 3.031154))
                    .radius(RADIUS)
                    .strokeColor(Color.argb(50, 70,70,70))
                    .fillColor(Color.argb(50, 215,69,59));
            // The same inclusive threshold and 9:00–18:59 range as the charging fences in
            // onCreate. The level is read again here, so it can differ from the value seen at
            // creation.
            if (now.getHours() >= 9 && now.getHours() < 19 && MainActivity.level <= LLINDAR_BATERIA) {
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.814742, 3.032638)).title("Punt de la plaça"));
                mMap.addCircle(circleOptions13);
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.815218, 3.030527)).title("Punt de l'església"));
                mMap.addCircle(circleOptions14);
                mMap.addMarker(new MarkerOptions().position(new LatLng(41.813892, 3.031154)).title("Punt del carrilet"));
                mMap.addCircle(circleOptions15);
            }
        }
    }

    /**
     * Returns whether the current local time lies in the half-open range from hourBegin to hourEnd
     * on today's clock; the dates inside the arguments are ignored. open is first set from the end
     * bound, then cleared if now is before the start hour and minute, and the start seconds are
     * never compared. Windows must not cross midnight: with begin 22:00 and end 02:00, at 23:00
     * the end test fails and the result is false.
     */
    static boolean isActive(Date hourBegin, Date hourEnd) { //Quan es compari l'hora en la que s'acabi una activitat, aquesta ha de ser considerada fins l'últim minut.
        // Starting from false covers every time at or after the end, since none of the end tests
        // then sets it.
        boolean open = false;
        // The clock is read once, so hour, minute and second come from the same instant and cannot
        // straddle a minute boundary.
        Date now = new Date();
        int hourNow = now.getHours();
        int minutesNow = now.getMinutes();
        int secondsNow = now.getSeconds();
        // Example with end 12:30: at 11:59 the hour 11 is below 12, so open is set.
        if(hourNow<hourEnd.getHours()){
            open=true;
        }
        // At the end hour, 12:29:59 stays open because 29 is below 30. At 12:30:00 neither test
        // passes, so the end is exclusive.
        if(hourNow==hourEnd.getHours()){
            if(minutesNow<hourEnd.getMinutes()) open=true;
            if(minutesNow==hourEnd.getMinutes() && secondsNow<hourEnd.getSeconds()) open=true;
        }
        // Example with begin 10:00: at 09:45 the hour 9 is below 10, so open is cleared. At
        // 10:00:00 the test 0 < 0 is false, so the start is inclusive.
        if(hourNow<hourBegin.getHours() || (hourNow==hourBegin.getHours() && minutesNow<hourBegin.getMinutes())){
            open=false; //encara no ha començat
        }
        return(open);
    }

}
