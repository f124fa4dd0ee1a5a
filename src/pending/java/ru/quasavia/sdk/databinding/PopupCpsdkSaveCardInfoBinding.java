/*
 * View binding for the popup_cpsdk_save_card_info layout: both inflate overloads inflate the
 * layout and hand the root to bind, which looks up the required text_1 child and builds the
 * binding around root and child.
 */
package ru.quasavia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.quasavia.sdk.R;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class PopupCpsdkSaveCardInfoBinding implements RootViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout text1;

    private PopupCpsdkSaveCardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @NonNull
    public static PopupCpsdkSaveCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCpsdkSaveCardInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout params, then attaches per the flag;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.popup_cpsdk_save_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCpsdkSaveCardInfoBinding bind(@NonNull View rootView) {
        int id = R.id.text_1;
        LinearLayout text1 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
        if (text1 != null) {
            return new PopupCpsdkSaveCardInfoBinding((ConstraintLayout) rootView, text1);
        } else {
            // Resolves the numeric id to its resource name so the exception message names the
            // missing view.
            String str = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(str));
        }
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
