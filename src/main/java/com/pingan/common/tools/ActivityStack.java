/*
 * Keeps one shared list of open activities: addActivity fills it and removeActivity trims it. With
 * singleInstanceEnabled, adding an activity of a registered class finishes unregistered ones and
 * replaces an older entry of the same class. exitApp finishes every tracked activity and ends the
 * process.
 */
package com.pingan.common.tools;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 用于记录打开的Activity列表，以便在需要的时候可以根据需求关闭遍历的Activity。
 */
public final class ActivityStack {

    public static Class<?> lastActivityClass = null;
    /**
     * 需要忽略的Activity列表，如果需要忽略的话，需要对Activity对象对应的class进行注册
     */
    public static List<Class<?>> ignoredActivities = new LinkedList<Class<?>>();

    private static ActivityStack instance = null;

    /**
     * 记录打开的Activity的列表
     */
    private final List<Activity> activities = new LinkedList<Activity>();

    /**
     * Carries the same-class match found in the loop over to the removal after the add, and is
     * cleared once used.
     */
    private boolean pendingRemove = false;

    /**
     * 这个方法只能够被同步调用，不能够在多个线程中被运行
     *
     * @return
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 判断Activity的类是否已在忽略列表中注册
     *
     * @param activity
     * @return
     */
    private static boolean isIgnored(Activity activity) {
        boolean ignoredObj = false;
        for (int i = 0; i < ignoredActivities.size(); i++) {
            // This is an exact class match, so subclasses of a registered class are not ignored.
            if (activity.getClass() == ignoredActivities.get(i)) {
                ignoredObj = true;
                break;
            }
        }
        return ignoredObj;
    }

    public final boolean addActivity(Activity activity) {
        int index = 0;
        if (AbsInitApplication.singleInstanceEnabled) {
            if (isIgnored(activity)) {
                index = 0;
                // Stops before the last entry, so the newest activity is never finished or
                // matched. After a removal shifts entries left, i-- revisits the slot, and i > 0
                // avoids reading index -1. Example: [R1, S, R2, T] with R registered, adding R3
                // finishes S, matches R2 at index 1, and ends as [R1, T, R3].
                for (int i = 0; i < activities.size() - 1; i++) {
                    if (isIgnored(activities.get(i))) {
                    } else {
                        Activity activityToBeDestroyed = activities.get(i);
                        if (activityToBeDestroyed != null) {
                            activityToBeDestroyed.finish();
                            activities.remove(activityToBeDestroyed);
                        }
                        i--;
                    }
                    if (i > 0) {
                        if (activities.get(i).getClass().equals(activity.getClass())) {
                            pendingRemove = true;
                            index = i;
                        }
                    }
                }
            }
        }
        boolean result = activities.add(activity);
        if (result && pendingRemove) {
            pendingRemove = false;
            // Drops the older same-class entry from the list without calling finish on it.
            activities.remove(index);
        }
        return result;
    }

    public final void exitApp() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        System.out.println("退出系统");
        System.exit(0);
    }

    public final void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

}
