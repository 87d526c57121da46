/*
 * Drives the app's real screens under Robolectric from end to end. Each test fills a notice
 * straight into StaticItem, posts it from the preview screen to a chosen city, and then looks for
 * it on the search screen by city or by date. Each step that waits on the network goes through
 * Screens.idleUntil with a condition. Success and failure are checked through the toasts the app
 * shows. The helpers build on each other: post and chooseCity drive the posting dialogs, search,
 * byCity and byDate drive FilterringActivity, and row checks one listed result.
 */
package com.obrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.acitivity.FilteringPostMessageFormateActivity;
import com.obrizo.acitivity.SendMessageActivity;
import com.obrizo.utils.StaticItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Random;

/** Against the back-end stand-in: post, search by city or date, open a found post. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * The toast the app shows after a successful post.
     */
    private static final String POSTED = "Message posted successfully.";

    /**
     * Posts a notice from the preview of the template to the city at cityRow of the first state;
     * returns the toast that answers it.
     */
    private static String post(String name, String alternate, String date, int template, int cityRow) {
        // A 20x20 blank photo keeps the upload small.
        return post(name, alternate, date, template, cityRow, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
    }

    private static String post(String name, String alternate, String date, int template, int cityRow, Bitmap photo) {
        // Fills StaticItem as saveFields and the pickers would, without opening the form screen.
        StaticItem.name = name;
        StaticItem.vinit_name = "Suresh";
        StaticItem.family_name = "family";
        StaticItem.date = date;
        StaticItem.time = "10:30";
        StaticItem.notice = "notice";
        StaticItem.address = "address";
        StaticItem.phone = "111";
        StaticItem.alternate_pho = alternate;
        StaticItem.template_id = template;
        StaticItem.mFinalBitmap = photo;
        // The template number is set both in StaticItem and as the "keys0" extra.
        Activity preview = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SendMessageActivity.class)
                .putExtra("keys0", template));
        Screens.click(preview.findViewById(R.id.bt_share));
        Screens.click(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Post message"));
        // Counted before the city is chosen, so the wait below needs a new toast that this post
        // caused.
        int toasts = ShadowToast.shownToastCount();
        chooseCity(cityRow);
        Screens.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void chooseCity(int cityRow) {
        // Both taps use the latest dialog, because the state tap opens the city dialog, which then
        // becomes the latest. State row 0 is always used, so cityRow counts within the first
        // state's cities.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_state), 0);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_city), cityRow);
    }

    private static Activity search() {
        // Starts from the home screen and returns the screen that its search icon opened.
        Activity home = Screens.home();
        Screens.click(home.findViewById(R.id.imv_search_message));
        return Screens.next(home);
    }

    private static RecyclerView byCity(Activity search, int cityRow) {
        Screens.click(search.findViewById(R.id.bt_filter_city));
        chooseCity(cityRow);
        return search.findViewById(R.id.recyclerview_post);
    }

    private static RecyclerView byDate(Activity search, int year, int month, int day) {
        Screens.click(search.findViewById(R.id.bt_filter_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so (2031, 0, 1) is 1 January, which FilterringActivity sends as
        // "2031-01-01".
        picker.updateDate(year, month, day);
        // The positive button fires onDateSet, which starts the search.
        Screens.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        return search.findViewById(R.id.recyclerview_post);
    }

    /** The listed row of the post of that name, which shows its date and, once loaded, its photo. */
    private static View row(RecyclerView posts, int count, String name, String date) {
        // Waits for an exact row count, so an empty or partly filled list is not taken as the
        // answer; count must equal the number of matching posts.
        Screens.idleUntil(() -> posts.getAdapter() != null && posts.getChildCount() == count);
        for (int i = 0; i < count; i++) {
            View row = posts.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.txt_name)).getText().toString())) {
                // The row shows the post's date as dd-MM-yyyy, without the time.
                assertEquals(date, ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
                // Photos arrive after the rows are laid out, so this waits for them separately.
                Screens.idleUntil(() -> ((ImageView) row.findViewById(R.id.imv_photo)).getDrawable() != null);
                return row;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void postsWithAndWithoutAnAlternateNumberAreFoundByCityAndByDate() {
        // Both posts share a date but go to different cities: each city search finds one post, and
        // the date search finds both.
        assertEquals(POSTED, post("Asha Mehta", "9876", "2031-01-01", 1, 1));
        assertEquals(POSTED, post("Vikram Shah", null, "2031-01-01", 0, 2));

        row(byCity(search(), 1), 1, "Asha Mehta", "01-01-2031");
        row(byCity(search(), 2), 1, "Vikram Shah", "01-01-2031");
        RecyclerView onTheDay = byDate(search(), 2031, 0, 1);
        row(onTheDay, 2, "Asha Mehta", "01-01-2031");
        row(onTheDay, 2, "Vikram Shah", "01-01-2031");
    }

    @Test
    public void aPostTheServerRefusesShowsTheServersMessageOrThatItFailed() {
        // The form takes a name of spaces; the server trims it away.
        assertEquals("The name field is required.", post("  ", null, "2031-03-03", 0, 0));

        // A photo of noise makes a PNG over the server's 1 MB limit: it answers 413, with no body.
        int[] noise = new int[600 * 600];
        // A fixed seed gives the same pixels, and so the same oversized PNG, on every run. The
        // 600x600 pixels at 4 bytes each are 1,440,000 bytes of random data that PNG cannot shrink
        // much.
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = random.nextInt();
        }
        Bitmap photo = Bitmap.createBitmap(noise, 600, 600, Bitmap.Config.ARGB_8888);
        // A reply with no body still reaches the app's failure message.
        assertEquals("Message could not be posted.", post("Ravi Rao", null, "2031-03-03", 0, 0, photo));
        // After a failed post the last dialog must be closed, not left open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSearchWhileOfflineSaysThereIsNoConnection() {
        Activity search = search();
        // With no active network, CheckNetwork.isNetworkAvailable returns false; the text checked
        // below is the one CheckNetwork.networkNotAvailableAction shows.
        shadowOf((ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.click(search.findViewById(R.id.bt_filter_city));
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFoundPostOpensOnItsTemplateWithThePhoneAloneAndSharesIt() {
        // Template 2 with no alternate number, so the found post must show template_third, which
        // is tampImage[2], and the phone alone.
        assertEquals(POSTED, post("Kiran Joshi", null, "2031-02-02", 2, 0));
        Activity search = search();
        Screens.click(row(byCity(search, 0), 1, "Kiran Joshi", "02-02-2031"));
        Activity found = Screens.next(search);
        assertEquals(FilteringPostMessageFormateActivity.class, found.getClass());
        assertEquals(R.drawable.template_third,
                shadowOf(found.findViewById(R.id.rl_saveImagesss).getBackground()).getCreatedFromResId());
        assertEquals("Kiran Joshi", ((TextView) found.findViewById(R.id.txt_name)).getText().toString());
        // A post made with no alternate number comes back as an empty string, not null.
        assertEquals("", found.getIntent().getStringExtra("alternatephone"));
        assertEquals("111", ((TextView) found.findViewById(R.id.txt_contacts)).getText().toString());
        // The detail screen shows date_time as stored, unlike the list, which shows dd-MM-yyyy.
        assertEquals("2031-02-02 10:30", ((TextView) found.findViewById(R.id.txt_date_time)).getText().toString());

        Screens.click(found.findViewById(R.id.bt_share));
        // The started activity is the chooser; the share intent itself is its EXTRA_INTENT.
        Intent share = shadowOf(found).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // A non-empty file shows that the drawn notice was written out as an image before it was
        // shared.
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }
}
