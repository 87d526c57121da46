package com.obrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrizo.acitivity.ChooseTemplateActivity;
import com.obrizo.acitivity.CropActivity;
import com.obrizo.acitivity.InfomationActivity;
import com.obrizo.acitivity.SendMessageActivity;
import com.obrizo.utils.StaticItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Compose, pick and crop, choose a template, preview and share as an image. */
@RunWith(RobolectricTestRunner.class)
public class ComposeTest {
    private static final String NOTICE_120 = new String(new char[120]).replace('\0', 'n');

    @Before
    public void newNotice() {
        StaticItem.name = "Ramesh Patel";
        StaticItem.vinit_name = "Suresh Patel";
        StaticItem.family_name = "Patel family";
        StaticItem.date = "2026-12-15";
        StaticItem.time = "10:30";
        StaticItem.notice = NOTICE_120;
        StaticItem.address = NOTICE_120.replace('n', 'a');
        StaticItem.phone = "111";
        StaticItem.alternate_pho = "222";
        StaticItem.mFinalBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    }

    private static Activity form() {
        Activity home = Screens.home();
        Screens.click(home.findViewById(R.id.imv_post_message));
        return Screens.next(home);
    }

    private static void type(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    @Test
    public void theFilledFormWithAPhotoOpensTheTemplates() {
        StaticItem.name = StaticItem.date = StaticItem.time = StaticItem.alternate_pho = null;
        Activity form = form();
        type(form, R.id.edt_name, "Ramesh Patel");
        Screens.click(form.findViewById(R.id.txt_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 15);
        Screens.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.click(form.findViewById(R.id.txt_time));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        Screens.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.click(form.findViewById(R.id.bt_next));

        assertEquals(ChooseTemplateActivity.class, Screens.next(form).getClass());
        assertEquals("Ramesh Patel", StaticItem.name);
        assertEquals("2026-12-15 10:30", StaticItem.date + " " + StaticItem.time);
        assertNull(StaticItem.alternate_pho);
    }

    @Test
    public void theFormShowsTheNoticeAgainAndStaysWhenAFieldOrThePhotoIsMissing() {
        Activity form = form();
        assertEquals("Ramesh Patel", ((TextView) form.findViewById(R.id.edt_name)).getText().toString());
        assertEquals("2026-12-15", ((TextView) form.findViewById(R.id.txt_date)).getText().toString());
        type(form, R.id.edt_address, "");
        Screens.click(form.findViewById(R.id.bt_next));
        assertEquals("Please enter the address.", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_address, "12 Ring Road");
        StaticItem.mFinalBitmap = null;
        Screens.click(form.findViewById(R.id.bt_next));
        assertEquals("Please choose a photo.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aPickedPictureIsTurnedCroppedAndShownOnTheForm() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(1000, 700, BufferedImage.TYPE_INT_RGB), "png", picture);
        StaticItem.mFinalBitmap = null;

        Activity form = form();
        Screens.click(form.findViewById(R.id.bt_photo));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Activity crop = Screens.next(form);
        assertEquals(CropActivity.class, crop.getClass());
        Screens.click(crop.findViewById(R.id.imv_clock_wise));
        Bitmap turned = ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.cropImageView)).getDrawable()).getBitmap();
        // Sampled by 2, the largest step that keeps both sides at least the screen's 320 pixels.
        assertEquals(350, turned.getWidth());
        assertEquals(500, turned.getHeight());
        Screens.click(crop.findViewById(R.id.rel_crop_done));

        Bitmap cropped = StaticItem.mFinalBitmap;
        assertEquals(350, cropped.getWidth());
        assertEquals(350, cropped.getHeight());
        Activity back = Screens.next(crop);
        assertSame(cropped, ((BitmapDrawable) ((ImageView) back.findViewById(R.id.imv_photo)).getDrawable()).getBitmap());
        File pictures = back.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Screens.idleUntil(() -> pictures.list().length > 0);
    }

    @Test
    public void tappingTheThirdTemplateOpensItsPreview() {
        Activity templates = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ChooseTemplateActivity.class));
        Screens.tap(templates.findViewById(R.id.recycler_view), 2);
        Activity preview = Screens.next(templates);
        assertEquals(SendMessageActivity.class, preview.getClass());
        assertEquals(2, StaticItem.template_id);
        assertEquals(R.drawable.template_third,
                shadowOf(preview.findViewById(R.id.rl_saveImagesss).getBackground()).getCreatedFromResId());
    }

    private static Activity preview(int template) {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), SendMessageActivity.class)
                .putExtra("keys0", template));
    }

    private static TextView text(Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void thePreviewFillsTheTemplateAtTheSizesOfItsTables() {
        Activity first = preview(0);
        assertEquals("Ramesh Patel", text(first, R.id.txt_name).getText().toString());
        assertEquals("2026-12-15 10:30", text(first, R.id.txt_date_time).getText().toString());
        assertEquals("111 222", text(first, R.id.txt_contacts).getText().toString());
        assertEquals("Suresh Patel", text(first, R.id.txt_vinitname).getText().toString());
        assertEquals("Patel family", text(first, R.id.txt_othernames).getText().toString());
        assertEquals(NOTICE_120, text(first, R.id.output_autofit).getText().toString());
        assertEquals(12f, text(first, R.id.output_autofit).getTextSize(), 0.01);
        assertEquals(12f, text(first, R.id.adress_autofit).getTextSize(), 0.01);
        assertEquals(14f, text(first, R.id.txt_pata).getTextSize(), 0.01);

        StaticItem.alternate_pho = null;
        Activity second = preview(1);
        assertEquals("111", text(second, R.id.txt_contacts).getText().toString());
        assertEquals(11f, text(second, R.id.output_autofit).getTextSize(), 0.01);
        assertEquals(11f, text(second, R.id.adress_autofit).getTextSize(), 0.01);
        assertEquals(12f, text(second, R.id.txt_pata).getTextSize(), 0.01);
    }

    @Test
    public void shareWritesTheNoticeToAnImageFileAndSharesIt() {
        Activity preview = preview(0);
        Screens.click(preview.findViewById(R.id.bt_share));
        Screens.click(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share"));
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        File image = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(image.length() > 0);
    }
}
