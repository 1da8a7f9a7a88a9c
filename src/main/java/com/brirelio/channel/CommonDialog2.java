/*
 * Shows a modal consent dialog inflated from a compiled XML layout in the app's assets, with a
 * title, a message, an agreement line holding two tappable links, an optional checkbox and two
 * buttons. Builder-style setters only store text, image and single-button choices. refreshView
 * applies them to the views, and it runs from onCreate and again on every show. initView binds
 * views by tag and sizes the text area from the screen size stored at construction, and initEvent
 * routes button taps to OnClickBottomListener, holding back the positive action until the checkbox
 * is ticked.
 */
package com.brirelio.channel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirelio.McSdkManager;
import com.brirelio.ui.Callback;

public class CommonDialog2 extends Dialog {
    private TextView titleTv;
    private TextView messageTv;
    private Button positiveBn, negtiveBn;
    private TextView agreeText;
    private String message;
    /**
     * Must contain both link texts passed to addTextClick, since their offsets are found in this
     * exact string.
     */
    private String agreeTextContent = "阅读并同意《用户服务协议》和《隐私政策》。";
    private String title;
    private String positive;
    private String negtive;
    private CheckBox chkagree;
    private ImageView imageIv;
    private View columnLineView;
    /**
     * -1 means no image, and refreshView then hides imageIv.
     */
    private int imageResId = -1;

    /**
     * When true, refreshView hides the negative button and its divider line, leaving a single
     * button.
     */
    private boolean isSingle = false;
    private Context actContext;
    private int screenWidth;
    private int screenHeight;

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();

    }


    /**
     * Appended to the toast shown when the positive button is tapped without the checkbox ticked.
     */
    String gametype = "游戏";

    public void setDialogGameType(String stgr) {
        this.gametype = stgr;
    }

    /**
     * The context must be an Activity because of the cast; the screen size in pixels is read once
     * here and drives every layout size computed below.
     */
    public CommonDialog2(Context context) {
        super(context);
        this.actContext = context;
        screenWidth = ((Activity) actContext).getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = ((Activity) actContext).getWindowManager().getDefaultDisplay().getHeight();
        //获取屏幕的宽度
    }

    View lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lay = getAssetsLayout("res/layout/common_dialog_layout_sdk1.xml");

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(lay);
        FrameLayout.LayoutParams params;
        // Landscape example: on a 1920x1080 screen the content is 1080*5/4 = 1350 px wide, while a
        // portrait 1080x1920 screen uses its full 1080 px width; the height always wraps the
        // content.
        if (screenWidth > screenHeight) {
            params = new FrameLayout.LayoutParams(screenHeight * 5 / 4, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            params = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER;
        lay.setLayoutParams(params);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
        // Together with setCanceledOnTouchOutside(false), this means neither the back key nor an
        // outside tap closes the dialog, so only the listener can make it go away.
        this.setCancelable(false);
    }

    /**
     * Inflates a compiled layout from the assets folder by prefixing assets/ to the path; any
     * exception gives null.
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

    public View getViewByTag(View viewGroup, Object tag) {
        return viewGroup.findViewWithTag(tag);
    }

    /**
     * Looks a resource up by name in the app's package; getIdentifier gives 0 when nothing
     * matches.
     */
    public static int getResId(Context actContext, String name, String defType) {
        return actContext.getResources().getIdentifier(name, defType, actContext.getPackageName());
    }

    private void initEvent() {
        // With no listener set, taps do nothing; with one set, the positive callback fires only
        // while chkagree is checked, and otherwise a long toast asks the user to tick it.
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    if (chkagree.isChecked()) {
                        onClickBottomListener.onPositiveClick();
                    } else {
                        Toast.makeText(actContext, "您需要勾选同意才能进入" + gametype, Toast.LENGTH_LONG).show();
                    }
                }
            }

        });
        // The negative callback fires whatever the checkbox state.
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Setters only store fields, so a change made after creation shows up on the next run of this
     * method, which each show triggers.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        // An empty message keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            {
                positiveBn.setText("同意并继续");
            }
        }
        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            // Without an explicit label, the negative text depends on the prefix of umChannel: one
            // label for XM, one for OPPO and a third for all others.
            if (McSdkManager.getInstance().umChannel.startsWith("XM")) {
                negtiveBn.setText("退出");
            } else if (McSdkManager.getInstance().umChannel.startsWith("OPPO")) {
                negtiveBn.setText("拒绝");
            } else {
                negtiveBn.setText("不同意");
            }
        }


        agreeText.setText(agreeTextContent);
        if (imageResId != -1) {
            imageIv.setImageResource(imageResId);
            imageIv.setVisibility(View.VISIBLE);
        } else {
            imageIv.setVisibility(View.GONE);
        }

        if (isSingle) {
            columnLineView.setVisibility(View.GONE);
            negtiveBn.setVisibility(View.GONE);
        } else {
            negtiveBn.setVisibility(View.VISIBLE);
            columnLineView.setVisibility(View.VISIBLE);
        }
        System.out.println(agreeTextContent);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(agreeTextContent);

        // agreeText already holds agreeTextContent from the setText above, so offsets found in its
        // text line up with style; the two calls may come in either order because both search the
        // same characters.
        addTextClick(style, "《隐私政策》", new Callback() {
            @Override
            public void doCallBack() {
                McSdkManager.getInstance().ysxy(actContext);
            }
        });
        addTextClick(style, "《用户服务协议》", new Callback() {
            @Override
            public void doCallBack() {
                McSdkManager.getInstance().yhxy(actContext);
            }
        });
    }

    /**
     * ctext must occur in agreeText's current text. Example: in the default line 《隐私政策》 starts at
     * index 14 and is 6 characters long, so its span covers 14 to 20, while 《用户服务协议》 covers 5 to
     * 13.
     */
    public void addTextClick(SpannableStringBuilder style, String ctext, final Callback cb) {
        System.out.println(agreeText.getText().toString());
        int indexs = agreeText.getText().toString().indexOf(ctext);
        int indexe = indexs + ctext.length();
        //设置文字点击事件
        style.setSpan(new ClickableSpan() {
                          //在onclick事件中实现跳转

                          @Override
                          public void onClick(View widget) {
                              cb.doCallBack();

                          }
                      }
                , indexs, indexe, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeText.setText(style);
        //设置文字点击效果
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), indexs, indexe, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to a ClickableSpan; without it the links show
        // but do nothing.
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());


        // Set again so the view shows the color span added after the first setText.
        agreeText.setText(style);
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void initView() {

        // Views are located by tag strings because the asset layout has no R ids; this runs before
        // refreshView and initEvent, which use these fields.
        negtiveBn = (Button) getViewByTag(lay, "negtive_sdk");
        positiveBn = (Button) getViewByTag(lay, "positive_sdk");
        titleTv = (TextView) getViewByTag(lay, "title_sdk");
        messageTv = (TextView) getViewByTag(lay, "message_sdk");
        imageIv = (ImageView) getViewByTag(lay, "image_sdk");
        columnLineView = getViewByTag(lay, "column_line_sdk");
        agreeText = (TextView) getViewByTag(lay, "agree_text");
        chkagree = (CheckBox) getViewByTag(lay, "agree_CheckBox");
        String config = McSdkManager.getInstance().getAssetFile(actContext, "config.txt");
        String checkAgree = McSdkManager.getInstance().getStr(config, "Check_Agree", "<string>", "</string>");
        // A Check_Agree value of "0" in config.txt pre-ticks and hides the checkbox so the
        // positive button works at once; any other value shows it unticked.
        if (checkAgree.equals("0")) {
            chkagree.setChecked(true);
            chkagree.setVisibility(View.GONE);
        } else {
            chkagree.setChecked(false);
            chkagree.setVisibility(View.VISIBLE);

        }
        FrameLayout scrollView = (FrameLayout) getViewByTag(lay, "scrollTextView_sdk");
        FrameLayout.LayoutParams param;
        // Scroll area example: landscape 1920x1080 gives 960 by 216 px and portrait 1080x1920
        // gives 864 by 960 px, all by integer division.
        if (screenWidth > screenHeight) {
            param = new FrameLayout.LayoutParams(screenWidth / 2, screenHeight * 1 / 5);
        } else {
            param = new FrameLayout.LayoutParams(screenWidth * 4 / 5, screenHeight * 1 / 2);
        }
        param.gravity = Gravity.CENTER;
        scrollView.setLayoutParams(param);

    }

    public OnClickBottomListener onClickBottomListener;

    /**
     * Setters return this so calls can be chained before show.
     */
    public CommonDialog2 setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public CommonDialog2 setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CommonDialog2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public CommonDialog2 setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public CommonDialog2 setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public CommonDialog2 setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog2 setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }
}
