// Stand-in for Google Play services' com.google.android.gms.location.Geofence (served only by Google's Maven):
// a circular region around a point of interest, as the location service would watch it.
package com.google.android.gms.location;

public class Geofence {
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;
    public static final int GEOFENCE_TRANSITION_DWELL = 4;
    public static final long NEVER_EXPIRE = -1;

    public String requestId;
    public double latitude;
    public double longitude;
    public float radius;
    public long expirationDuration;
    public int transitionTypes;

    public String getRequestId() {
        return requestId;
    }

    public static class Builder {
        private final Geofence geofence = new Geofence();

        public Builder setRequestId(String requestId) {
            geofence.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            geofence.latitude = latitude;
            geofence.longitude = longitude;
            geofence.radius = radius;
            return this;
        }

        public Builder setExpirationDuration(long expirationDuration) {
            geofence.expirationDuration = expirationDuration;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            geofence.transitionTypes = transitionTypes;
            return this;
        }

        /**
         * Checks nothing and returns one shared object; Play services' build throws
         * IllegalArgumentException when the request id, region or other required value is unset.
         */
        public Geofence build() {
            return geofence;
        }
    }
}
