// Stand-in for the support library's android.support.v7.app.AppCompatActivity (served only by Google's Maven).
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * No theme check here; the library throws when the theme is not an AppCompat one.
 */
public class AppCompatActivity extends FragmentActivity {
}
