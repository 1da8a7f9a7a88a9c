/*
 * Shows a consent dialog that cannot be cancelled. It is inflated from a compiled layout in the
 * app's assets and asks the user to agree to a service agreement and a privacy policy. The
 * constructor stores the screen size. onCreate inflates and sizes the layout, then calls initView,
 * refreshView and initEvent, in an order needed because later steps use views found by tag in
 * initView. Values given through the chained setters are copied onto the views by refreshView,
 * which runs again on each show. The positive press reaches OnClickBottomListener only while the
 * agreement box is checked.
 */
package com.brirelio.channel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import java.io.IOException;
import java.io.InputStream;

public class CommonDialog2_2 extends Dialog {
	
	private Button negtiveBn;
	private Button positiveBn;
	private TextView messageTv;
	private TextView agreeText;
	private TextView titleTv;
	private ImageView imageIv;
	private View columnLineView;
	private CheckBox chkagree;
	/**
	 * addTextClick finds both bracketed titles in this text by position, so they must remain
	 * verbatim. In it, 《用户服务协议》 spans 5 to 13 and 《隐私政策》 spans 14 to 20.
	 */
	private String agreeTextContent = "阅读并同意《用户服务协议》和《隐私政策》";
	private String message;
	private String title;
	private String positive;
	private String negtive;
	/**
	 * -1 marks no image, and refreshView then hides imageIv.
	 */
	private int imageResId = -1;
	private boolean isSingle = false;
	/**
	 * Used in the toast shown when the positive button is pressed unchecked; set through
	 * setDialogGameType.
	 */
	String gametype="游戏";

	private Context actContext;
	View lay;
	/**
	 * Taken once in the constructor and used by every size rule; never refreshed.
	 */
	private int screenWidth;
	private int screenHeight;
	/**
	 * The context has to be an Activity, because the cast is how its window manager, and so the
	 * display size, is reached.
	 */
	public CommonDialog2_2(Context context) {
		 super(context);
		actContext = context;
		screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loaded from compiled XML under assets, so views have no generated ids and are found by
		// tag.
		lay = getAssetsLayout("res/layout/common_dialog_layout_sdk_2.xml");
		// Must precede setContentView, as features cannot be requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(lay);
		FrameLayout.LayoutParams lp=null;
		// In landscape the width comes from the screen height, 1080 * 5 / 4 = 1350 on a 1920x1080
		// screen. Portrait uses the full width; the height follows the content.
		if(screenWidth>screenHeight) {
			lp = new FrameLayout.LayoutParams(screenHeight* 5 / 4, FrameLayout.LayoutParams.WRAP_CONTENT);
		}else {
			lp = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
		}
		lp.gravity=Gravity.CENTER;
		// Required since inflating with a null root discards the XML's layout parameters.
		lay.setLayoutParams(lp);
		
		// With setCancelable(false) below, neither outside taps nor back close the dialog; only
		// the listener's handling of the buttons can.
		setCanceledOnTouchOutside(false);
		initView();
		refreshView();
		initEvent();
		setCancelable(false);
	}
	
	/**
	 * Inflates a compiled asset layout, or prints the stack trace and returns null when that
	 * fails.
	 */
	public View getAssetsLayout(String layoutPath) {
	    AssetManager manager = actContext.getResources().getAssets();
			try (XmlResourceParser parser = manager.openXmlResourceParser("assets/" + layoutPath)) {
				return ((LayoutInflater) actContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(parser, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
	} 
	
	public View getViewByTag(View layoutView,Object tag) {
	    return layoutView.findViewWithTag(tag);
	}

	/**
	 * Resolves a resource id by name and type in the app's package; getIdentifier returns 0 when
	 * none matches.
	 */
	public static int getResId(Context act,String variableName, String resname) {
		return act.getResources().getIdentifier(variableName, resname, act.getPackageName());
	}

	public void setDialogGameType(String stgr) {
		gametype=stgr;
	}
	
	private void initEvent() {
		// Without a listener, presses do nothing. The dialog never dismisses itself here.
		positiveBn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (onClickBottomListener != null) {
					if(chkagree.isChecked()) {
						onClickBottomListener.onPositiveClick();
					}else {
						// Long toast naming gametype, shown in place of forwarding the press.
						Toast.makeText(actContext, "您需要勾选同意才能进入"+gametype, Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		negtiveBn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (onClickBottomListener != null) {
					onClickBottomListener.onNegtiveClick();
				}
			}
		});
	}

	/**
	 * 刷新视图
	 */
	private void refreshView() {
		// A null or empty title hides the title view.
		if (!TextUtils.isEmpty(title)) {
			titleTv.setText(title);
			titleTv.setVisibility(View.VISIBLE);
		} else {
			titleTv.setVisibility(View.GONE);
		}
		// A null or empty message keeps the layout's own text.
		if (!TextUtils.isEmpty(message)) {
			messageTv.setText(message);
		}
		if (!TextUtils.isEmpty(agreeTextContent)) {
			agreeText.setText(agreeTextContent);
		}
		if (!TextUtils.isEmpty(positive)) {
			positiveBn.setText(positive);
		} else {
			// With no positive text, the button shows agree.png from assets as its background and
			// no text; a missing file gives a null bitmap.
			Bitmap bitmap = getImageFromAssetsFile(actContext, "agree.png");
			positiveBn.setBackground(new BitmapDrawable(bitmap));

		}
		if (!TextUtils.isEmpty(negtive)) {
			negtiveBn.setText(negtive);
		} else {
			// The default negative label depends on the prefix of the SDK manager's umChannel,
			// which must be non-null here.
			if(McSdkManager.getInstance().umChannel.startsWith("XM")){
				negtiveBn.setText("退出");
			}else if(McSdkManager.getInstance().umChannel.startsWith("OPPO")){
				negtiveBn.setText("拒绝");
			}else {
			    negtiveBn.setText("不同意");
			}

		}
		if (imageResId != -1) {
			imageIv.setImageResource(imageResId);
			imageIv.setVisibility(View.VISIBLE);
		} else {
			imageIv.setVisibility(View.GONE);
		}
		// Single mode hides only the negative button; the divider line is left as the layout has
		// it.
		if (isSingle) {
			negtiveBn.setVisibility(View.GONE);
		} else {
			negtiveBn.setVisibility(View.VISIBLE);
		}
		
		// Rebuilt on each refresh so both titles become tappable links over the plain text set
		// just above.
		SpannableStringBuilder builderStr = new SpannableStringBuilder();
		builderStr.append(agreeTextContent);
		
		addTextClick(builderStr,"《隐私政策》", new Callback() {
			@Override
			public void doCallBack() {
				McSdkManager.getInstance().ysxy(actContext);
			}
		});
		
		addTextClick(builderStr,"《用户服务协议》", new Callback() {
			@Override
			public void doCallBack() {
				McSdkManager.getInstance().yhxy(actContext);
			}
		});
	}
	
	/**
	 * Turns blurb_word into a blue link that runs cb. Its start is found in agreeText's current
	 * text and then applied to builderStr, so the word must be present and both texts must match.
	 */
	public void addTextClick(SpannableStringBuilder builderStr, String blurb_word,final Callback cb) {
		System.out.println(agreeText.getText().toString());
		
		int startIndex = agreeText.getText().toString().indexOf(blurb_word);
		int endIndex = startIndex + blurb_word.length();

		
		builderStr.setSpan(new ClickableSpan() {
	            @Override
	            public void onClick(View widget) {
	            	cb.doCallBack();
	            }
	        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreeText.setText(builderStr);

		builderStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), startIndex, endIndex,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Without LinkMovementMethod, taps never reach the ClickableSpan.
		agreeText.setMovementMethod(LinkMovementMethod.getInstance());
		agreeText.setText(builderStr);
	}

	@Override
	public void show() {
		// The first show triggers onCreate, which already refreshes, so refreshView runs twice
		// then. Later shows rely on this call to apply setter changes.
		super.show();
		refreshView();
    }

	private void initView() {
		negtiveBn = (Button) getViewByTag(lay,"negtive_sdk");
		positiveBn = (Button) getViewByTag(lay,"positive_sdk");
		titleTv = (TextView) getViewByTag(lay,"title_sdk");
		messageTv = (TextView) getViewByTag(lay,"message_sdk");
		imageIv = (ImageView) getViewByTag(lay,"image_sdk");
		columnLineView = getViewByTag(lay,"column_line_sdk");
		agreeText = (TextView) getViewByTag(lay,"agree_text");
		
		FrameLayout layout=(FrameLayout) getViewByTag(lay,"scrollTextView_sdk");
		FrameLayout.LayoutParams layoutParams=null;

		chkagree = (CheckBox) getViewByTag(lay,"agree_CheckBox");
		String config = McSdkManager.getInstance().getAssetFile(actContext, "config.txt");
        // checkAgree must be non-null, or equals throws.
        String checkAgree = McSdkManager.getInstance().getStr(config,"Check_Agree","<string>","</string>");
		// "0" in the config means agreement is implied: pre-check and hide the box
		if(checkAgree.equals("0")) {
			// The hidden box counts as checked, letting the positive press through at once.
			chkagree.setChecked(true);
			chkagree.setVisibility(View.GONE);
		}else {
			chkagree.setChecked(false);
			chkagree.setVisibility(View.VISIBLE);
		}
		// In landscape the text area is screenHeight * 9 / 8 by a fifth of the height, 1215x216 on
		// 1920x1080. In portrait it is four fifths of the width by a third of the height, 864x640
		// on 1080x1920.
		if(screenWidth>screenHeight) {
			layoutParams= new FrameLayout.LayoutParams(screenHeight* 9 / 8, screenHeight * 1 / 5);
		}else {
			layoutParams= new FrameLayout.LayoutParams(screenWidth * 4 / 5, screenHeight * 1 / 3);
		}
		layoutParams.gravity=Gravity.CENTER;
		layout.setLayoutParams(layoutParams);
	}
	
	/**
	 * Opens and decodes an asset image. Returns null on IOException, or when BitmapFactory cannot
	 * decode the data.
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

	/**
	 * Receives button presses; onPositiveClick comes only while the agreement box is checked.
	 */
	public interface OnClickBottomListener {

		/**
		 * 点击确认按钮事件
		 */
		public void onPositiveClick();

		/**
		 * 点击取消按钮事件
		 */
		public void onNegtiveClick();
	}

	public OnClickBottomListener onClickBottomListener;

	/**
	 * Setters store values and return this for chaining; they leave the views alone until the next
	 * refreshView.
	 */
	public CommonDialog2_2 setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
		this.onClickBottomListener = onClickBottomListener;
		return this;
	}

	public String getMessage() {
		return message;
	}

	public CommonDialog2_2 setMessage(String message) {
		this.message = message;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public CommonDialog2_2 setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getPositive() {
		return positive;
	}

	public CommonDialog2_2 setPositive(String positive) {
		this.positive = positive;
		return this;
	}

	public String getNegtive() {
		return negtive;
	}

	public CommonDialog2_2 setNegtive(String negtive) {
		this.negtive = negtive;
		return this;
	}

	public int getImageResId() {
		return imageResId;
	}

	public CommonDialog2_2 setImageResId(int imageResId) {
		this.imageResId = imageResId;
		return this;
	}

	public boolean isSingle() {
		return isSingle;
	}

	public CommonDialog2_2 setSingle(boolean isSingle) {
		this.isSingle = isSingle;
		return this;
	}

}
