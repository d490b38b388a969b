// Stand-in for Google Play services' com.google.android.gms.maps.model.Marker (served only by Google's Maven).
package com.google.android.gms.maps.model;

public class Marker {
    public final MarkerOptions options;
    public boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
