/*
 * Shows a fixed set of three recharging points in a ListView. onCreate builds the list and then
 * hands it to the inner adapter. On every getView call the adapter reads that same activity field
 * to fill each row with the point's name and description. Because the adapter is built over that
 * field, the list must exist before the adapter is created.
 */
package com.example.myfirstapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class PuntsLlistat extends AppCompatActivity {

    /**
     * Backing data for the adapter; rows appear in insertion order, so index 0 is the first point
     * added.
     */
    private ArrayList<RechargingPoint> llistapuntsrecarrega;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.punt_recarrega_llistat);

        //Estructura de dades punts de recàrrega
        llistapuntsrecarrega = new ArrayList<RechargingPoint>();

        RechargingPoint puntRecarrega1 = new RechargingPoint("06", 41.814742, 3.26380000, 50, "Punt de la plaça", "Punt de recàrrega de smartphones. Conectors: USB, microUSB i Lighting");
        llistapuntsrecarrega.add(puntRecarrega1);
        RechargingPoint puntRecarrega2 = new RechargingPoint("07", 41.815218, 3.030527, 50, "Punt de l'església", "Punt de recàrrega de smartphones. Conectors: USB i microUSB");
        llistapuntsrecarrega.add(puntRecarrega2);
        RechargingPoint puntRecarrega3 = new RechargingPoint("08", 41.813892, 3.031154, 50, "Punt del carrilet", "Punt de recàrrega de smartphones. Conectors USB, microUSB i Lighting");
        llistapuntsrecarrega.add(puntRecarrega3);

        AdaptadorPuntsRecarrega adaptador = new AdaptadorPuntsRecarrega(this);
        ListView lv1= findViewById(R.id.list4);
        lv1.setAdapter(adaptador);

    }

    /**
     * Classe que implementa la interfície del adaptador personalitzat pel llistat de punts de recàrrega
     */
    class AdaptadorPuntsRecarrega extends ArrayAdapter<RechargingPoint> {
        AppCompatActivity appCompatActivity;

        /**
         * Keeps the activity so getView can use its layout inflater.
         */
        AdaptadorPuntsRecarrega(AppCompatActivity context) {
            super(context, R.layout.punt_recarrega, llistapuntsrecarrega);
            appCompatActivity = context;
        }

        /**
         * Inflates a new punt_recarrega row with no parent on every call and fills it from the
         * entry at position, e.g. position 1 gives the church point; every row gets the same
         * drawable.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //Codi que omple la vista del punt de recàrrega amb la seva informació
            View item = appCompatActivity.getLayoutInflater().inflate(R.layout.punt_recarrega,null);

            TextView textView1 = item.findViewById(R.id.name);
            textView1.setText(llistapuntsrecarrega.get(position).getName());

            TextView textView2 = item.findViewById(R.id.description);
            textView2.setText(llistapuntsrecarrega.get(position).getDescription());

            ImageView imageView=item.findViewById(R.id.imageView);
            imageView.setImageResource(R.drawable.activity);

            return(item);
    }

}

}
