package com.brirelio.channel;

import android.app.Dialog;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Message dialog with a title, a scrolling message and confirm and cancel buttons; the privacy
 * text and the exit confirmation use it. Its layout is compiled XML in assets, found by tag.
 */
public class CommonDialog1 extends Dialog {
	private String title;
	private String message;
	private boolean isSingle = false;
	private Context actContext;
	public OnClickBottomListener onClickBottomListener;

	public interface OnClickBottomListener {
		void onPositiveClick();

		void onNegtiveClick();
	}

	public CommonDialog1(Context context) {
		super(context);
		actContext = context;
	}

	/**
	 * Setters must run before show(). Title, message and isSingle are read once, when the dialog
	 * is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View lay;
		// The layout is a compiled XML asset. A missing or unreadable one fails the dialog with
		// IllegalStateException.
		try (XmlResourceParser parser = actContext.getAssets()
				.openXmlResourceParser("assets/res/layout/common_dialog_layout_sdk_msg.xml")) {
			lay = LayoutInflater.from(actContext).inflate(parser, null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		setContentView(lay);
		DisplayMetrics dm = actContext.getResources().getDisplayMetrics();
		// In landscape the width is capped at 5/4 of the height, e.g. 1920x1080 gives 1350 wide
		// and 864 high. In portrait the full width is used.
		int width = dm.widthPixels > dm.heightPixels ? dm.heightPixels * 5 / 4 : dm.widthPixels;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, dm.heightPixels * 4 / 5);
		lp.gravity = Gravity.CENTER;
		lay.setLayoutParams(lp);
		// Back does not close it; only the buttons answer.
		setCancelable(false);

		((TextView) lay.findViewWithTag("title_sdk")).setText(title);
		((TextView) lay.findViewWithTag("message_sdk")).setText(message);
		// Buttons are looked up by tag, so the layout's tags must stay as named here.
		Button positiveBn = (Button) lay.findViewWithTag("positive_sdk");
		Button negtiveBn = (Button) lay.findViewWithTag("negtive_sdk");
		positiveBn.setText("确定");
		negtiveBn.setText("取消");
		negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
		positiveBn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener the buttons do nothing, not even dismiss.
				if (onClickBottomListener != null) {
					onClickBottomListener.onPositiveClick();
				}
			}
		});
		negtiveBn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickBottomListener != null) {
					onClickBottomListener.onNegtiveClick();
				}
			}
		});
	}

	public CommonDialog1 setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
		this.onClickBottomListener = onClickBottomListener;
		return this;
	}

	public CommonDialog1 setTitle(String title) {
		this.title = title;
		return this;
	}

	public CommonDialog1 setMessage(String message) {
		this.message = message;
		return this;
	}

	public CommonDialog1 setSingle(boolean single) {
		isSingle = single;
		return this;
	}
}
