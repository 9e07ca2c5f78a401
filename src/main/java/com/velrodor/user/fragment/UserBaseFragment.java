/*
 * Base for user-module fragments: it inflates the subclass layout once, wires an optional title
 * view and back button, and offers alert, toast and loading-dialog helpers. Refresh is driven by
 * two flags: startRefreshData runs when the fragment starts while active, or when made active
 * while added, and stopRefreshData runs on every stop and on deactivation while added. Both
 * dialogs are held in fields and closed in onDestroyView.
 */
package com.velrodor.user.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.widget.LoadingDialog;
import com.gooao.app.android.R;

/**
 * Base fragment for user module.
 */
public abstract class UserBaseFragment extends Fragment {

    /**
     * Cached across view destruction so the same view tree is handed back when the view is
     * recreated.
     */
    private View mRootView;

    private TextView mTitleView;

    private MessageDialog mAlertDialog;

    private LoadingDialog mProgressDialog;

    public boolean mIsActiveState = false;

    public boolean mIsStarted = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("FragmentManager", "Displayed " + this.getClass().getName());
        // The first call inflates, then runs initActionBar before initView; later calls reuse the
        // cached view and only detach it from its old parent, since a view that already has a
        // parent cannot be added to the new container.
        if (mRootView == null) {
            mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
            initActionBar(mRootView);
            initView(mRootView);
        } else {
            View parent = (View) mRootView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * One back-stack entry with a live activity closes the activity; any other count pops
     * immediately, which does nothing when the stack is empty.
     */
    public void finish() {
        FragmentManager manager = getFragmentManager();
        int backStackEntryCount = manager.getBackStackEntryCount();
        Activity activity = getActivity();
        if (backStackEntryCount == 1 && activity != null) {
            activity.finish();
        } else {
            manager.popBackStackImmediate();
        }
    }

    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The alert is dismissed before the reference is dropped so it does not outlive the view;
        // showAlert builds a new one later.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = null;
        hideProgress();
    }

    public abstract int getFragmentLayoutId();

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        // Refresh starts only when started and active together; activation after start goes
        // through setActiveState instead.
        if (mIsActiveState) {
            startRefreshData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        // Runs on every stop, active or not, so overrides must cope with stopping a refresh that
        // never started.
        stopRefreshData();
    }

    public String getFragmentTitle(Context context) {
        return null;
    }

    public void startRefreshData() {
    }

    public void stopRefreshData() {
    }

    /**
     * Only a change of value acts. While not added the flag is just stored: setActiveState(true)
     * before attach, then onStart, sees both flags true and calls startRefreshData once.
     */
    public void setActiveState(boolean state) {
        if (mIsActiveState != state) {
            mIsActiveState = state;
            if (isAdded()) {
                if (state) {
                    startRefreshData();
                } else {
                    stopRefreshData();
                }
            }
        }
    }

    public abstract void initView(View view);

    /**
     * One dialog is reused: built lazily with an OK button that has no listener, dismissed if
     * showing, then given the new message; calls while not added are dropped.
     */
    public void showAlert(int resId) {
        if (isAdded()) {
            if (mAlertDialog == null) {
                mAlertDialog = new MessageDialog(getContext());
                mAlertDialog.setPositiveButton(getString(android.R.string.ok), null);
            }
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            mAlertDialog.setMessage(getString(resId));
            mAlertDialog.show();
        }
    }

    public void showAlert(String content) {
        if (isAdded()) {
            if (mAlertDialog == null) {
                mAlertDialog = new MessageDialog(getContext());
                mAlertDialog.setPositiveButton(getString(android.R.string.ok), null);
            }
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            mAlertDialog.setMessage(content);
            mAlertDialog.show();
        }
    }

    public void showToast(int resId) {
        if (isAdded()) {
            ToastHelper.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String content) {
        if (isAdded()) {
            ToastHelper.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress() {
        // Each call creates a new dialog; a dialog from an earlier call is dismissed first.
        hideProgress();
        mProgressDialog = new LoadingDialog(getContext());
        mProgressDialog.show();
    }

    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void setActionBarTitle(int resId) {
        if (mTitleView != null) {
            mTitleView.setText(resId);
        }
    }

    public void setActionBarTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    private void initActionBar(View rootView) {
        mTitleView = rootView.findViewById(R.id.up_user_title);
        View backBtn = rootView.findViewById(R.id.up_user_back_btn);
        // The back button is optional; when present, its click reaches finish() through
        // mOnClickListener.
        if (backBtn != null) {
            backBtn.setOnClickListener(mOnClickListener);
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.up_user_back_btn) {
                finish();
            }
        }
    };
}
