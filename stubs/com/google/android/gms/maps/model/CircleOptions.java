// Stand-in for Google Play services' com.google.android.gms.maps.model.CircleOptions (served only by Google's Maven).
package com.google.android.gms.maps.model;

public class CircleOptions {
    public LatLng center;
    public double radius;
    /**
     * Starts at 0, transparent; Play services' default stroke is opaque black.
     */
    public int strokeColor;
    public int fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }
}
