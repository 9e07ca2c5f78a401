package com.velrodor.base.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image from a URL (http, https, file) or a resource into an ImageView: placeholder first,
 * the picture (decoded off the main thread, kept in a memory cache) or the error image at the end.
 * A view reused for another request drops the older answer.
 */
public class ImageLoadRequest {
    private static final ExecutorService pool = Executors.newFixedThreadPool(3);
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private static final java.util.Map<ImageView, String> pending = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<ImageView, String>());

    private final Context context;
    private final String url;
    private final int resId;
    private int placeholderRes;
    private int errorRes;

    private ImageLoadRequest(Context context, String url, int resId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.url = url;
        this.resId = resId;
    }

    public static ImageLoadRequest fromUrl(Context context, String url) {
        return new ImageLoadRequest(context, url, 0);
    }

    public static ImageLoadRequest loadUrl(Context context, String url) {
        return fromUrl(context, url);
    }

    public static ImageLoadRequest load(Context context, String url) {
        return fromUrl(context, url);
    }

    public static ImageLoadRequest fromResource(Context context, int resId) {
        return new ImageLoadRequest(context, null, resId);
    }

    public static ImageLoadRequest loadResource(Context context, int resId) {
        return fromResource(context, resId);
    }

    public ImageLoadRequest placeholder(int res) {
        placeholderRes = res;
        return this;
    }

    public ImageLoadRequest setPlaceholder(int res) {
        return placeholder(res);
    }

    public ImageLoadRequest error(int res) {
        errorRes = res;
        return this;
    }

    public ImageLoadRequest setErrorImage(int res) {
        return error(res);
    }

    public void into(ImageView view) {
        intoWithListener(view, null);
    }

    public void intoWithListener(final ImageView view, final ImageLoadListener listener) {
        if (view == null) {
            return;
        }
        if (resId != 0) {
            pending.remove(view);
            view.setImageResource(resId);
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        final String key = url == null ? "" : url.trim();
        pending.put(view, key);
        Bitmap cached = TextUtils.isEmpty(key) ? null : cache.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        if (TextUtils.isEmpty(key)) {
            fail(view, listener);
            return;
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(key);
                if (bitmap != null) {
                    cache.put(key, bitmap);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!key.equals(pending.get(view))) {
                            return;
                        }
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        } else {
                            fail(view, listener);
                        }
                    }
                });
            }
        });
    }

    private void fail(ImageView view, ImageLoadListener listener) {
        if (errorRes != 0) {
            view.setImageResource(errorRes);
        }
        if (listener != null) {
            listener.onFailure();
        }
    }

    private static Bitmap fetch(String url) {
        InputStream in = null;
        HttpURLConnection conn = null;
        try {
            if (url.startsWith("file://")) {
                return BitmapFactory.decodeFile(url.substring(7));
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = conn.getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
