package com.brirelio.takevalue;

import static org.junit.Assert.assertEquals;

import com.brirelio.McSdkManager;
import com.brirelio.mchgg.ChggTakeValueDeal;
import com.brirelio.mchgg.GameSplashActivity;
import com.brirelio.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValueDealUtilTest {
	final ValueDealUtil values = ValueDealUtil.getInstance();

	String tk(String raw) {
		values.initValue(raw);
		return values.getTk_value();
	}

	@Test
	public void serverValueIsStoredAndReadBackByTheNextSplash() {
		// The part before & is stored as realNum, and GD 1 and GG 2 are read from it. The part
		// after & is the region.
		values.initValue("3GD1GG2ZKSP&ipsf_guangdong");
		assertEquals("ipsf_guangdong", TakeValueUtil.getInstance().regin);
		assertEquals(2, McSdkManager.getInstance().getGGValue());
		assertEquals(1, values.getGDOpen());
		assertEquals("3GD1GG2ZKSP", SPUtil.getValue(RuntimeEnvironment.getApplication(), "realNum", null));
		McSdkManager.getInstance().setGGValue(5);
		assertEquals(5, McSdkManager.getInstance().getGGValue());

		// The splash reads realNum back, so the deal sees GG 2 rather than the 5 set above, and
		// zksp 1.
		Robolectric.buildActivity(GameSplashActivity.class).setup();
		ChggTakeValueDeal deal = ChggTakeValueDeal.getInstance();
		assertEquals(1, deal.getGDOpen());
		assertEquals(2, deal.getGGType());
		assertEquals(1, deal.zksp);
		assertEquals("7", tk("7"));
	}

	@Test
	public void specialInputsAndAProxyGiveOne() {
		assertEquals("1", tk("error"));
		assertEquals("1", tk(""));
		assertEquals("1", tk("-1"));
		// A system proxy forces 1 even for a valid value. It is cleared in finally so later tests
		// see no proxy.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "8888");
		try {
			assertEquals("1", tk("7"));
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	@Test
	public void theNumberAfterAmpersandPicksTheHashField() {
		assertEquals("4", tk("4##5##6&0"));
		assertEquals("5", tk("4##5##6&1"));
		assertEquals("6", tk("4##5##6&2"));
		// An index past the last field falls back to the first. With two &, the last part is the
		// region.
		assertEquals("4", tk("4##5##6&9"));
		assertEquals("5", tk("4##5&1&ipsf_x"));
		assertEquals("ipsf_x", TakeValueUtil.getInstance().regin);
	}

	@Test
	public void valuesOutOfOneToTenOrUnreadableGiveOne() {
		// Only 1 to 10 pass. Anything else, or text that is not a number, gives 1.
		assertEquals("10", tk("10"));
		assertEquals("1", tk("11"));
		assertEquals("1", tk("0"));
		assertEquals("1", tk("99999999999"));
		assertEquals("1", tk("12GDxGG"));
	}

	@Test
	public void adSwitchesAreTheDigitAfterTheFirstMarker() {
		// Only the first GD counts, so GD1 wins over the later GD0. With no ZKSP, zksp is 0.
		SPUtil.putValue(RuntimeEnvironment.getApplication(), "realNum", "GG3GD1GD0");
		ChggTakeValueDeal deal = new ChggTakeValueDeal();
		deal.init(RuntimeEnvironment.getApplication());
		assertEquals(1, deal.getGDOpen());
		assertEquals(3, deal.getGGType());
		assertEquals(0, deal.zksp);
	}
}
