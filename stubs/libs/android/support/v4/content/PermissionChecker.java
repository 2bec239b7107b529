/*
 * Stand-in for the old support library's PermissionChecker (com.android.support, which no registry
 * serves), with what Dexter 5 calls; the call is handed on to AndroidX, as Jetifier would do.
 */
package android.support.v4.content;

import android.content.Context;

public class PermissionChecker {

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
