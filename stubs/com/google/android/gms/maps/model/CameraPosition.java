// Stand-in for Google Play services' com.google.android.gms.maps.model.CameraPosition (served only by Google's Maven).
package com.google.android.gms.maps.model;

public class CameraPosition {
    public LatLng target;
    public float zoom;
    public float bearing;
    public float tilt;

    public static class Builder {
        private final CameraPosition position = new CameraPosition();

        public Builder target(LatLng target) {
            position.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            position.zoom = zoom;
            return this;
        }

        public Builder bearing(float bearing) {
            position.bearing = bearing;
            return this;
        }

        /**
         * Takes any tilt; Play services rejects tilts outside 0 to 90 degrees with
         * IllegalArgumentException.
         */
        public Builder tilt(float tilt) {
            position.tilt = tilt;
            return this;
        }

        public CameraPosition build() {
            return position;
        }
    }
}
