/*
 * Menu screen for recharging points that picks its layout in onCreate from the static
 * MainActivity.level, then opens the list or map screen from its view handlers.
 */
package com.example.myfirstapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class  MenuPunts extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A level equal to Map.LLINDAR_BATERIA still takes the first branch and shows
        // menu_punts_recarrega.
        if(MainActivity.level <= Map.LLINDAR_BATERIA ) {

            setContentView(R.layout.menu_punts_recarrega);

        }else{

            setContentView(R.layout.menu_punts_recarrega_tancats);

        }
    }

    /**
     * Intent per accedir a la llista de punts de recàrrega
     */
    public void llistatPunts(View view) {
        Intent intent = new Intent(this, PuntsLlistat.class);
        startActivity(intent);
    }

    /**
     * Intent per accedir al map
     */
    public void map(View view) {
        Intent intent = new Intent(this, Map.class);
        startActivity(intent);
    }
}
