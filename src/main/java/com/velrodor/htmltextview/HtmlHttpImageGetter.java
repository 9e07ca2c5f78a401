package com.velrodor.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Html.ImageGetter for http(s) images: an empty drawable is put in place at once, the picture is
 * fetched in the background and scaled to the text view's width at most, then the text is laid out again.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private static final ExecutorService pool = Executors.newFixedThreadPool(2);
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final WeakReference<TextView> viewRef;

    public HtmlHttpImageGetter(TextView textView) {
        viewRef = new WeakReference<>(textView);
    }

    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable holder = new UrlDrawable();
        holder.setBounds(0, 0, 0, 0);
        if (source == null || !(source.startsWith("http://") || source.startsWith("https://"))) {
            return holder;
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(source);
                if (bitmap == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView view = viewRef.get();
                        if (view == null) {
                            return;
                        }
                        BitmapDrawable d = new BitmapDrawable(view.getResources(), bitmap);
                        int w = bitmap.getWidth(), h = bitmap.getHeight();
                        int max = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                        if (max > 0 && w > max) {
                            h = h * max / w;
                            w = max;
                        }
                        d.setBounds(0, 0, w, h);
                        holder.drawable = d;
                        holder.setBounds(0, 0, w, h);
                        if (view instanceof HtmlTextView) {
                            ((HtmlTextView) view).refreshImages();
                        } else {
                            view.setText(view.getText());
                        }
                    }
                });
            }
        });
        return holder;
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
