/*
 * Builds a list screen of fixed events, each set to today with a fixed start and end time, and
 * shows only those whose isActive check passes. onCreate creates twelve Date objects from the
 * current moment and overwrites their hour, minute and second. It then builds seven Activity
 * entries with coordinates and an integer value, adding each to llistaactivitats only when
 * isActive returns true for its own times. The inner AdaptadorActivitats wraps that same list, so
 * the list must be filled before the adapter is set on the ListView; each row shows the entry's
 * name, its description and one fixed image.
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

public class ActivitatLlistat extends AppCompatActivity {
    /**
     * Filled once in onCreate and read directly by the adapter, which indexes it by row position;
     * it is the same list object that the ArrayAdapter holds.
     */
    private  ArrayList<Activity> llistaactivitats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitat_llistat);
        llistaactivitats = new ArrayList<>();
        // Each Date starts at the current instant, so only the time of day is replaced below: the
        // day stays today, and the milliseconds of the creation moment remain because setSeconds
        // does not clear them.
        Date hourBegin1 = new Date();
        Date hourBegin2 = new Date();
        Date hourBegin3 = new Date();
        Date hourBegin4 = new Date();
        Date hourBegin5 = new Date();
        Date hourBegin6 = new Date();
        Date hourEnd1 = new Date();
        Date hourEnd2 = new Date();
        Date hourEnd3 = new Date();
        Date hourEnd4 = new Date();
        Date hourEnd5 = new Date();
        Date hourEnd6 = new Date();

        // The deprecated setters work in the device's local time zone. Example: hourBegin2 becomes
        // today at 10:00:00 and hourEnd2 becomes today at 12:30:00.
        hourBegin1.setHours(11);
        hourBegin1.setMinutes(0);
        hourBegin1.setSeconds(0);
        hourBegin2.setHours(10);
        hourBegin2.setMinutes(0);
        hourBegin2.setSeconds(0);
        hourBegin3.setHours(15);
        hourBegin3.setMinutes(0);
        hourBegin3.setSeconds(0);
        hourBegin4.setHours(10);
        hourBegin4.setMinutes(0);
        hourBegin4.setSeconds(0);
        hourBegin5.setHours(16);
        hourBegin5.setMinutes(0);
        hourBegin5.setSeconds(0);
        hourBegin6.setHours(9);
        hourBegin6.setMinutes(0);
        hourBegin6.setSeconds(0);

        hourEnd1.setHours(13);
        hourEnd1.setMinutes(0);
        hourEnd1.setSeconds(0);
        hourEnd2.setHours(12);
        hourEnd2.setMinutes(30);
        hourEnd2.setSeconds(0);
        hourEnd3.setHours(17);
        hourEnd3.setMinutes(0);
        hourEnd3.setSeconds(0);
        hourEnd4.setHours(18);
        hourEnd4.setMinutes(0);
        hourEnd4.setSeconds(0);
        hourEnd5.setHours(19);
        hourEnd5.setMinutes(0);
        hourEnd5.setSeconds(0);
        hourEnd6.setHours(19);
        hourEnd6.setMinutes(0);
        hourEnd6.setSeconds(0);

        //Constructor activitat
        //Requereix: nom, descripció, hora d'inici, hora de final, latitud, longitud i un valor enter
        Activity activitat1 = new Activity("Els timbalers de l'Empordà","Colla de batucada d'Esponellà. Percussió al carrer",hourBegin1,hourEnd1,41.81512,3.030411,200);
        // The entry is kept only if isActive accepts the same times it was built with; rejected
        // entries are dropped and never reach the list.
        if (activitat1.isActive(hourBegin1,hourEnd1)) {
            llistaactivitats.add(activitat1);
        }

        Activity activitat2 = new Activity("Foc i malabars", "Malabars i acrobàcies amb espectacles de foc", hourBegin2, hourEnd2, 41.814737, 3.029494,200);
        if (activitat2.isActive(hourBegin2,hourEnd2)) {
            llistaactivitats.add(activitat2);
        }

        Activity activitat3 = new Activity("Els ninotaires feliços", "Representació teatral pels més menuts", hourBegin3, hourEnd3, 41.813902, 3.030957,200);
        if (activitat3.isActive(hourBegin3,hourEnd3)) {
            llistaactivitats.add(activitat3);
        }

        Activity activitat4 = new Activity("Concurs de pintura", "Concurs de pintura a l'oli. Esposició final a les 19,00h al Castell", hourBegin4, hourEnd4, 41.815145, 3.030601,200);
        if (activitat4.isActive(hourBegin4,hourEnd4)) {
            llistaactivitats.add(activitat4);
        }

        Activity activitat5 = new Activity("Gimcana esportiva", "Activity esportiva amb música en viu. Cal portar roba esportiva", hourBegin5, hourEnd5, 41.813857, 3.036078,200);
        if (activitat5.isActive(hourBegin5,hourEnd5)) {
            llistaactivitats.add(activitat5);
        }

        //Constructor de museu. Es crea com una activitat
        Activity museu1 = new Activity("Museu de la Nina","Museu històric dedicat a nines de joguina antigues.\nHorari: 09,00h a 19,00h",hourBegin6,hourEnd6,41.814753,3.030859,250);
        // The museum and the gallery receive the same hourBegin6 and hourEnd6 instances, 09:00 to
        // 19:00, rather than separate Date objects.
        if (museu1.isActive(hourBegin6,hourEnd6)) {
            llistaactivitats.add(museu1);
        }
        //Constructor de galeria d'art. Es crea com una activitat
        Activity galeriaart1 = new Activity("Exposició de ceràmiques","Exposició de ceràmiques de l'artista local Marc Ferrer Soler.\nHorari: 09,00h a 19,00h",hourBegin6,hourEnd6,41.814613,3.034011,250);
        if (galeriaart1.isActive(hourBegin6,hourEnd6)) {
            llistaactivitats.add(galeriaart1);
        }

        // Created after every add, because the adapter reads llistaactivitats directly; items
        // added later would need the adapter to be notified before the ListView showed them.
        AdaptadorActivitats adaptador = new AdaptadorActivitats(this);
        ListView lv1 = findViewById(R.id.list1);
        lv1.setAdapter(adaptador);
        // If no entry passed its isActive check, the list is empty and the R.id.empty view is
        // shown in place of the rows.
        lv1.setEmptyView(findViewById(R.id.empty));
    }
    //Adaptador per utilitzat en la visualització de la llista  d'activitats
    //La llista de activitats conté una imatge, el nom i una descripció
    class AdaptadorActivitats extends ArrayAdapter<Activity> {
        AppCompatActivity appCompatActivity;

        /**
         * Passes the outer list to ArrayAdapter, so the row count follows its size; the context is
         * kept for its layout inflater.
         */
        AdaptadorActivitats (AppCompatActivity context) {
            super(context, R.layout.activitat, llistaactivitats);
            appCompatActivity = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated from R.layout.activitat on every call, without a parent view
            // and without using convertView.
            View item = appCompatActivity.getLayoutInflater().inflate(R.layout.activitat, null);

            TextView textView1 = item.findViewById(R.id.name);
            // The position indexes llistaactivitats directly, the same list the adapter counts, so
            // positions match the rows the adapter reports.
            textView1.setText(llistaactivitats.get(position).getName());

            TextView textView2 = item.findViewById(R.id.description);
            textView2.setText(llistaactivitats.get(position).getDescription());

            ImageView imageView = item.findViewById(R.id.imageView);
            // Every row gets the same drawable; nothing in the entry selects the image.
            imageView.setImageResource(R.drawable.activity);

            return(item);
        }
    }

}
