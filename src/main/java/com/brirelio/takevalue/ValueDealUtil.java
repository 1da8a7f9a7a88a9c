package com.brirelio.takevalue;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.brirelio.util.SPUtil;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Turns the raw server string into tk_value, a number from 1 to 10, and extracts the GD and GG
 * flags.
 */
public class ValueDealUtil {

    public int GD = 0;// 是否开关广点通
    private int GGType = 0;// 广告类型
    public String tk_value = "1";//最后转换的值
    private String realNum;// 真实截取的值
    public static ValueDealUtil instance;
    private boolean hasTakeN = false;


    public static ValueDealUtil getInstance() {
        if (instance == null) {
            instance = new ValueDealUtil();
        }
        return instance;
    }

    /**
     * Finds the first "&" segment containing "ipsf", hands it to TakeValueUtil as the region, and
     * drops it. With two segments the first is kept, with three the first two are joined, and with
     * more the result is empty. This assumes the ipsf segment is last.
     */
    public String dealFs(String realNum) {
        boolean isIpsf = false;
        String[] strings = realNum.split("&");
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].indexOf("ipsf") != -1) {//找到有ipsf
                TakeValueUtil.getInstance().setRegin(strings[i]);
                isIpsf = true;
                Printlog("设置省份" + strings[i]);
                break;
            }
        }
        if (isIpsf) {
            if (strings.length == 2) {
                realNum = strings[0];
            } else if (strings.length == 3) {
                realNum = strings[0] + "&" + strings[1];
            } else {
                realNum = "";
            }

        }

        return realNum;
    }

    private static boolean isWifiProxyOrVpn(Context cnt) {
        return isWifiProxy(cnt) || isVpnUsed();
    }

    /**
     * A proxy counts only when both a host and a port are set. A non-numeric http.proxyPort throws
     * NumberFormatException here.
     */
    private static boolean isWifiProxy(Context context) {
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }

    /**
     * 获取是否存在NetworkInterface名称等于tun0或ppp0的代理
     */
    private static boolean isVpnUsed() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    // Interfaces that are down or have no address are skipped, so an idle tun0
                    // does not count.
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public void initValue(String realNum) {
        // On a proxy or VPN the input is replaced by "110", which the later checks turn into "1".
        if (isWifiProxyOrVpn(TakeValueUtil.getInstance().paramContext)) {
            System.out.println("fa xian daili chongxifuzhi");
            System.out.println("110");
            realNum = "110";
        }
        try {
            Printlog("======hasTNum==" + TakeValueUtil.getInstance().htn);
            Printlog("======hasTN==" + hasTakeN);
            // After one successful pass, and when htn is set, later calls change nothing.
            if (TakeValueUtil.getInstance().htn && hasTakeN) {
                return;
            }
            Printlog("初始化");

            tk_value = realNum;
            // The special inputs "error", "" and "-1" are checked against the untrimmed input, not
            // the ipsf-stripped value.
            tk_value = dealFs(realNum);
            if (realNum.equals("error")) {
                tk_value = "1";
            }
            if (realNum.equals("")) {
                tk_value = "1";
            }
            if (realNum.equals("-1")) {
                tk_value = "1";
            }

            Printlog("-----转换---Number------：" + tk_value);

            tk_value = tk_value.replace(" ", "");
            // "a##b##c&1" picks the "##" field by index after "&": 1 gives "b". An index past the
            // fields keeps the whole "a##b##c", which is cut to "a" below.
            int zxSdk = tk_value.indexOf("&");
            if (zxSdk != -1) {
                String zxSdkKind = tk_value.substring(zxSdk + 1, tk_value.length());
                Printlog("---------------zxSdkKind------" + zxSdkKind);
                tk_value = tk_value.substring(0, zxSdk);
                String[] fields = tk_value.split("##");
                if (zxSdkKind.equals("2")) {
                    if (fields.length > 2) {
                        tk_value = fields[2];
                    }
                } else if (zxSdkKind.equals("1")) {
                    if (fields.length > 1) {
                        tk_value = fields[1];
                    }
                } else if (zxSdkKind.equals("0")) {
                    tk_value = fields[0];
                }
            }

            int tag = tk_value.indexOf("##");
            if (tag != -1) {
                tk_value = tk_value.substring(0, tag);
            }

            Printlog("---------------dealUm_Number------：" + tk_value);
            // Stored before range clamping, so preferences keep the GD/GG markers that
            // ChggTakeValueDeal reads.
            setRealValue(tk_value);
            // Flags are read only from values longer than 5 characters. A bad digit throws, and
            // the catch then sets tk_value to "1".
            if (tk_value.length() > 5) {
                int GD = tk_value.indexOf("GD");
                if (GD != -1) {
                    this.GD = Integer.valueOf(tk_value.substring(GD + 2, GD + 3));
                    Printlog(GD + ",GDOpen:" + this.GD);
                }
                int GG = tk_value.indexOf("GG");
                if (GG != -1) {
                    GGType = Integer.valueOf(tk_value.substring(GG + 2, GG + 3));
                    Printlog(GG + ",GGOpen:" + GGType);
                }
            }

            Printlog("---------------umlen------" + getUmNumeLen(tk_value));
            // Only 1 through 10 survive, and anything else becomes "1". A digit string too long
            // for int throws and also ends as "1".
            if (isNumeric(tk_value)) {
                int number = Integer.valueOf(tk_value);
                if (number > 10 || number <= 0) {
                    tk_value = "1";
                }
            } else {
                tk_value = "1";
            }
        } catch (Exception e) {
            e.printStackTrace();
            tk_value = "1";
        }
        // Set even after an exception, so a failed parse still counts as taken.
        hasTakeN = true;
    }

    public int getGDOpen() {
        return GD;
    }

    public void setGDOpen(int gD) {
        GD = gD;
    }

    /**
     * 判断是否是数字 的方法
     */
    public boolean isNumeric(String str) {
        if (str.equals("")) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断数量的长度
     */
    public int getUmNumeLen(String et_phone_num) {
        List<String> aaa = new ArrayList<String>();
        aaa.add("0");
        aaa.add("1");
        aaa.add("2");
        aaa.add("3");
        aaa.add("4");
        aaa.add("5");
        aaa.add("6");
        aaa.add("7");
        aaa.add("8");
        aaa.add("9");
        for (int i = 0; i < et_phone_num.length(); i++) {
            String string = et_phone_num.substring(i, i + 1);
            boolean has = false;
            for (int k = 0; k < aaa.size(); k++) {
                if (string.equals(aaa.get(k))) {
                    has = true;
                    break;
                }
            }
            if (!has) {
                return i;
            }
        }
        // 全是数字时返回长度，空串返回1
        return et_phone_num.length() == 0 ? 1 : et_phone_num.length();
    }

    public int getGType() {
        return GGType;
    }

    public void setGGValue(int gG) {
        GGType = gG;
    }

    public String getTk_value() {
        return tk_value;
    }

    public void setTk_value(String um_Number) {
        this.tk_value = um_Number;
    }

    public static void setInstance(ValueDealUtil instance) {
        ValueDealUtil.instance = instance;
    }

    public String getRealValue() {
        return realNum;
    }

    public void setRealValue(String realValue) {
        System.out.println("存储数据");
        this.realNum = realValue;
        SPUtil.putValue(TakeValueUtil.getInstance().paramContext, "realNum", realValue);
    }

    public void Printlog(String str) {
        android.util.Log.i("print", str);
    }
}
