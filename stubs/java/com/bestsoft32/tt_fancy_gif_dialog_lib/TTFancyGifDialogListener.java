// Stand-in for the TTFancyGifDialog library (not served by any registry): a button action.
package com.bestsoft32.tt_fancy_gif_dialog_lib;

public interface TTFancyGifDialogListener {
    void OnClick();
}
