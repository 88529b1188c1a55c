/*
 * Holds the process-wide application. It stores itself in a static field on creation, initializes
 * xUtils for later x.http() and x.view() calls, and tracks living activities through lifecycle
 * callbacks. Code that reads instance(), such as XShareCacheUtils, works only after onCreate has
 * run.
 */
package com.base.frame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class XApplication extends Application {
    private static XApplication mInstance;
    //存活的Activity
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        x.Ext.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities enter the list at creation and leave it at destruction, so the list
                // holds every activity between those two events.
                mActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static XApplication instance() {
        return mInstance;
    }

    public List<Activity> getActivities() {
        // Returns a copy, so callers can finish activities while iterating without changing the
        // list they loop over.
        return new ArrayList<>(mActivities);
    }
}
