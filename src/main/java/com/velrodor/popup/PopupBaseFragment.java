/*
 * Base for popup dialog fragments: a dismiss requested before the fragment is added is deferred
 * until onAttach, and each dismissal is reported to PopupManager.
 */
package com.velrodor.popup;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.velrodor.common.PopupManager;

abstract class PopupBaseFragment extends DialogFragment implements PopupManager.Popup {

    private boolean mDismissWhenAttach;

    @Override
    public void dismissPopup() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        } else {
            // Dismissing is not possible yet, so the request is remembered and carried out in
            // onAttach.
            mDismissWhenAttach = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mDismissWhenAttach) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        PopupManager.notifyDismissed(this);
    }
}
