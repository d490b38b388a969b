// Stand-in for Google Play services' com.google.android.gms.location.LocationServices (served only by Google's Maven).
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    public static GeofencingClient getGeofencingClient(Activity activity) {
        // The activity is ignored here; the library binds the client to it.
        return new GeofencingClient();
    }
}
