/*
 * Pages a list of HomeIcon entries through a ViewPager, eight per page. setData copies the list
 * and forces every page to rebuild. instantiateItem takes a pooled IconPageHolder or inflates one,
 * attaches its view and binds that page's slice, and destroyItem detaches the view and pools the
 * holder. Each page fans its slice out to eight IconHolder cells, which show an image, an optional
 * mark and a name, hide when given no icon, and route taps by icon type.
 */
package com.velrodor.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.gooao.app.android.R;
import com.velrodor.base.image.loader.ImageLoadListener;
import com.velrodor.base.image.loader.ImageLoadRequest;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.UPRouter;
import com.velrodor.home.model.HomeIcon;

import java.util.ArrayList;
import java.util.List;

public class HomeIconAdapter extends PagerAdapter {

    /**
     * Must match the eight home_icon_N cells looked up by IconPageHolder.
     */
    private static final int PAGE_NUM = 8;

    private Context mContext;
    private List<HomeIcon> mDataList = new ArrayList<>();

    /**
     * Pool filled by destroyItem and drained by instantiateItem.
     */
    private List<IconPageHolder> mIconHolderList = new ArrayList<>();

    public HomeIconAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Ceiling division: 16 icons give 2 pages, 17 give 3, and none give 0.
        int size = mDataList.size();
        return size / PAGE_NUM + (size % PAGE_NUM > 0 ? 1 : 0);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the IconPageHolder returned by instantiateItem.
        return view == ((IconPageHolder) object).pageView;
    }

    public void setData(List<HomeIcon> dataList) {
        // A null or empty list is ignored and the old icons stay.
        if (dataList != null && !dataList.isEmpty()) {
            mDataList.clear();
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        IconPageHolder holder = null;
        if (!mIconHolderList.isEmpty()) {
            // Reused cells keep their image tags, so unchanged URLs skip reloading.
            holder = mIconHolderList.remove(0);
        }
        if (holder == null) {
            holder = new IconPageHolder(LayoutInflater.from(mContext).inflate(R.layout.home_selection_icon, container, false));
        }
        container.addView(holder.pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Page 2, for example, shows items 16 to 23.
        holder.bind(mContext, mDataList, position * PAGE_NUM, PAGE_NUM);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // keep at most two pages around for reuse
        if (mIconHolderList.size() < 2) {
            mIconHolderList.add((IconPageHolder) object);
        }
        container.removeView(((IconPageHolder) object).pageView);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With this, notifyDataSetChanged in setData destroys and re-creates every page, so each
        // is rebound to the new list.
        return POSITION_NONE;
    }

    static class IconPageHolder {

        List<IconHolder> icons = new ArrayList<>(PAGE_NUM);
        View pageView;

        IconPageHolder(View view) {
            pageView = view;
            // List order sets the mapping: cell i shows item start + i.
            icons.add(new IconHolder(view.findViewById(R.id.home_icon_1)));
            icons.add(new IconHolder(view.findViewById(R.id.home_icon_2)));
            icons.add(new IconHolder(view.findViewById(R.id.home_icon_3)));
            icons.add(new IconHolder(view.findViewById(R.id.home_icon_4)));
            icons.add(new IconHolder(view.findViewById(R.id.home_icon_5)));
            icons.add(new IconHolder(view.findViewById(R.id.home_icon_6)));
            icons.add(new IconHolder(view.findViewById(R.id.home_icon_7)));
            icons.add(new IconHolder(view.findViewById(R.id.home_icon_8)));
        }

        void bind(Context ctx, List<HomeIcon> data, int start, int size) {
            // Bounds are clamped to the list size. With 11 icons, page 1 gets begin 8 and end 11,
            // so cells 0 to 2 show items 8 to 10 and cells 3 to 7 get null and hide.
            int begin = Math.min(data.size(), start);
            int end = Math.min(data.size(), start + size);
            for (int i = 0; i < PAGE_NUM; i++) {
                IconHolder holder = icons.get(i);
                int pos = begin + i;
                HomeIcon icon = null;
                if (pos < end) {
                    icon = data.get(pos);
                }
                holder.bind(ctx, icon);
            }
        }
    }

    static class IconHolder implements View.OnClickListener {

        private View itemView;
        private ImageView iconImage;
        private TextView nameText;
        private ImageView markImage;

        IconHolder(View view) {
            this.itemView = view;
            this.itemView.setOnClickListener(this);
            iconImage = view.findViewById(R.id.home_icon_img);
            nameText = view.findViewById(R.id.home_icon_name);
            markImage = view.findViewById(R.id.home_icon_mark);
        }

        @Override
        public void onClick(View v) {
            // The tag is the HomeIcon stored by bind; without one, taps are ignored.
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
                // mark and clears the tag.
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
                    // Skips a URL already loaded into this view; the default circle icon shows
                    // while loading and on error.
                    if (!icon.imgUrl.equals(iconImage.getTag())) {
                        ImageLoadRequest request = ImageLoadRequest.loadUrl(ctx, icon.imgUrl);
                        request.placeholder(R.drawable.up_common_default_circle_icon);
                        request.error(R.drawable.up_common_default_circle_icon);
                        request.intoWithListener(iconImage, new ImageLoadListener() {
                            @Override
                            public void onFailure() {
                                // Clearing the tag lets the next bind retry the same URL.
                                iconImage.setTag(null);
                            }

                            @Override
                            public void onSuccess() {
                                iconImage.setTag(icon.imgUrl);
                            }
                        });
                    }
                } else {
                    // Without a URL the local iconRes is used, and 0 falls back to the default
                    // circle icon.
                    int resId = icon.iconRes;
                    if (resId == 0) {
                        resId = R.drawable.up_common_default_circle_icon;
                    }
                    // Drops the URL tag so a later bind with that URL is not skipped.
                    iconImage.setTag(null);
                    ImageLoadRequest request = ImageLoadRequest.loadResource(ctx, resId);
                    request.into(iconImage);
                }
                nameText.setText(icon.name);
            } else {
                // Only visibility changes; the previous tag and images remain.
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
