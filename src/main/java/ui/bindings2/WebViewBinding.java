/*
 * Bundles a LinearLayout root, an included toolbar binding, a WebView and a ProgressBar passed in
 * by the caller; getRoot returns the LinearLayout.
 */
package ui.bindings2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.ui.binding.ToolbarBinding;

public final class WebViewBinding implements androidx.viewbinding.ViewBinding {

    public final ProgressBar progressBar;
    public final LinearLayout root;
    public final ToolbarBinding layoutBinding;
    public final WebView webView;

    /**
     * The parameter order differs from the field order: root, toolbar, web view, then progress
     * bar.
     */
    public WebViewBinding(LinearLayout linearLayout, ToolbarBinding toolbarBinding, WebView webView, ProgressBar progressBar) {
        this.root = linearLayout;
        this.layoutBinding = toolbarBinding;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
