package com.velrodor.htmltextview;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.xml.sax.Attributes;

/**
 * TextView showing HTML: images through the given ImageGetter, links through the a-tag listener,
 * list items as bullet lines. Trailing blank lines are trimmed.
 */
public class HtmlTextView extends AppCompatTextView implements CustomTagHandler {
    private OnLinkClickListener linkListener;
    private int listDepth;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickATagListener(OnLinkClickListener listener) {
        linkListener = listener;
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    @SuppressWarnings("deprecation")
    public void setHtml(String html, @Nullable Html.ImageGetter imageGetter) {
        listDepth = 0;
        String source = html == null ? "" : html;
        // wrapped so that the tag handler is reached before the first tag of the body
        Spanned spanned = Html.fromHtml("<html-root>" + source + "</html-root>", imageGetter, new TagHandlerWrapper(this));
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span), flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (linkListener != null) {
                        linkListener.onLinkClick(widget, span.getURL());
                    } else {
                        span.onClick(widget);
                    }
                }
            }, start, end, flags);
        }
        int len = text.length();
        while (len > 0 && Character.isWhitespace(text.charAt(len - 1))) {
            len--;
        }
        text.delete(len, text.length());
        setText(text);
        setMovementMethod(ClickableLinkMovement.getInstance());
    }

    @Override
    public boolean handleCustomTag(boolean isStart, String tag, Editable output, @Nullable Attributes attributes) {
        if ("html-root".equalsIgnoreCase(tag)) {
            return true;
        }
        if ("ul".equalsIgnoreCase(tag) || "ol".equalsIgnoreCase(tag)) {
            listDepth += isStart ? 1 : -1;
            newLine(output);
            return true;
        }
        if ("li".equalsIgnoreCase(tag)) {
            if (isStart) {
                newLine(output);
                for (int i = 1; i < listDepth; i++) {
                    output.append("    ");
                }
                output.append("• ");
            } else {
                newLine(output);
            }
            return true;
        }
        return false;
    }

    private static void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }

    /** For the image getter: re-lays the text once a picture has arrived. */
    void refreshImages() {
        CharSequence t = getText();
        if (t instanceof Spannable) {
            setText(t);
        }
    }
}
