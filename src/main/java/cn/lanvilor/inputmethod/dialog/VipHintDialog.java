/*
 * Wraps a platform AlertDialog in a DialogFragment. newInstance puts the title, icon and message
 * in the arguments, and the chainable setters store the button texts and listeners in fields. Both
 * must be set before onCreateDialog runs. When the dialog shows, each button's click handler is
 * replaced so that a click first dismisses the dialog and then calls the matching listener.
 */
package cn.lanvilor.inputmethod.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.common.nicedialog.OnDialogClickListener;

/**
 * Asks the user to become VIP: a title, an icon (0 for none), a message, a cancel and a confirm
 * button.
 */
public class VipHintDialog extends DialogFragment {

    /**
     * These are kept in fields rather than in the arguments Bundle, so they are not restored when
     * the system recreates the fragment.
     */
    private String cancelText, confirmText;
    private OnDialogClickListener cancelListener, confirmListener;

    public static VipHintDialog newInstance(String title, int icon, String message) {
        VipHintDialog dialog = new VipHintDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("icon", icon);
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    public VipHintDialog setOutCancel(boolean outCancel) {
        // Cancelable covers both the back key and touches outside the dialog.
        setCancelable(outCancel);
        return this;
    }

    public VipHintDialog setCancel(String text, OnDialogClickListener listener) {
        cancelText = text;
        cancelListener = listener;
        return this;
    }

    public VipHintDialog setConfirm(String text, OnDialogClickListener listener) {
        confirmText = text;
        confirmListener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        // With a fixed tag, findFragmentByTag("VipHintDialog") finds whichever instance is
        // showing.
        show(manager, "VipHintDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setIcon(args.getInt("icon"))
                .setMessage(args.getString("message"))
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, null)
                .create();
        // The buttons exist only once the dialog is shown, so their handlers are set here. These
        // handlers override the automatic dismiss that a null listener would otherwise give.
        dialog.setOnShowListener(d -> {
            dialog.getButton(Dialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                dismiss();
                cancelListener.onClick(v);
            });
            dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                dismiss();
                confirmListener.onClick(v);
            });
        });
        return dialog;
    }
}
