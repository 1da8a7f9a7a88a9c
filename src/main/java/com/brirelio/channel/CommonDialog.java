/*
 * Shows a full-window dialog whose content is inflated from a compiled layout in the app's assets,
 * with a WebView that displays either a remote page or a bundled HTML page. onCreate inflates the
 * layout. initView then binds the back image and the WebView by tag, refreshView picks and loads
 * the page, and initEvent wires the back image to the listener. That order matters because each
 * later step uses fields set by the earlier ones. refreshView first runs the blocking HEAD check
 * in isValid, whose worker thread shares isv and hasreturn with the caller.
 */
package com.brirelio.channel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.brirelio.McSdkManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CommonDialog extends Dialog {


    private String message;
    private String title;
    private String positive;
    private WebView webview;
    private ImageView backbtn;
    private ImageView agreebtn;
    /**
     * Chosen at construction: 0 means the configured remote page with a local fallback, and any
     * other value means the bundled user agreement page.
     */
    private int texttype = 0;
    private int imageResId = -1;

    private boolean isSingle = false;
    private Context actContext;
    private int screenWidth;
    private int screenHeight;

    public interface OnClickBottomListener {
        /**
         * 正面按钮的方法
         */
        void onPositiveClick();

    }

    /**
     * Result slot written by the isValid worker thread and read by the waiting caller; it is
     * volatile so the caller sees the worker's write once hasreturn flips.
     */
    volatile boolean isv;

    /**
     * Looks a resource up by name at run time in the app's own package; Resources.getIdentifier
     * gives 0 when no such resource exists.
     */
    public static int getResId(Context actContext, String name, String defType) {
        return actContext.getResources().getIdentifier(name, defType, actContext.getPackageName());
    }


    View lay;

    /**
     * The context must be an Activity, since the cast used to read the display size fails
     * otherwise; width and height are read once here, in pixels.
     */
    public CommonDialog(Context context, int texttype) {
        super(context);
        this.texttype = texttype;
        this.actContext = context;
        screenWidth = ((Activity) actContext).getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = ((Activity) actContext).getWindowManager().getDefaultDisplay().getHeight();
        //获取屏幕的宽度
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        lay = getAssetsLayout("res/layout/common_dialog_layout_sdk.xml");

        setContentView(lay);

        // The later setCanceledOnTouchOutside(false) call replaces this one, so taps outside the
        // content never close the dialog.
        setCanceledOnTouchOutside(true); // 设置窗口可取消
        // A fully transparent color lets the inflated layout draw its own backdrop over the whole
        // window that the next line sets.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    /**
     * Inflates a compiled XML layout stored under assets/ rather than res/, so the layout needs no
     * generated R id; any exception, including a missing file, gives null.
     */
    public View getAssetsLayout(String sfile) {
        AssetManager am = actContext.getResources().getAssets();
        try (XmlResourceParser xml = am.openXmlResourceParser("assets/" + sfile)) {
            return ((LayoutInflater) actContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(xml, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Views are found by their tag strings, such as "back" and "webview", because the asset layout
     * carries no R ids.
     */
    public View getViewByTag(View viewGroup, Object tag) {
        return viewGroup.findViewWithTag(tag);
    }

    private void initEvent() {
        // Tapping back only forwards to onPositiveClick and does not dismiss the dialog, so
        // closing it is up to the listener; with no listener set the tap does nothing.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {

                        onClickBottomListener.onPositiveClick();
                }
            }

        });

    }

    /**
     * Set by the worker once isv holds its final value; the caller in isValid spins on it.
     */
    volatile boolean hasreturn = false;

    /**
     * Sends a HEAD request on a new thread and blocks the calling thread, polling every 20 ms,
     * until that thread sets hasreturn. The result is true only for response code 200; any
     * exception, a connection not made within 1 s or an answer not read within 1 s, gives false.
     */
    public boolean isValid(final String strLink) {
        // Both flags are reset before the thread starts so a result left from an earlier call
        // cannot end this wait early.
        isv = false;
        hasreturn = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    final URL url = new URL(strLink);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(1000);
                    conn.setReadTimeout(1000);
                    conn.setRequestMethod("HEAD");
                    if (conn.getResponseMessage().compareTo("Not Found") == 0) {
                        isv = false;
                    }
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        isv = true;
                    }
                    hasreturn = true;
                } catch (final Exception e) {
                    e.printStackTrace();
                    isv = false;
                    hasreturn = true;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

            }
        }).start();

        // isv and hasreturn are written by the worker thread; this loop ends once the worker has
        // set hasreturn, which the request's timeouts bound.
        while (!hasreturn) {
            try {
                Thread.sleep(20);
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
        }
        System.out.println("isv:" + isv);
        return isv;


    }

    private void refreshView() {
        // The target URL comes from the COMPANY_RUL entry of the asset config.txt, cut out between
        // the <string> and </string> tags.
        String config = McSdkManager.getInstance().getAssetFile(actContext, "config.txt");
        String companyUrl = McSdkManager.getInstance().getStr(config, "COMPANY_RUL", "<string>", "</string>");

        boolean reachable = isValid(companyUrl);
        // Example: with texttype 0 and a 200 answer the remote page loads, while a 404 or a
        // timeout loads the bundled test.html instead.
        if (texttype == 0)
        {
            if (reachable)
                webview.loadUrl(companyUrl);
            else
                webview.loadUrl("file:///android_asset/test.html");
        } else
        {
            webview.loadUrl("file:///android_asset/useragreement20210224.html");
        }
        webview.getSettings().setJavaScriptEnabled(true);
        System.out.println("isValid:" + reachable);
        System.out.println(companyUrl);
        // Returning true after loading the URL in the same view keeps every followed link inside
        // this WebView.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }
        });


    }


    /**
     * Each show reloads the page and repeats the blocking reachability check; each check takes at
     * most about 2 s.
     */
    @Override
    public void show() {
        // On the first show Dialog runs onCreate, which already calls refreshView, so on that
        // first display the check runs and the page loads twice.
        super.show();
        refreshView();

    }

    private void initView() {
        // This must run after setContentView so that lay holds the inflated tree these tag lookups
        // search.
        backbtn = (ImageView) getViewByTag(lay, "back");
        webview = (WebView) getViewByTag(lay, "webview");

        Bitmap bm = getImageFromAssetsFile(actContext, "yszc_back.png");
        Drawable drawable1 = new BitmapDrawable(bm);
        backbtn.setBackground(drawable1);

    }

    /**
     * Receives back taps; it is set through setOnClickBottomListener, which returns this for
     * chaining.
     */
    public OnClickBottomListener onClickBottomListener;

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }


    /**
     * Decodes a bitmap from an asset file; it returns null when the file cannot be opened, and
     * decodeStream also gives null for data it cannot decode.
     */
    public Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
}
