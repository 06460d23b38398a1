/*
 * Stand-in for the SuperPermission library (not served by any registry here): keeps the
 * application and its package for later permission requests.
 */
package cn.julia.superpermission;

import android.app.Application;

public class SuperPermission {

    public static Application application;
    public static String packageName;

    public static void init(Application app, String pkg) {
        application = app;
        packageName = pkg;
    }
}
