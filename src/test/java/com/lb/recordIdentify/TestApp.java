package com.lb.recordIdentify;

import com.lb.recordIdentify.db.DBManager;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app as the tests run it (robolectric.properties): each test gets a new app with empty storage,
 * so the database helper that DBManager keeps in a static field is dropped first.
 */
public class TestApp extends IApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(DBManager.class, "instance", null);
        super.onCreate();
    }
}
