// Stand-in for the support library's android.support.v4.app.ActivityCompat (served only by Google's Maven):
// the permission check is the context's own.
package android.support.v4.app;

import android.content.Context;

public class ActivityCompat {

    public static int checkSelfPermission(Context context, String permission) {
        // No null check here, unlike the library, which throws for a null permission.
        return context.checkSelfPermission(permission);
    }
}
