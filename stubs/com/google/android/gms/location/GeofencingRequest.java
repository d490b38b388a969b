// Stand-in for Google Play services' com.google.android.gms.location.GeofencingRequest (served only by Google's Maven).
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingRequest {
    public static final int INITIAL_TRIGGER_ENTER = 1;

    public final int initialTrigger;
    public final List<Geofence> geofences;

    GeofencingRequest(int initialTrigger, List<Geofence> geofences) {
        this.initialTrigger = initialTrigger;
        this.geofences = geofences;
    }

    public static class Builder {
        private int initialTrigger;
        private final List<Geofence> geofences = new ArrayList<>();

        public Builder setInitialTrigger(int initialTrigger) {
            this.initialTrigger = initialTrigger;
            return this;
        }

        public Builder addGeofences(List<Geofence> geofences) {
            this.geofences.addAll(geofences);
            return this;
        }

        /**
         * No empty check here; Play services throws IllegalArgumentException when no geofence was
         * added.
         */
        public GeofencingRequest build() {
            return new GeofencingRequest(initialTrigger, geofences);
        }
    }
}
