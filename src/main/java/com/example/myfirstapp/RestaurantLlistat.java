/*
 * Lists the restaurants that are open right now. onCreate builds five Restaurant objects that
 * share one set of four opening and closing Date values. It adds each one only when the isOpen
 * check passes, then binds the resulting list to a ListView through the inner adapter. Since
 * isOpen depends only on the current hour, the list holds either all five or none; when it holds
 * none, the ListView shows the R.id.empty view instead.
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
import java.util.Date;

public class RestaurantLlistat extends AppCompatActivity {

    private ArrayList<Restaurant> llistarestaurants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.restaurant_llistat);

        //Estructura de dades restaurants
        llistarestaurants = new ArrayList<Restaurant>();

        //definició resta de camps als quals donarem valor
        Date hourOM = new Date();
        // Each Date starts as the current moment, so only its time of day is changed below; the
        // date part stays today.
        Date hourCM = new Date();
        Date hourOA = new Date();
        Date hourCA = new Date();

        //Donar valors als camps de data horària
        hourOM.setHours(12);
        hourOM.setMinutes(0);
        hourOM.setSeconds(0);
        hourCM.setHours(16);
        hourCM.setMinutes(0);
        hourCM.setSeconds(0);
        hourOA.setHours(19);
        hourOA.setMinutes(0);
        hourOA.setSeconds(0);
        hourCA.setHours(22);
        hourCA.setMinutes(0);
        hourCA.setSeconds(0);


        // Every restaurant receives the same four Date objects, so mutating one of them would
        // change the hours of all five.
        Restaurant restaurant1 = new Restaurant("01", 41.814064, 3.030393, 50, "Restaurant El Casino Castellerenc", hourOM, hourCM, hourOA, hourCA );
        if(restaurant1.isOpen()) llistarestaurants.add(restaurant1);
        Restaurant restaurant2 = new Restaurant("02", 41.814744, 3.033055, 50, "Restaurant El Salmó", hourOM, hourCM, hourOA, hourCA );
        if(restaurant1.isOpen()) llistarestaurants.add(restaurant2);
        Restaurant restaurant3 = new Restaurant("03", 41.814282, 3.031266, 50, "Restaurant La Malagueña", hourOM, hourCM, hourOA, hourCA );
        if(restaurant1.isOpen()) llistarestaurants.add(restaurant3);
        Restaurant restaurant4 = new Restaurant("04", 41.813285, 3.032687, 50, "Restaurant Toc de Sol", hourOM, hourCM, hourOA, hourCA );
        if(restaurant1.isOpen()) llistarestaurants.add(restaurant4);
        Restaurant restaurant5 = new Restaurant("05", 41.814481, 3.033457, 50, "Bar El Celler", hourOM, hourCM, hourOA, hourCA );
        if(restaurant1.isOpen()) llistarestaurants.add(restaurant5);

        AdaptadorRestaurants adaptador = new AdaptadorRestaurants(this);
        ListView lv1= findViewById(R.id.list2);
        lv1.setAdapter(adaptador);
        // setEmptyView makes the ListView hide itself and show the empty view while the adapter
        // has no items, e.g. at 17:00.
        lv1.setEmptyView(findViewById(R.id.empty));

    }

    /**
     * Classe que implementa la interfície del adaptador personalitzat pel llistat de restaurants
     */
    class AdaptadorRestaurants extends ArrayAdapter<Restaurant> {
        AppCompatActivity appCompatActivity;

        /**
         * Hands the outer list to ArrayAdapter as its data, so onCreate must assign
         * llistarestaurants before building the adapter.
         */
        AdaptadorRestaurants(AppCompatActivity context) {
            super(context, R.layout.restaurant, llistarestaurants);
            appCompatActivity = context;
        }

        /**
         * Inflates a fresh restaurant row on each call and sets only the name and a shared
         * drawable; position indexes the filtered list, not the five restaurants created above.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //Codi que omple la vista del restaurant amb la seva informació
            View item = appCompatActivity.getLayoutInflater().inflate(R.layout.restaurant,null);

            TextView textView1 = item.findViewById(R.id.nameRestaurant);
            textView1.setText(llistarestaurants.get(position).getName());

            ImageView imageView=item.findViewById(R.id.imageView);
            imageView.setImageResource(R.drawable.activity);

            return(item);
        }
    }

}
