package com.velrodor.optional;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gooao.app.android.R;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.optional.fragment.UPOptionalEditOptFragment;
import com.velrodor.optional.fragment.UPOptionalEditOptGroupFragment;

/**
 * Edit screen of the watchlist with two tabs: the stocks of a group (order, delete; "tab_index" 0)
 * and the groups themselves (new, rename, delete, order; "tab_index" 1).
 */
public class UPOptionalEditActivity extends FragmentActivity implements View.OnClickListener {
    private final UPCommonFragment[] fragments = new UPCommonFragment[2];
    private TextView[] tabs;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_optional_edit_activity);
        int groupId = getIntent().getIntExtra("opt_group_id", 0);
        fragments[0] = UPOptionalEditOptFragment.newInstance(groupId, getIntent().getStringExtra("hold_datas"));
        fragments[1] = new UPOptionalEditOptGroupFragment();
        tabs = new TextView[]{findViewById(R.id.up_optional_edit_tab_opt), findViewById(R.id.up_optional_edit_tab_group)};
        int[] titles = {R.string.up_optional_fragment_title_edit_opt, R.string.up_optional_fragment_title_opt_group};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(titles[i]);
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(this);
        }
        findViewById(R.id.up_optional_edit_back).setOnClickListener(this);
        int index = getIntent().getIntExtra("tab_index", 0);
        showTab(index == 1 ? 1 : 0);
    }

    public void showTab(int index) {
        if (index == current) {
            return;
        }
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.up_optional_edit_container, fragments[index])
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_optional_edit_back) {
            finish();
        } else if (v.getTag() instanceof Integer) {
            showTab((Integer) v.getTag());
        }
    }
}
