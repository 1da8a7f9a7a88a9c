package com.brirelio.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brirelio.McSdkManager;
import com.brirelio.demo.DemoGameActivity;
import com.brirelio.ui.Callback;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	Activity game;
	McSdkManager sdk;
	final List<String> events = new ArrayList<String>();

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(DemoGameActivity.class).setup().get();
		sdk = McSdkManager.getInstance();
	}

	static View view(Dialog dialog, String tag) {
		return dialog.getWindow().getDecorView().findViewWithTag(tag);
	}

	static String loadedUrl(Dialog dialog) {
		// Pages open in a dialog's WebView tagged webview.
		return shadowOf((WebView) view(dialog, "webview")).getLastLoadedUrl();
	}

	/** Clicks the link over word in the agreement line. */
	static void clickLink(Dialog dialog, String word) {
		TextView text = (TextView) view(dialog, "agree_text");
		int at = text.getText().toString().indexOf(word);
		((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
	}

	CommonDialog2.OnClickBottomListener consent = new CommonDialog2.OnClickBottomListener() {
		public void onPositiveClick() { events.add("agree"); }
		public void onNegtiveClick() { events.add("disagree"); }
	};

	@Test
	public void ysxyLoadsTheCompanyPageWhenItAnswersElseTestHtml() throws Exception {
		String page = sdk.getStr(sdk.getAssetFile(game, "config.txt"), "COMPANY_RUL", "<string>", "</string>");
		URL url = new URL(page);
		// The server binds the configured host and port, so the address must point to this
		// machine.
		HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath(), exchange -> {
			// 200 with no body is enough for the page to count as reachable.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			sdk.ysxy(game);
			assertEquals(page, loadedUrl(ShadowDialog.getLatestDialog()));
		} finally {
			server.stop(0);
		}
		// With the server stopped, ysxy falls back to the bundled test.html.
		sdk.ysxy(game);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("file:///android_asset/test.html", loadedUrl(dialog));
		view(dialog, "back").performClick();
		assertFalse(dialog.isShowing());

		// A page that does not answer in time counts as unreachable.
		ServerSocket slow = new ServerSocket(url.getPort(), 50, InetAddress.getByName(url.getHost()));
		// Accepts connections but answers only after 10 s, so ysxy's check gives up first.
		Thread answersLate = new Thread(() -> {
			try {
				while (true) {
					try (Socket client = slow.accept()) {
						Thread.sleep(10000);
						client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
					}
				}
			} catch (Exception closed) {
			}
		});
		// Daemon, so the blocked loop cannot keep the JVM alive.
		answersLate.setDaemon(true);
		answersLate.start();
		try {
			sdk.ysxy(game);
			assertEquals("file:///android_asset/test.html", loadedUrl(ShadowDialog.getLatestDialog()));
		} finally {
			// Closing the socket makes accept throw, which ends the thread.
			slow.close();
		}
	}

	@Test
	public void yhxyLoadsTheUserAgreement() {
		sdk.yhxy(game);
		assertEquals("file:///android_asset/useragreement20210224.html", loadedUrl(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void ysxy1ShowsThePrivacyTextWithTheCompanyName() {
		sdk.ysxy1(game);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) view(dialog, "message_sdk")).getText().toString().startsWith("欢迎您选择由示例游戏有限公司"));
		assertEquals("隐私政策", ((TextView) view(dialog, "title_sdk")).getText().toString());
		// ysxy1 shows a CommonDialog1 with only the confirm button.
		assertEquals(View.GONE, view(dialog, "negtive_sdk").getVisibility());
		view(dialog, "positive_sdk").performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void consentViewAgreeRunsTheCallbackAndDisagreeClosesTheGame() {
		Callback callback = new Callback() {
			public void doCallBack() { events.add("agreed"); }
		};
		sdk.showDialogYszc(game, callback);
		View agree = game.getWindow().getDecorView().findViewWithTag("agree");
		// agree sits in buttons, in box, in the consent view: three parents up.
		YsceDialogview consentView = (YsceDialogview) agree.getParent().getParent().getParent();
		agree.performClick();
		assertEquals("[agreed]", events.toString());
		// Agree takes the consent view out of the content frame.
		assertNull(consentView.getParent());

		sdk.showDialogYszc(game, callback);
		game.getWindow().getDecorView().findViewWithTag("disagree").performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void consentViewLinksOpenTheAgreementPages() {
		// A null callback holds as long as agree is not pressed.
		sdk.showDialogYszc(game, null);
		YsceDialogview consentView = (YsceDialogview) game.getWindow().getDecorView().findViewWithTag("agree")
				.getParent().getParent().getParent();
		// Child 0 is the box. Its child 1 is the agreement text after the title.
		TextView text = (TextView) ((android.view.ViewGroup) consentView.getChildAt(0)).getChildAt(1);
		int at = text.getText().toString().indexOf("《隐私政策》");
		((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
		// The privacy link goes through ysxy, which loads test.html with no server up.
		assertEquals("file:///android_asset/test.html", loadedUrl(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void commonDialog2AgreesOnlyWithTheBoxChecked() {
		CommonDialog2 dialog = new CommonDialog2(game).setOnClickBottomListener(consent);
		dialog.show();
		view(dialog, "positive_sdk").performClick();
		// Unchecked, confirm only shows a toast and the listener hears nothing.
		assertEquals("您需要勾选同意才能进入游戏", ShadowToast.getTextOfLatestToast());
		assertEquals("[]", events.toString());
		((CheckBox) view(dialog, "agree_CheckBox")).setChecked(true);
		// Once checked, confirm goes through; disagree never needs the box.
		view(dialog, "positive_sdk").performClick();
		view(dialog, "negtive_sdk").performClick();
		assertEquals("[agree, disagree]", events.toString());
	}

	@Test
	public void commonDialog2_1PassesWithoutTheBoxWhenCheckAgreeIs0() {
		// Replaces the singleton so that appInit reads Check_Agree as 0.
		McSdkManager.instance = new McSdkManager() {
			@Override
			public String getAssetFile(Context ctx, String filename) {
				return super.getAssetFile(ctx, filename).replace("Check_Agree<string>1", "Check_Agree<string>0");
			}
		};
		McSdkManager.getInstance().appInit((Application) game.getApplicationContext());
		CommonDialog2_1 dialog = new CommonDialog2_1(game);
		dialog.setOnClickBottomListener(new CommonDialog2_1.OnClickBottomListener() {
			public void onPositiveClick() { events.add("agree"); }
			public void onNegtiveClick() { }
		}).show();
		// With Check_Agree 0 the box is hidden and a title image shows.
		assertEquals(View.GONE, view(dialog, "agree_CheckBox").getVisibility());
		assertEquals(View.VISIBLE, view(dialog, "title_image").getVisibility());
		view(dialog, "positive_sdk").performClick();
		assertEquals("[agree]", events.toString());
	}

	@Test
	public void commonDialog2_2LabelsByChannelAndOpensTheAgreementFromItsLink() {
		// The disagree button's label per channel; other channels get 不同意.
		String[][] labels = { { "XM_mi", "退出" }, { "OPPO_store", "拒绝" }, { "demo", "不同意" } };
		for (String[] label : labels) {
			sdk.umChannel = label[0];
			CommonDialog2_2 dialog = new CommonDialog2_2(game);
			dialog.show();
			assertEquals(label[1], ((Button) view(dialog, "negtive_sdk")).getText().toString());
			dialog.dismiss();
		}
		CommonDialog2_2 dialog = new CommonDialog2_2(game);
		dialog.show();
		clickLink(dialog, "《用户服务协议》");
		assertEquals("file:///android_asset/useragreement20210224.html", loadedUrl(ShadowDialog.getLatestDialog()));
	}
}
