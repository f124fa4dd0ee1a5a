/*
 * Forwards a dialog cancel to the DialogFragment's onCancel, passing the fragment's own mDialog
 * rather than the interface it was called with.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogFragment fragment;

    public DialogCancelListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragment fragment = this.fragment;
        Dialog dialog = fragment.mDialog;
        // When mDialog is null, the cancel is dropped without calling the fragment.
        if (dialog != null) {
            fragment.onCancel(dialog);
        }
    }
}
