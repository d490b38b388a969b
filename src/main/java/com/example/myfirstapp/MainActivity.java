package com.example.myfirstapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {
    //clau per passar missatges entre activity amb l'intent
    public static final String EXTRA_MESSAGE = "com.example.myfirstapp.MESSAGE";
    /**
     * Starts at 100 so that, without a battery reading, the low-battery check does not fire. Being
     * static, it survives recreation of the activity.
     */
    public static int level = 100; //variable per comprovar la capacitat de la bateria
    /**
     * Static, so the warning is shown once until the level rises back above the threshold.
     */
    public static boolean avis_bateria = false; //variable per comprovar si s'ha enviat o no una notificació de bateria baixa

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Comprovem el nivell de bateria per si hem de mostrar o no els punts de recàrrega de mòbils
        BroadcastReceiver bateriaReciever = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregisters on its first delivery, so level is updated at most once more after
                // onCreate.
                context.unregisterReceiver(this);
                int currentLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // A missing extra yields -1, and a zero scale would divide by zero. Either case
                // leaves level unchanged.
                if (currentLevel >= 0 && scale > 0) {
                    // Multiplying before dividing keeps the percentage: level 45 at scale 50 gives
                    // 90, whereas 45 / 50 would truncate to 0.
                    level = (currentLevel * 100) / scale;
                }
            }
        };

        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent estatBateria = registerReceiver(bateriaReciever, batteryFilter);
        //el receptor rep l'estat després d'onCreate: el nivell es llegeix ja de l'intent enganxós que retorna el registre
        if (estatBateria != null) {
            int currentLevel = estatBateria.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = estatBateria.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (currentLevel >= 0 && scale > 0) {
                level = (currentLevel * 100) / scale;
            }
        }
        //Comprobació dels filtres de bateria
        if (level <= Map.LLINDAR_BATERIA && !avis_bateria) {
                showNotification("Nivell baix de bateria. Punts visibles", "Habilitació punts recàrrega");
                avis_bateria = true;
        }
        // Because the flag is cleared only here, a new warning after charging needs onCreate to
        // run again.
        if (level > Map.LLINDAR_BATERIA && avis_bateria){
            avis_bateria = false;
        }

    }

    //Funció que dona l'ordre de passar al menú d'activitats
    public void menuActivitats(View view) {
        Intent intent = new Intent(this, MenuActivitats.class);
        startActivity(intent);
    }
    //Funció que dona l'ordre de passar al menú de restaurants
    public void menuRestaurants(View view) {
        Intent intent = new Intent(this, MenuRestaurants.class);
        startActivity(intent);
    }
    //Funció que dona l'ordre de passar al menú de punts d'interès
    public void menuPunts(View view) {
        Intent intent = new Intent(this, MenuPunts.class);
        startActivity(intent);
    }
    //Mostra una notificació quan la bateria ha baixat del llindar determinat
    public void showNotification(String text, String bigText) {
        NotificationManager mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);
        // intent obert en tocar la notificació
        Intent intent1 = new Intent(this, MainActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification  = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Atenció")
                .setContentText(text)
                .setContentIntent(pIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bigText))
                .setPriority(Notification.PRIORITY_HIGH)    //pop-up
                .setVibrate(new long[] { 100, 250, 100, 500})//vibration
                .setFullScreenIntent(pIntent,true)          //cover_all screen
                .setAutoCancel(false)                       //not auto-cancel
                .build();

        mNotificationManager.notify(0, notification);
    }


}
