package com.example.myfirstapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.Date;

public class MenuRestaurants extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Comprovar horari actual per seleccionar el renderitzat de l'activity corresponent
        Date dateActual = new Date();
        // Hour of day 0-23 in the device's default time zone. The ranges are half-open, so 16:00
        // and 22:00 already count as closed. Restaurant.isOpen tests the same windows.
        int horaActual = dateActual.getHours();

        //Mostrar layout obert
        if( ( (horaActual >= 12) && (horaActual < 16) ) || ( (horaActual >= 19) && (horaActual < 22) )) {

            // Both branches call super.onCreate before setContentView. A branch that skipped it
            // would make Android throw SuperNotCalledException.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.menu_restaurants);

        }//Cas contrari mostrar layout tancat
        else{

            super.onCreate(savedInstanceState);
            setContentView(R.layout.menu_restaurants_tancats);

        }

    }

    /**
     * Intent per accedir al map
     */
    public void map(View view) {
        Intent intent = new Intent(this, Map.class);
        startActivity(intent);
    }

    /**
     * Intent per accedir a llistat de restaurants
     */
    public void llistatRestaurants(View view) {
        Intent intent = new Intent(this, RestaurantLlistat.class);
        startActivity(intent);
    }

}
