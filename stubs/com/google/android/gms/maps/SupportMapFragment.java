// Stand-in for Google Play services' com.google.android.gms.maps.SupportMapFragment (served only by Google's Maven):
// a framework fragment whose view is a blank area, since no map renderer is to be had; it hands its one GoogleMap
// to the callback.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back at once, unlike Play services, which calls back later on the main thread.
        callback.onMapReady(map);
    }
}
