package cn.lanvilor.h5lib.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * A tab showing a web page in full, without a title bar. Once the page is loaded, the user info
 * is handed to it by calling its function of the given name.
 */
public class TabLoadH5Fragment extends Fragment {

    public static TabLoadH5Fragment newFullInstance(String url, String title, String jsFunction, String userInfo) {
        TabLoadH5Fragment fragment = new TabLoadH5Fragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putString("jsFunction", jsFunction);
        args.putString("userInfo", userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = requireArguments();
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript("javascript:" + args.getString("jsFunction") + "('"
                        + args.getString("userInfo") + "')", null);
            }
        });
        webView.loadUrl(args.getString("url"));
        return webView;
    }
}
