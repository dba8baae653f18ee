/*
 * A full-size FrameLayout that shows one WebView at a time and swaps in another, optionally with a
 * slide animation. webViewPool keeps every view ever shown and currentWebView tracks the visible
 * one. The onWebViewChanged listener is told after each switch, including a repeat switch to the
 * current view.
 */
package com.evrodex.web_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.OneArgFunction;
import unnamed.ResizeLayoutAction;
import unnamed.SlideEndAction;

public final class CustomWebViewContainer extends FrameLayout {

    public static final int $stable = 0;
    public final ArrayList<WebView> webViewPool = new ArrayList<>();
    public WebView currentWebView;
    public OneArgFunction onWebViewChanged;

    public CustomWebViewContainer(Context context) {
        // Mask 6 has the 2 bit set, so this constructor passes null attrs. The two-argument form
        // passes 4, and since 4 & 2 is 0, its attrs reach FrameLayout.
        this(context, null, 6);
    }

    public CustomWebViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 2 of defaultsMask means "use the default (null) attrs".
    public CustomWebViewContainer(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void switchWebView(WebView webView, boolean animate) {
        webView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        WebView previous = this.currentWebView;
        // Switching to the view already shown skips reparenting and pool updates and only
        // re-notifies the listener.
        if (webView == previous) {
            OneArgFunction listener = this.onWebViewChanged;
            if (listener != null) {
                listener.invoke(webView);
                return;
            }
            return;
        }
        // A View can have only one parent, so it is detached from any previous container first;
        // addView would otherwise throw IllegalStateException.
        ViewParent parent = webView.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(webView);
        }
        if (!animate || previous == null) {
            if (previous != null) {
                removeView(previous);
            }
            addView(webView, 0);
        } else {
            // The incoming view starts one container width to the right at index 0, beneath the
            // outgoing one, and both slide left over 300 ms. The outgoing view is not removed here
            // but handed to SlideEndAction as the end action.
            webView.setTranslationX(getWidth());
            addView(webView, 0);
            previous.animate().translationX(-(float) getWidth()).setDuration(300L).setInterpolator(new DecelerateInterpolator()).withEndAction(new SlideEndAction(this, previous)).start();
            webView.animate().translationX(0.0f).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
        }
        // The pool only grows: contains keeps each WebView listed once, and nothing in this class
        // removes one.
        if (!webViewPool.contains(webView)) {
            webViewPool.add(webView);
        }
        this.currentWebView = webView;
        OneArgFunction changedListener = this.onWebViewChanged;
        if (changedListener != null) {
            changedListener.invoke(webView);
        }
    }

    public final WebView getCurrentWebView() {
        return this.currentWebView;
    }

    public final OneArgFunction getOnWebViewChanged() {
        return this.onWebViewChanged;
    }

    public final List<WebView> getWebViewPool() {
        return new ArrayList<>(this.webViewPool);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new width and height go to ResizeLayoutAction through post, so that work runs later on the UI
        // thread rather than inside the size callback.
        post(new ResizeLayoutAction(this, w, h));
    }

    public final void setOnWebViewChanged(OneArgFunction listener) {
        this.onWebViewChanged = listener;
    }
}
