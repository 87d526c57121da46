// Stand-in for the TTFancyGifDialog library (not served by any registry): a dialog with a picture,
// a title, a message and two coloured buttons; each button runs its listener and closes the
// dialog. Builder.build() shows it. Only the members the app calls.
package com.bestsoft32.tt_fancy_gif_dialog_lib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTFancyGifDialog {

    public static class Builder {
        private final Activity activity;
        private String title, message, positiveText, negativeText;
        private String positiveBackground, negativeBackground;
        private int gifResource;
        private boolean cancellable;
        private TTFancyGifDialogListener positiveListener, negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setPositiveBtnBackground(String color) {
            positiveBackground = color;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setNegativeBtnBackground(String color) {
            negativeBackground = color;
            return this;
        }

        public Builder setGifResource(int resource) {
            gifResource = resource;
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder OnPositiveClicked(TTFancyGifDialogListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(TTFancyGifDialogListener listener) {
            negativeListener = listener;
            return this;
        }

        public Dialog build() {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancellable);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(32, 32, 32, 32);
            ImageView gif = new ImageView(activity);
            gif.setImageResource(gifResource);
            content.addView(gif);
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextSize(18);
            content.addView(titleView);
            TextView messageView = new TextView(activity);
            messageView.setText(message);
            content.addView(messageView);
            content.addView(button(dialog, negativeText, negativeBackground, negativeListener));
            content.addView(button(dialog, positiveText, positiveBackground, positiveListener));
            dialog.setContentView(content);
            dialog.show();
            return dialog;
        }

        private Button button(final Dialog dialog, String text, String background,
                              final TTFancyGifDialogListener listener) {
            Button button = new Button(activity);
            button.setText(text);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.parseColor(background));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClick();
                    dialog.dismiss();
                }
            });
            return button;
        }
    }
}
