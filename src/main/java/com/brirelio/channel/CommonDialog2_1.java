/*
 * Shows a consent dialog that cannot be cancelled. It is built from a compiled layout stored in
 * the app's assets and asks the user to agree to a service agreement and a privacy policy before
 * going on. The constructor records the screen size. onCreate inflates the layout, sizes it for
 * landscape or portrait, then runs initView, refreshView and initEvent in that order, because each
 * later step uses views the earlier one found by tag. Callers set texts through chained setters
 * and receive button presses through OnClickBottomListener. The positive press is passed on only
 * while the agreement box is checked.
 */
package com.brirelio.channel;

import android.annotation.SuppressLint;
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

public class CommonDialog2_1 extends Dialog {
	
	private Button negtiveBn;
	private Button positiveBn;
	private TextView messageTv;
	private TextView agreeText;
	private TextView titleTv;
	private ImageView imageIv;
	private View columnLineView;
	private CheckBox chkagree;
	/**
	 * Both bracketed titles must stay in this text exactly as addTextClick searches for them,
	 * because their clickable ranges are found by position in it.
	 */
	private String agreeTextContent = "阅读并同意《用户服务协议》和《隐私政策》。";
	/**
	 * Text fields set by the setters reach the views only through refreshView, so a change made
	 * while the dialog is open appears on the next show.
	 */
	private String message;
	private String title;
	private String positive;
	private String negtive;
	/**
	 * -1 means no image, and refreshView then hides imageIv instead of loading a resource.
	 */
	private int imageResId = -1;
	private boolean isSingle = false;
	private Context actContext;
	View lay;
	/**
	 * Appended to the toast shown when the positive button is pressed while the box is unchecked;
	 * replaced through setDialogGameType.
	 */
	String gametype="游戏";
	/**
	 * Read once in the constructor and used by every size rule below; they are not re-read later.
	 */
	private int screenWidth;
	private int screenHeight;
	/**
	 * The context must be an Activity, since the cast is how the window manager, and through it
	 * the display size, is reached.
	 */
	@SuppressLint("NewApi") public CommonDialog2_1(Context context) {
		super(context);
		actContext = context;
		screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout comes from compiled XML under assets rather than from generated resource ids,
		// which is why initView finds views by tag.
		lay = getAssetsLayout("res/layout/common_dialog_layout_sdk_1.xml");
		// Has to come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(lay);
		FrameLayout.LayoutParams lp=null;
		// Landscape uses half the screen width and portrait the full width. On 1920x1080 landscape
		// the dialog is 960 wide; on 1080x1920 portrait it is 1080 wide. The height follows the
		// content.
		if(screenWidth>screenHeight) {
			lp = new FrameLayout.LayoutParams(screenWidth * 1 / 2, FrameLayout.LayoutParams.WRAP_CONTENT);
		}else {
			lp = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
		}
		lp.gravity=Gravity.CENTER;
		// Needed because inflating with a null root drops the layout parameters written in the
		// XML.
		lay.setLayoutParams(lp);
		// Together with setCancelable(false) below, neither outside taps nor back close the
		// dialog, so it closes only through what the listener does.
		setCanceledOnTouchOutside(false);
		initView();
		refreshView();
		initEvent();
		setCancelable(false);
	}
	
	/**
	 * Inflates a compiled XML layout stored under assets. Returns null, after printing the stack
	 * trace, when the file cannot be opened or inflated.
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
	 * Looks up a resource id by name and type in the app's own package; getIdentifier returns 0
	 * when nothing matches.
	 */
	public static int getResId(Context act,String variableName, String resname) {
		return act.getResources().getIdentifier(variableName, resname, act.getPackageName());
	}

	public void setDialogGameType(String stgr) {
		gametype=stgr;
	}
	
	private void initEvent() {
		// Presses do nothing without a listener. Neither button dismisses the dialog itself.
		positiveBn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (onClickBottomListener != null) {
					if(chkagree.isChecked()) {
						onClickBottomListener.onPositiveClick();
					}else {
						// Long toast naming gametype, shown instead of forwarding the press.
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
		// A null or empty title hides the title view entirely.
		if (!TextUtils.isEmpty(title)) {
			titleTv.setText(title);
			titleTv.setVisibility(View.VISIBLE);
		} else {
			titleTv.setVisibility(View.GONE);
		}
		// A null or empty message leaves the layout's own text in place.
		if (!TextUtils.isEmpty(message)) {
			messageTv.setText(message);
		}
		if (!TextUtils.isEmpty(agreeTextContent)) {
			agreeText.setText(agreeTextContent);
		}
		if (!TextUtils.isEmpty(positive)) {
			positiveBn.setText(positive);
		} else {
			positiveBn.setText("同意");
		}
		if (!TextUtils.isEmpty(negtive)) {
			negtiveBn.setText(negtive);
		} else {
			// With no caller-given negative label, the default text depends on the prefix of the
			// SDK manager's umChannel, which must be non-null here.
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
		// A single-button dialog hides both the negative button and the divider line beside it.
		if (isSingle) {
			columnLineView.setVisibility(View.GONE);
			negtiveBn.setVisibility(View.GONE);
		} else {
			negtiveBn.setVisibility(View.VISIBLE);
			columnLineView.setVisibility(View.VISIBLE);
		}
		
		// Rebuilt on each refresh so that both titles become tappable links over the plain text
		// set just above.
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
	 * Marks blurb_word inside builderStr as a blue tappable link that runs cb. The range is taken
	 * from agreeText's current text, so the word must appear there and that text must match
	 * builderStr. In the default text, 《隐私政策》 runs from 14 to 20 and 《用户服务协议》 from 5 to 13.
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
		// LinkMovementMethod is what routes taps on the text to the ClickableSpan; without it the
		// span never fires.
		agreeText.setMovementMethod(LinkMovementMethod.getInstance());
		agreeText.setText(builderStr);
	}

	@Override
	public void show() {
		// The first show triggers onCreate, which already refreshes, so refreshView runs twice
		// then. On later shows this call alone applies setter changes.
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
		chkagree = (CheckBox) getViewByTag(lay,"agree_CheckBox");
		// Check_Agree is read from the assets config; checkAgree must be non-null or equals
		// throws.
		String config = McSdkManager.getInstance().getAssetFile(actContext, "config.txt");
        String checkAgree = McSdkManager.getInstance().getStr(config,"Check_Agree","<string>","</string>");
		// "0" in the config means agreement is implied: pre-check and hide the box
		if(checkAgree.equals("0")) {
			// The hidden box counts as checked, so the positive button forwards at once.
			chkagree.setChecked(true);
			chkagree.setVisibility(View.GONE);
		}else {
			chkagree.setChecked(false);
			chkagree.setVisibility(View.VISIBLE);
		}
		
		FrameLayout layout=(FrameLayout) getViewByTag(lay,"scrollTextView_sdk");
		FrameLayout.LayoutParams layoutParams=null;
		// Text area size: in landscape, half the width by a fifth of the height, for example
		// 960x216 on 1920x1080; in portrait, four fifths of the width by half the height, for
		// example 864x960 on 1080x1920.
		if(screenWidth>screenHeight) {
			layoutParams= new FrameLayout.LayoutParams(screenWidth/2, screenHeight * 1 / 5);
		}else {
			layoutParams= new FrameLayout.LayoutParams(screenWidth * 4 / 5, screenHeight * 1 / 2);
		}
		layoutParams.gravity=Gravity.CENTER;
		layout.setLayoutParams(layoutParams);
		ImageView titleImage=(ImageView) getViewByTag(lay, "title_image");
		// The title banner comes from assets; a missing file gives a null bitmap.
		Bitmap bitmap = getImageFromAssetsFile(actContext, "logo_title.png");
		titleImage.setBackground(new BitmapDrawable(bitmap));
	}
	
	/**
	 * Reads and decodes an asset image. Returns null on IOException, and BitmapFactory also yields
	 * null for data it cannot decode.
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
	 * Receives the two button presses; onPositiveClick arrives only while the agreement box is
	 * checked.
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
	 * Each setter stores its value and returns this for chaining without touching the views.
	 */
	public CommonDialog2_1 setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
		this.onClickBottomListener = onClickBottomListener;
		return this;
	}

	public String getMessage() {
		return message;
	}

	public CommonDialog2_1 setMessage(String message) {
		this.message = message;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public CommonDialog2_1 setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getPositive() {
		return positive;
	}

	public CommonDialog2_1 setPositive(String positive) {
		this.positive = positive;
		return this;
	}

	public String getNegtive() {
		return negtive;
	}

	public CommonDialog2_1 setNegtive(String negtive) {
		this.negtive = negtive;
		return this;
	}

	public int getImageResId() {
		return imageResId;
	}

	public CommonDialog2_1 setImageResId(int imageResId) {
		this.imageResId = imageResId;
		return this;
	}

	public boolean isSingle() {
		return isSingle;
	}

	public CommonDialog2_1 setSingle(boolean isSingle) {
		this.isSingle = isSingle;
		return this;
	}

}
