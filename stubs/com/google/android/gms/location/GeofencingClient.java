// Stand-in for Google Play services' com.google.android.gms.location.GeofencingClient (served only by Google's Maven):
// no location service runs here, so it keeps the request and the PendingIntent that the service would fire later.
package com.google.android.gms.location;

import android.app.PendingIntent;

public class GeofencingClient {
    public GeofencingRequest request;
    public PendingIntent pendingIntent;

    public void addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        this.request = request;
        this.pendingIntent = pendingIntent;
    }
}
