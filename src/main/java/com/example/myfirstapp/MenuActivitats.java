/*
 * Shows the activities menu layout and, through its two handlers, opens either the activity list
 * screen or the map screen; both ignore the View they receive, so any view may call them.
 */
package com.example.myfirstapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MenuActivitats extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.menu_activitats);
    }

    /**
     * Intent per accedir a la llista d'activitats
     */
    public void llistatActivitats(View view) {
        Intent intent = new Intent(this, ActivitatLlistat.class);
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
