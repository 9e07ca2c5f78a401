/*
 * Launch screen that decides how the user reaches MainActivity. A deep link carrying a "url" query
 * parameter skips the splash. The splash also shows only once per process. Otherwise, users who
 * still need to consent go through the privacy dialog, then the permission dialog, then
 * checkFirstLaunch; everyone else reaches checkFirstLaunch after 300 ms. checkFirstLaunch shows
 * the intro pager on the first run, and later runs a 3-second countdown driven by Handler
 * messages. Every exit calls openMainOrUrl, which finishes this activity.
 */
package com.velrodor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gooao.app.android.R;
import com.velrodor.base.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.AppConfig;
import com.velrodor.common.AppUrls;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.UPRouter;
import com.velrodor.notification.NotificationController;
import com.velrodor.user.api.UserApi;

import java.util.LinkedList;

/**
 * 启动界面
 */
public class LaunchActivity extends Activity implements Handler.Callback, View.OnClickListener {

    private ImageView channelLogo;
    private TextView countDownText;
    private ViewPager viewPager;
    private UPCirclePageIndicator pageIndicator;

    /**
     * Seconds left on the skip countdown; handleMessage lowers it by one on each tick.
     */
    private int countDown;

    /**
     * Handler whose callback is this activity. It carries both the countdown ticks and the delayed
     * checkFirstLaunch, and is cleared in onDestroy and in onPause when the activity is finishing.
     */
    private Handler handler;

    /**
     * Only one intro image; setupIntroPages may add a login page after it.
     */
    private final int[] introPageImages = {R.drawable.launch_introduce_page_1};

    /**
     * Static, so it lasts for the process. Declining the privacy dialog clears it, so the next
     * launch shows the splash and the dialog again.
     */
    private static boolean splashShown = false;

    /**
     * Whenever the font scale is not 1.0, the configuration is replaced with defaults, which
     * brings the scale back to 1.0. The splash layout then ignores the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * One tick per second. Starting from 3, the text shows 2, then 1, then 0, and at 0 (after
     * about 3 s) the main screen opens instead of another tick being posted.
     */
    @Override
    public boolean handleMessage(Message msg) {
        countDown--;
        countDownText.setText(getString(R.string.launcher_skip_text, countDown));
        if (countDown <= 0) {
            openMainOrUrl(null);
        } else {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
        return true;
    }

    /**
     * Back is ignored, so the screen can only be left through the countdown, the intro pages or
     * the dialogs.
     */
    @Override
    public void onBackPressed() {
        // 禁用掉返回键
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.splash_ad_image_view) {
            // 点击广告图不做处理
        } else if (v.getId() == R.id.tv_count_down) {
            // 点击倒计时，直接进入主页
            openMainOrUrl(null);
        } else if (v.getId() == R.id.launch_introduce_page_login) {
            // MainActivity is started first and the login screen second, so login opens above it;
            // finish only closes this activity.
            openMainOrUrl(null);
            UPRouter.openLogin(this);
        } else if (v.getId() == R.id.launch_introduce_page_no_login) {
            openMainOrUrl(null);
        } else if (v.getId() == R.id.launch_introduce_page_enter || v.getId() == R.id.launch_introduce_page_root) {
            openMainOrUrl(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources reapplies the default font scale after the system changes it.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler is created before the early returns below, so onPause and onDestroy can
        // always clear it.
        handler = new Handler(this);

        // 处理跳转
        Intent intent = getIntent();
        // A launch URI carrying a non-empty "url" query parameter hands that URL on and finishes
        // at once, without setting a layout or marking the splash as shown.
        if (intent != null && intent.getData() != null) {
            String redirectUrl = intent.getData().getQueryParameter("url");
            if (!TextUtils.isEmpty(redirectUrl)) {
                openMainOrUrl(redirectUrl);
                return;
            }
        }

        if (splashShown) { // 启动页在本进程中只显示一次
            openMainOrUrl(null);
            return;
        }
        splashShown = true;

        setContentView(R.layout.splash_activity);

        channelLogo = (ImageView) findViewById(R.id.splash_channel_logo);
        // 广告图片View
        ImageView adImageView = (ImageView) findViewById(R.id.splash_ad_image_view);
        // 倒计时的View
        countDownText = (TextView) findViewById(R.id.tv_count_down);
        countDownText.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pageIndicator = (UPCirclePageIndicator) findViewById(R.id.index_indicator);

        // 隐藏渠道Logo
        channelLogo.setVisibility(View.GONE);

        // 需要用户确认时先显示隐私政策
        if (AppConfig.needsUserConsent(this)) {
            showPrivacyDialog();
        } else {
            // Posted on the handler so that finishing the activity within 300 ms cancels it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkFirstLaunch();
                }
            }, 300L);
        }

        // Cleared again in onDestroy. The early-return paths above never set it.
        NotificationController.launchActivityShowing = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 移除所有的Handler的Message
        handler.removeCallbacksAndMessages(null);

        NotificationController.launchActivityShowing = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // An ordinary pause keeps the countdown running. Only when finishing are pending ticks
        // dropped, so no tick calls openMainOrUrl after finish.
        if (isFinishing()) {
            // 移除所有的Handler的Message
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds the message from prefix, clickable protocol title and suffix, and shows it in a
     * dialog that can't be cancelled. Agreeing moves on to the permission dialog or the
     * first-launch check; declining finishes the activity.
     */
    private void showPrivacyDialog() {
        String protocolTitlePrefix = "尊敬的用户：在使用软件之前，请您仔细阅读";
        String protocolTitleSuffix = "。\n重点内容如下：\n我们深知个人信息对您的重要性，为了保护您的个人信息安全可靠，我们承诺，我们将按照业界成熟的安全标准，采取相应的安全措施来保护您的个人信息。\n我们致力于维持您对我们的信任，将恪守以下原则：权责一致原则、目标明确原则、选择同意原则、公开透明原则等。\n同时，请您务必仔细阅读，充分理解协议各条款，如您同意，请点击“同意并继续”开始接受我们的服务。\n";
        String protocol = "《用户协议》";
        SpannableStringBuilder protocolTitleMessage = new SpannableStringBuilder(protocolTitlePrefix);
        SpannableString policyProtocol = new SpannableString(protocol);
        // The span covers the whole protocol title, so a tap anywhere on it opens the protocol
        // URL.
        policyProtocol.setSpan(new LinkSpan(this, AppUrls.USER_PROTOCOL_URL), 0, policyProtocol.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        protocolTitleMessage.append(policyProtocol);
        protocolTitleMessage.append(protocolTitleSuffix);

        final MessageDialog dialog = new MessageDialog(this);
        dialog.setTitle("用户隐私政策概要");

        View customeView = View.inflate(this, R.layout.launch_privacy_dialog_view, null);

        TextView privacyMessageView = (TextView) customeView.findViewById(R.id.launch_privacy_message);
        // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent highlight
        // hides the tint it would draw on a pressed link.
        privacyMessageView.setHighlightColor(Color.TRANSPARENT);
        privacyMessageView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyMessageView.setText(protocolTitleMessage);

        dialog.setBackgroundColor(getResources().getColor(R.color.up_base_launch_dialog_bg));
        dialog.setContentView(customeView);

        dialog.setPositiveButton("同意并继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is checked again here: if it is still needed, the permission dialog runs
                // next, and that dialog is what leads to checkFirstLaunch.
                if (AppConfig.needsUserConsent(LaunchActivity.this)) {
                    showPermissionDialog();
                } else {
                    checkFirstLaunch();
                }
            }
        });
        dialog.setNegativeButton("不同意", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Reset before finishing so the privacy dialog shows again on the next launch in
                // this process.
                splashShown = false;
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The intro pages show only while the stored guide version is below 1, and the version is set
     * to 1 straight away. Every later launch takes the countdown path, whose first tick comes
     * after 1 s. The intro path posts no countdown, so the user must tap to go on.
     */
    private void checkFirstLaunch() {
        if (AppConfig.getGuideVersion(this) < 1) {
            setupIntroPages(viewPager, pageIndicator);
            AppConfig.setGuideVersion(this, 1);
        } else {
            countDown = 3;
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Link span for the protocol title that keeps the activity context for starting the viewer.
     */
    private static class LinkSpan extends ClickableSpan {
        Context context;
        String url;

        LinkSpan(Context ctx, String url) {
            this.context = ctx;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            try {
                // If no activity can take the VIEW intent, startActivity throws and the URL goes
                // to the in-app UrlRouter instead.
                this.context.startActivity(intent);
            } catch (Exception e) {
                UrlRouter.open(this.context, url);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws the link in the protocol colour and, below, removes the default underline.
            ds.setColor(ContextCompat.getColor(this.context, R.color.up_user_protocol_color));
            //去掉下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * Page count is the number of images, plus one when nobody is logged in. Not logged in gives 2
     * pages: page 0 is an image and page 1 is the introduce layout, where both the enter button
     * and the whole page are clickable. Logged in gives 1 page: position 0 fails the getCount()-1
     * test, so it inflates the introduce layout with only the enter button wired.
     */
    private void setupIntroPages(ViewPager viewPager, UPCirclePageIndicator pageIndicator) {
        viewPager.setVisibility(View.VISIBLE);
        pageIndicator.setVisibility(View.VISIBLE);

        AppConfig.recordLaunch(this);
        final boolean showLoginPage = !UserApi.isLoggedIn(this);
        viewPager.setAdapter(new PagerAdapter() {
            // ImageViews handed back by destroyItem are reused here before any new one is created.
            LinkedList<ImageView> mDestroyImageViews = new LinkedList<>();

            @Override
            public int getCount() {
                return introPageImages.length + (showLoginPage ? 1 : 0);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final View view;
                if (position < introPageImages.length) {
                    if (position < getCount() - 1) {
                        ImageView imageView;
                        if (mDestroyImageViews.size() == 0) {
                            view = imageView = new ImageView(LaunchActivity.this);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            view = imageView = mDestroyImageViews.removeFirst();
                        }
                        imageView.setTag(position);
                        // If decoding fails, the exception is ignored and the page shows no image.
                        try {
                            imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                                    introPageImages[position]));
                        } catch (Exception e) {
                            // ignore
                        }
                    } else {
                        view = getLayoutInflater().inflate(R.layout.launch_introduce_page, container, false);
                        View enterView = view.findViewById(R.id.launch_introduce_page_enter);
                        enterView.setOnClickListener(LaunchActivity.this);
                    }
                } else {
                    view = getLayoutInflater().inflate(R.layout.launch_introduce_page, container, false);
                    View enterView = view.findViewById(R.id.launch_introduce_page_enter);
                    enterView.setOnClickListener(LaunchActivity.this);
                    view.setOnClickListener(LaunchActivity.this);
                }
                // -1 for both sizes is MATCH_PARENT, so each page fills the pager.
                container.addView(view, new ViewGroup.LayoutParams(-1, -1));
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                // Only ImageViews go to the reuse list; inflated introduce layouts are dropped.
                if (object instanceof ImageView) {
                    mDestroyImageViews.add((ImageView) object);
                }
            }
        });
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setCurrentItem(0);
    }

    /**
     * If MainActivity.openUrlAfterMainLaunched returns false, MainActivity is started directly.
     * Either way this activity finishes, which also leads to the handler being cleared.
     */
    private void openMainOrUrl(final String url) {
        if (!MainActivity.openUrlAfterMainLaunched(this, url)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Confirming records that permission was confirmed, runs ConsentInitializer with the
     * application, and continues to the first-launch check. Only the positive button gets a
     * listener.
     */
    private void showPermissionDialog() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setTitle("允许电话及存储空间相关权限");
        dialog.setMessage("    应用需要允许电话及存储空间相关权限才能正常登录及使用，这些权限可能涉及搜集个人信息。");
        dialog.setPositiveButton("好的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.setPermissionConfirmed(LaunchActivity.this, true);
                ConsentInitializer.init(UPApplication.getInstance());
                checkFirstLaunch();
            }
        });
        dialog.setNegativeButton(null, null);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
