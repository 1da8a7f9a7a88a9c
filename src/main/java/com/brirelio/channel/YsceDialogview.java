package com.brirelio.channel;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirelio.McSdkManager;
import com.brirelio.ui.Callback;
import com.brirelio.util.SysApplication;

/**
 * The privacy consent view that McUIManager shows over the game. Its links open the user
 * agreement and the privacy policy; agree removes the view and runs the callback, disagree closes
 * the game.
 */
public class YsceDialogview extends FrameLayout {
	/**
	 * addLink finds its words in this text, so they must appear in it verbatim.
	 */
	String content = "欢迎进入游戏！请您在进入游戏前仔细阅读《用户服务协议》和《隐私政策》，点击“同意”即表示您已阅读并同意上述协议。";

	public YsceDialogview(final Context context, final Callback callback) {
		super(context);
		// The translucent black dims the game behind the box.
		setBackgroundColor(0x99000000);
		// Touches stop here, so the game below cannot be played before an answer.
		setClickable(true);
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setBackgroundColor(Color.WHITE);
		box.setPadding(40, 30, 40, 30);

		TextView title = new TextView(context);
		title.setText("用户协议与隐私政策");
		title.setTextColor(Color.BLACK);
		title.setGravity(Gravity.CENTER);
		box.addView(title);

		TextView text = new TextView(context);
		text.setTextColor(Color.DKGRAY);
		SpannableStringBuilder style = new SpannableStringBuilder(content);
		addLink(style, "《用户服务协议》", new Callback() {
			@Override
			public void doCallBack() {
				McSdkManager.getInstance().yhxy(context);
			}
		});
		addLink(style, "《隐私政策》", new Callback() {
			@Override
			public void doCallBack() {
				McSdkManager.getInstance().ysxy(context);
			}
		});
		text.setText(style);
		// Without LinkMovementMethod the spans would not receive clicks.
		text.setMovementMethod(LinkMovementMethod.getInstance());
		box.addView(text);

		LinearLayout buttons = new LinearLayout(context);
		// Disagree finishes every activity SysApplication tracks.
		addButton(buttons, "不同意", "disagree", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SysApplication.getInstance().exit();
			}
		});
		// Agree removes the view before running the callback, so the callback runs with the game
		// uncovered. callback must not be null once agree is pressed.
		addButton(buttons, "同意", "agree", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ViewGroup) getParent()).removeView(YsceDialogview.this);
				callback.doCallBack();
			}
		});
		box.addView(buttons);
		// The box spans the width, is only as tall as its content, and sits centred.
		addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	static void addButton(LinearLayout buttons, String text, String tag, View.OnClickListener listener) {
		Button button = new Button(buttons.getContext());
		button.setText(text);
		button.setTag(tag);
		button.setOnClickListener(listener);
		// Width 0 with weight 1 splits the row evenly between the buttons.
		buttons.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	/**
	 * Makes the first ctext in style a blue link that runs cb.
	 */
	void addLink(SpannableStringBuilder style, String ctext, final Callback cb) {
		// indexOf gives -1 when ctext is absent, and setSpan then throws.
		int start = content.indexOf(ctext);
		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				cb.doCallBack();
			}
		}, start, start + ctext.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
