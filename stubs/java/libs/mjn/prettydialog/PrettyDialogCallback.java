// Stand-in for the PrettyDialog library (not served by any registry): a button or icon action.
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
    void onClick();
}
