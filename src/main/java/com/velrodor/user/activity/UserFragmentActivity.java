package com.velrodor.user.activity;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.gooao.app.android.R;

/** Base of the account screens that show UserBaseFragments one after another (back = previous). */
abstract class UserFragmentActivity extends AppCompatActivity {
    private ProgressDialog progress;

    void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.up_user_fragment_container, fragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    void showProgress() {
        hideProgress();
        progress = ProgressDialog.show(this, null, null, true, false);
    }

    void hideProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        progress = null;
    }

    void alert(String message) {
        new android.app.AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
