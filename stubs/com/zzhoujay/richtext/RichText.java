// Stand-in for the RichText HTML renderer: only the members this app calls, built on Html.fromHtml and Glide.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Builder and handle in one: from/fromHtml, then options, then into(TextView). */
public final class RichText {
    private static final Map<Object, List<RichText>> BOUND = new WeakHashMap<>();

    private final String html;
    private OnUrlClickListener urlClickListener;
    /**
     * autoFix starts as false here, so images keep their own size unless autoFix(true) is called;
     * the RichText library's default for autoFix is true.
     */
    private boolean autoFix;
    private final List<CustomTarget<Drawable>> images = new ArrayList<>();
    private Context appContext;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    /** Content is always treated as HTML. */
    public static RichText from(String source) {
        return new RichText(source);
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText urlClick(OnUrlClickListener listener) {
        urlClickListener = listener;
        return this;
    }

    /** true: images are scaled to the TextView's content width; false: shown at their own size. */
    public RichText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    /** Ties this rendering to tag, so that clear(tag) releases its listener and image loads. */
    public RichText bind(Object tag) {
        synchronized (BOUND) {
            List<RichText> list = BOUND.get(tag);
            if (list == null) BOUND.put(tag, list = new ArrayList<>());
            list.add(this);
        }
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(final TextView textView) {
        appContext = textView.getContext().getApplicationContext();
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, source -> loadImage(source, textView), null));
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span), flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    OnUrlClickListener listener = urlClickListener;
                    if (listener == null || !listener.urlClicked(span.getURL())) span.onClick(widget);
                }
            }, start, end, flags);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Releases everything bound to tag: link clicks fall back to the default, pending images are cancelled. */
    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BOUND) {
            list = BOUND.remove(tag);
        }
        if (list == null) return;
        for (RichText r : list) {
            r.urlClickListener = null;
            for (CustomTarget<Drawable> t : r.images) Glide.with(r.appContext).clear(t);
            r.images.clear();
        }
    }

    private Drawable loadImage(String source, final TextView textView) {
        final ImageHolder holder = new ImageHolder();
        CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable image, Transition<? super Drawable> transition) {
                int w = image.getIntrinsicWidth(), h = image.getIntrinsicHeight();
                int max = textView.getWidth() - textView.getTotalPaddingLeft() - textView.getTotalPaddingRight();
                if (autoFix && max > 0 && w > 0 && h > 0) {
                    h = Math.round(h * (float) max / w);
                    w = max;
                }
                image.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
                holder.image = image;
                holder.setBounds(image.getBounds());
                textView.setText(textView.getText()); // re-layout with the image's real size
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                holder.image = null;
            }
        };
        images.add(target);
        Glide.with(appContext).load(source).into(target);
        return holder;
    }

    /** Placeholder handed to Html: empty until the image arrives. */
    private static final class ImageHolder extends Drawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) image.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
