/*
 * Runs on the IntentService worker thread for each geofence event delivered by intent, and turns
 * entry, dwell and exit transitions into a notification naming the geofence. onHandleIntent parses
 * the event and skips it when it carries an error. Otherwise it passes the request id of the first
 * triggering geofence to showNotification. showNotification builds a high-priority notification
 * that opens MainActivity when tapped.
 */
package com.example.myfirstapp;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

//Servei que gestiona les transicions entrada- sortida dels geofences
//Actualment només fa un push-notification
public class GeofenceTransitionsIntentService extends IntentService {
    private static final String TAG = "GeofenceTransitions";

    public GeofenceTransitionsIntentService() {
        // The string names the worker thread of the IntentService.
        super("GeofenceTransitionsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        String requestId;

        // Events that report an error are ignored, and no notification is shown for them.
        if (!geofencingEvent.hasError()) {

            int geofenceTransition = geofencingEvent.getGeofenceTransition();

            switch (geofenceTransition) {
                case Geofence.GEOFENCE_TRANSITION_ENTER:
                // Entry and dwell share one message; only the first triggering geofence is named,
                // even if several fired in the same event.
                case Geofence.GEOFENCE_TRANSITION_DWELL:
                    requestId = geofencingEvent.getTriggeringGeofences().get(0).getRequestId();
                    showNotification("Pròxim a: "+requestId, "Entrada a punt d'interès");
                    break;
                case Geofence.GEOFENCE_TRANSITION_EXIT:
                    requestId = geofencingEvent.getTriggeringGeofences().get(0).getRequestId();
                    showNotification("Marxant de: "+requestId, "Sortida de punt d'interès");
                    break;
                // Any other transition value produces no notification.
                default:
                    break;
            }
        }
    }
    //Mostra una notificació quan es compleix una transició (entrada-sortida)
    public void showNotification(String text, String bigText) {
        NotificationManager mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);
        // intent obert en tocar la notificació
        Intent intent1 = new Intent(this, MainActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, replacing its extras
        // on each call.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification  = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Atenció")
                .setContentText(text)
                .setContentIntent(pIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bigText))
                .setPriority(Notification.PRIORITY_HIGH)    //pop-up
                .setVibrate(new long[] { 100, 250, 100, 500})//vibration
                .setFullScreenIntent(pIntent,true)          //cover_all screen
                .setAutoCancel(false)                       //not auto-cancel
                .build();

        // The fixed id 0, also used by MainActivity for its battery notice, makes each new
        // notification replace the previous one instead of stacking.
        mNotificationManager.notify(0, notification);
    }

}
