// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdateFactory (served only by Google's Maven).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        // Works without map initialization, unlike Play services, where an uninitialized factory
        // throws.
        return new CameraUpdate(cameraPosition);
    }
}
