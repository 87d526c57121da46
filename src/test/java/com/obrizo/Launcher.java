package com.obrizo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host does here, and no more: the back-end stand-in on this machine
 * (through Screens, unless obrizo.baseUrl already names a server), then the manifest's launcher
 * activity in Robolectric; prints which screen is up and what it shows. Not one of the tests:
 * run it with  mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        Activity screen = Screens.launch();
        System.out.println("back end: " + System.getProperty("obrizo.baseUrl"));
        System.out.println("screen up: " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
        show(screen.findViewById(android.R.id.content), "  ");
    }

    private static void show(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
