// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1 API), not served by any registry.
// Answers from the permission state the host reports; it shows no request dialog of its own.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;

public class RxPermissions {

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /**
     * Emits true once when every permission asked for is granted, false otherwise.
     */
    public Observable<Boolean> request(final String... permissions) {
        // Checks grants only, unlike RxPermissions, which asks the user first.
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
