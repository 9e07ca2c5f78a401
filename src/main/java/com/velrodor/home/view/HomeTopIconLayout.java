/*
 * Shows up to four HomeIcon entries in a fixed row inflated into this LinearLayout. Construction
 * runs initIcons, which builds one TopIconHolder per home_top_icon_N cell, and setData then binds
 * the first four icons in order. Each holder shows an image, an optional mark and a name, hides
 * when given no icon, and routes taps by icon type. Its image views remember the last loaded URL
 * to skip repeat loads.
 */
package com.velrodor.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gooao.app.android.R;
import com.velrodor.base.image.loader.ImageLoadListener;
import com.velrodor.base.image.loader.ImageLoadRequest;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.UPRouter;
import com.velrodor.home.model.HomeIcon;

import java.util.ArrayList;
import java.util.List;

public class HomeTopIconLayout extends LinearLayout {
    /**
     * Cell holders in on-screen order; index i shows dataList item i.
     */
    final List<TopIconHolder> holders = new ArrayList<>(4);

    public HomeTopIconLayout(Context context) {
        // Both shorter constructors chain to the three-argument one, so initIcons runs once per
        // instance.
        this(context, null);
    }

    public HomeTopIconLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopIconLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIcons();
    }

    private void initIcons() {
        // attachToRoot is true, so the cells become children of this layout and root is this view
        // itself.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.home_top_icon_layout, this, true);
        holders.add(new TopIconHolder(root.findViewById(R.id.home_top_icon_1)));
        holders.add(new TopIconHolder(root.findViewById(R.id.home_top_icon_2)));
        holders.add(new TopIconHolder(root.findViewById(R.id.home_top_icon_3)));
        holders.add(new TopIconHolder(root.findViewById(R.id.home_top_icon_4)));
    }

    public void setData(List<HomeIcon> dataList) {
        // A null or empty list leaves every cell as it was. Icons beyond the fourth are ignored,
        // and missing ones are bound as null, which hides their cells.
        if (dataList != null && !dataList.isEmpty()) {
            for (int i = 0; i < holders.size(); i++) {
                TopIconHolder holder = holders.get(i);
                HomeIcon icon = null;
                if (i < dataList.size()) {
                    icon = dataList.get(i);
                }
                holder.bind(getContext(), icon);
            }
        }
    }

    /**
     * One top-row cell; the HomeIcon stored as the cell's tag drives onClick.
     */
    static class TopIconHolder implements View.OnClickListener {

        private View itemView;
        private ImageView iconImage;
        private ImageView markImage;
        private TextView nameText;

        TopIconHolder(View view) {
            this.itemView = view;
            this.itemView.setOnClickListener(this);
            iconImage = view.findViewById(R.id.home_top_icon_img);
            markImage = view.findViewById(R.id.home_top_icon_mark);
            nameText = view.findViewById(R.id.home_top_icon_name);
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                HomeIcon icon = (HomeIcon) v.getTag();
                Context context = v.getContext();
                if (null == context) return;
                // Type 1 goes to UPRouter.openPageWithLogin, types 2 and 3 do nothing, and any
                // other type goes to UrlRouter.openUrl.
                switch (icon.type) {
                    case 1:
                        UPRouter.openPageWithLogin(context, icon.linkUrl);
                        break;
                    case 2:
                    case 3:
                        break;
                    default:
                        UrlRouter.openUrl(context, icon.linkUrl);
                        break;
                }
            }
        }

        void bind(Context ctx, HomeIcon icon) {
            if (icon != null) {
                itemView.setTag(icon);
                itemView.setVisibility(View.VISIBLE);
                // The mark's tag holds the last mark URL that loaded; an empty extra hides the
                // mark and clears the tag so the next non-empty extra loads.
                if (TextUtils.isEmpty(icon.extra)) {
                    markImage.setVisibility(View.GONE);
                    markImage.setTag(null);
                } else if (!icon.extra.equals(markImage.getTag())) {
                    ImageLoadRequest.loadUrl(ctx, icon.extra).intoWithListener(markImage, new ImageLoadListener() {
                        @Override
                        public void onFailure() {
                            markImage.setVisibility(View.GONE);
                            markImage.setTag(null);
                        }

                        @Override
                        public void onSuccess() {
                            markImage.setVisibility(View.VISIBLE);
                            markImage.setTag(icon.extra);
                        }
                    });
                }
                if (!TextUtils.isEmpty(icon.imgUrl)) {
                    // Requests only when this URL is not already loaded. The default circle icon
                    // serves as placeholder and error image, and a failure clears the tag so a
                    // later bind retries.
                    if (!icon.imgUrl.equals(iconImage.getTag())) {
                        ImageLoadRequest request = ImageLoadRequest.loadUrl(ctx, icon.imgUrl);
                        request.placeholder(R.drawable.up_common_default_circle_icon);
                        request.error(R.drawable.up_common_default_circle_icon);
                        request.intoWithListener(iconImage, new ImageLoadListener() {
                            @Override
                            public void onFailure() {
                                iconImage.setTag(null);
                            }

                            @Override
                            public void onSuccess() {
                                iconImage.setTag(icon.imgUrl);
                            }
                        });
                    }
                } else {
                    // Without an image URL the local iconRes is shown, and 0 falls back to the
                    // default circle icon.
                    int resId = icon.iconRes;
                    if (resId == 0) {
                        resId = R.drawable.up_common_default_circle_icon;
                    }
                    ImageLoadRequest request = ImageLoadRequest.loadResource(ctx, resId);
                    request.into(iconImage);
                }
                nameText.setText(icon.name);
            } else {
                // Only visibility changes; the previous tag, images and name remain.
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
