package com.obrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.karumi.dexter.DexterActivity;
import com.obrizo.acitivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launchShowsTheFiveButtonsAndAsksForStorage() {
        Activity home = Screens.launch();
        assertEquals(MainActivity.class, home.getClass());
        for (int id : new int[]{R.id.imv_post_message, R.id.imv_search_message, R.id.imv_share,
                R.id.imv_rate, R.id.imv_more, R.id.adViewBanner}) {
            assertTrue(home.findViewById(id).isShown());
        }
        assertEquals(DexterActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExitingAndOnlyOkCloses() {
        Activity home = Screens.home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(Screens.withText(dialog.getWindow().getDecorView(), "Do you really want to exit?"));
        Screens.click(Screens.withText(dialog.getWindow().getDecorView(), "Cancel"));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        Screens.click(Screens.withText(dialog.getWindow().getDecorView(), "OK"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareAppOffersATextAboutTheApp() {
        Activity home = Screens.home();
        Screens.click(home.findViewById(R.id.imv_share));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(home.getString(R.string.app_name))
                && text.contains("details?id=com.obrizo"));
    }

    @Test
    public void rateOpensTheStorePage() {
        Activity home = Screens.home();
        Screens.click(home.findViewById(R.id.imv_rate));
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("details?id=com.obrizo"));
    }

    @Test
    public void moreOnlyShowsItsToast() {
        Activity home = Screens.home();
        Screens.click(home.findViewById(R.id.imv_more));
        assertEquals("Kindly rate this app with 5 star", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
