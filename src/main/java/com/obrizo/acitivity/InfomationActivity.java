/*
 * Collects a notice's text, its date and time and its photo, then passes the notice on to
 * ChooseTemplateActivity. The only value that travels in an intent is the picked picture's path;
 * everything else is read from and written back to the static fields of StaticItem, which the
 * later screens read. Text fields reach StaticItem only through saveFields, at the moments this
 * screen is left, while the date and time pickers write StaticItem directly. A photo is picked
 * from the gallery and handed to CropActivity; the photo shown on return is read from
 * StaticItem.mFinalBitmap.
 */
package com.obrizo.acitivity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrizo.R;
import com.obrizo.utils.StaticItem;

import java.util.Calendar;
import java.util.Locale;

/**
 * The form of the notice. Every value lives in StaticItem, so the form shows it again when
 * CropActivity or ChooseTemplateActivity start this screen anew.
 */
public class InfomationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to recognise the gallery's answer.
     */
    private static final int PICK_PICTURE = 1;

    private EditText edt_name, edt_vinit_name, edt_family_name, edt_notice, edt_address, edt_phone,
            edt_alternate_pho;
    private TextView txt_date, txt_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infomation);
        edt_name = findViewById(R.id.edt_name);
        edt_vinit_name = findViewById(R.id.edt_vinit_name);
        edt_family_name = findViewById(R.id.edt_family_name);
        txt_date = findViewById(R.id.txt_date);
        txt_time = findViewById(R.id.txt_time);
        edt_notice = findViewById(R.id.edt_notice);
        edt_address = findViewById(R.id.edt_address);
        edt_phone = findViewById(R.id.edt_phone);
        edt_alternate_pho = findViewById(R.id.edt_alternate_pho);
        ImageView imv_photo = findViewById(R.id.imv_photo);

        // Refills every field from StaticItem, so coming back here from the crop or template
        // screen shows what was entered before.
        edt_name.setText(StaticItem.name);
        edt_vinit_name.setText(StaticItem.vinit_name);
        edt_family_name.setText(StaticItem.family_name);
        txt_date.setText(StaticItem.date);
        txt_time.setText(StaticItem.time);
        edt_notice.setText(StaticItem.notice);
        edt_address.setText(StaticItem.address);
        edt_phone.setText(StaticItem.phone);
        edt_alternate_pho.setText(StaticItem.alternate_pho);
        // A null bitmap leaves the image empty until a photo has been cropped.
        imv_photo.setImageBitmap(StaticItem.mFinalBitmap);

        txt_date.setOnClickListener(this);
        txt_time.setOnClickListener(this);
        findViewById(R.id.bt_photo).setOnClickListener(this);
        findViewById(R.id.bt_next).setOnClickListener(this);
    }

    /**
     * Copies the typed values into StaticItem; an empty alternate number is stored as null.
     */
    private void saveFields() {
        // Date and time are not read here: the picker listeners store them as soon as they are
        // chosen.
        StaticItem.name = edt_name.getText().toString();
        StaticItem.vinit_name = edt_vinit_name.getText().toString();
        StaticItem.family_name = edt_family_name.getText().toString();
        StaticItem.notice = edt_notice.getText().toString();
        StaticItem.address = edt_address.getText().toString();
        StaticItem.phone = edt_phone.getText().toString();
        String alternate = edt_alternate_pho.getText().toString();
        StaticItem.alternate_pho = alternate.isEmpty() ? null : alternate;
    }

    @Override
    public void onClick(View view) {
        // One Calendar read per click gives the pickers today's date and the current time as their
        // starting values.
        Calendar now = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.txt_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // DatePicker months start at 0, so a pick of (2031, 0, 1) is stored as
                        // "2031-01-01".
                        StaticItem.date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                        txt_date.setText(StaticItem.date);
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.txt_time:
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker picker, int hour, int minute) {
                        // 24-hour and zero-padded: 9:05 in the evening is stored as "21:05".
                        StaticItem.time = String.format(Locale.US, "%02d:%02d", hour, minute);
                        txt_time.setText(StaticItem.time);
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
                break;
            case R.id.bt_photo:
                // Saved first because the gallery and crop screens lead back to a new instance of
                // this screen, which reads its fields from StaticItem.
                saveFields();
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PICTURE);
                break;
            case R.id.bt_next:
                // Saved before checking, so the checks read exactly what was typed.
                saveFields();
                // Every value that the preview and the upload read.
                String[] values = {StaticItem.name, StaticItem.vinit_name, StaticItem.family_name,
                        StaticItem.date, StaticItem.time, StaticItem.notice, StaticItem.address,
                        StaticItem.phone};
                // Each label names the value at the same index in values, so the two arrays must
                // keep the same order and length.
                String[] labels = {"name", "vineet name", "family name", "date", "time", "notice",
                        "address", "phone"};
                // Stops at the first empty value, so each tap reports only one missing field. The
                // alternate number is not in the list and may stay empty.
                for (int i = 0; i < values.length; i++) {
                    if (TextUtils.isEmpty(values[i])) {
                        Toast.makeText(this, "Please enter the " + labels[i] + ".", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The photo is checked only after all the text values.
                if (StaticItem.mFinalBitmap == null) {
                    Toast.makeText(this, "Please choose a photo.", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(this, ChooseTemplateActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the form as it is.
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, CropActivity.class);
            // CropActivity receives the file path under the key "picture_path".
            intent.putExtra("picture_path", picturePath(data.getData()));
            startActivity(intent);
        }
    }

    /**
     * The file path of a picked picture: the media store's DATA column, or the path of a file URI,
     * for which there is no provider to ask.
     */
    private String picturePath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null);
        // A null cursor means no provider answered the query, so the URI's own path is used
        // instead.
        if (cursor == null) {
            return uri.getPath();
        }
        // The finally block closes the cursor on every path, including when getString throws.
        try {
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
