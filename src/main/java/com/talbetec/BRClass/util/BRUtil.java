/*
 * Static helpers for an Android app: forgiving text-to-number parsing, number and clock-time
 * formatting, and bitmap conversion to and from JPEG bytes or Base64 text. They also open a store
 * page, look up installed packages, check heap use and network reachability, and resize views. The
 * class keeps no state, so calls can happen in any order. getCurrentTime hands its work to
 * getCurrentTimeForPlus, which calls parseInteger. The two install checks need App.getMainActivity
 * to be set, or they return false.
 */
package com.talbetec.BRClass.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class BRUtil {
    public static STRArray getArrayListToString(String[] arr) {
        STRArray list = new STRArray();
        for (int iii = 0; iii < arr.length; iii++) {
            list.add(arr[iii]);
        }
        return list;
    }

    public static String[] getStringListToArray(ArrayList<String> list) {
        int len = list.size();
        String[] arr = new String[len];
        for (int iii = 0; iii < len; iii++) {
            arr[iii] = list.get(iii);
        }
        return arr;
    }

    /**
     * Builds a DecimalFormat pattern of cnt zeros to set the minimum digit count, so intToStr(7,
     * 3) gives "007". Wider values are not cut, so intToStr(1234, 3) gives "1234".
     */
    public static String intToStr(int value, int cnt) {
        String strFormat = "";
        for (int iii = 0; iii < cnt; iii++) {
            strFormat += "0";
        }
        DecimalFormat df = new DecimalFormat(strFormat);
        return df.format(value);
    }

    /**
     * Returns 0 for null, empty or unparseable text, so callers can't tell a real 0 from bad
     * input. Text is trimmed before parsing, so " 42 " gives 42.
     */
    public static int parseInteger(CharSequence str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        str = str.toString().trim();
        try {
            return Integer.parseInt((String) str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static Long parseLong(CharSequence str) {
        if (TextUtils.isEmpty(str)) {
            return 0L;
        }
        str = str.toString().trim();
        try {
            return Long.parseLong((String) str);
        } catch (Exception e) {
            return 0L;
        }
    }

    public static float parseFloat(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(CharSequence str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        str = str.toString().trim();
        try {
            return Double.parseDouble((String) str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads cd as hexadecimal and maps values from 0x80000000 upward to their negative
     * two's-complement int. For "FFFFFFFF", 4294967295 becomes (2147483648 - 2147483647) * -1 =
     * -1. Text that isn't hex returns 0.
     */
    public static int dec(String cd) {
        long dec = 0;
        try {

            dec = Long.parseLong(cd, 16);
        } catch (NumberFormatException e) {
                e.printStackTrace();
            return 0;
        }
        if (dec >= 0x80000000L) {

            dec = (0x80000000L - (dec - 0x80000000L)) * (-1);
        }

        return (int) dec;
    }

    /**
     * Inserts a comma every three digits, counting back from the decimal point or the end of the
     * text. A leading sign is skipped so it never gets a comma after it.
     */
    public static String setCommaFor3Jari(String str) {
        int len = str.length();
        boolean skip = false;
        if (len > 0) {
            // 음수 양수 판별
            if (str.substring(0, 1).equals("+") || str.substring(0, 1).equals("-"))
                skip = true;
            // .이 있으면 .전까지 체크
            if (str.indexOf(".") >= 0)
                len = str.indexOf(".");
            int from = len - 3;

            // Trace for "-1234567.89": len starts at the point index 8 and from at 5. The first
            // pass gives "-1234,567.89" and sets from to 2. The second gives "-1,234,567.89" and
            // sets from to -1, which stops the loop. For "100", from starts at 0, so no comma is
            // added.
            while (from > (skip ? 1 : 0)) {
                len -= 3;
                from -= 3;
                str = str.substring(0, len) + "," + str.substring(len, str.length());
            }
        }

        return str;
    }

    public static byte[] BitMapToByteArr(Bitmap img) {
        if (img == null) return null;
        //BitMap을 byte 배열로 변환 하기
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 100 keeps detail, but the encoding has no alpha channel.
        img.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    public static Bitmap ByteArrToBitMap(byte[] byteCode) {
        Bitmap img = null;
        try {
            // A null array throws on byteCode.length; the catch swallows it and returns null.
            // Undecodable bytes also come back as null.
            img = BitmapFactory.decodeByteArray(byteCode, 0, byteCode.length);

        } catch (Exception e) {
            e.getMessage();
        }
        return img;
    }

    public static String BitMapToString(Bitmap img) {
        String imgString = "";
        if (img == null) return imgString;
        //BitMap을 String형태로 변환 하기
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        img.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] byteArray = out.toByteArray();
        // Flag 0 is Base64.DEFAULT, the same flag StringToBitMap decodes with, so the two methods
        // round-trip.
        imgString = Base64.encodeToString(byteArray, 0);
        return imgString;
    }

    public static Bitmap StringToBitMap(String strImg, boolean autoRatio) {
        Bitmap img = null;
        try {
            byte[] byteCode = Base64.decode(strImg, 0);
            // String을 BitMap형태로 변경 하기.

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With autoRatio, a first bounds-only decode reads the size without allocating pixels.
            // The longer side then picks a power-of-two sample size. For example, 2000x1500 has a
            // longer side of 2000, which is over 1600, so the factor is 8 and the bitmap decodes
            // to roughly 250x188.
            if (autoRatio) {
                BitmapFactory.Options optionsOnlySize = new BitmapFactory.Options();
                optionsOnlySize.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(byteCode, 0, byteCode.length, optionsOnlySize);    // 사이즈만 가져옴
                int len = optionsOnlySize.outHeight;
                if (optionsOnlySize.outWidth > optionsOnlySize.outHeight)
                    len = optionsOnlySize.outWidth;

                if (len > 400) {
                    if (len > 3000)
                        options.inSampleSize = 16;
                    else if (len > 1600)
                        options.inSampleSize = 8;
                    else if (len > 800)
                        options.inSampleSize = 4;
                    else
                        options.inSampleSize = 2;
                } else {
                    options.inSampleSize = 1;
                }

                img = BitmapFactory.decodeByteArray(byteCode, 0, byteCode.length, options);

            } else {
                options.inSampleSize = 1;
                img = BitmapFactory.decodeByteArray(byteCode, 0, byteCode.length, options);
            }
        } catch (Exception e) {
            // Bad Base64 or decode errors are swallowed, leaving img null for the caller to check.
            e.getMessage();
        }
        return img;
    }

    public static String getTodayDate() {
        Calendar now = Calendar.getInstance();

        int year = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 before padding into yyyy-MM-dd form.
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);

        return String.format("%04d-%02d-%02d", year, month, day);
    }

    public static String getCurrentTime(Boolean[] isDn) {
        return getCurrentTimeForPlus(0, isDn);
    }

    /**
     * plusSec is multiplied by a long so large offsets don't overflow int. isDn is an optional
     * one-slot output: when given, slot 0 is set true for hours 0 to 11 and false otherwise.
     */
    public static String getCurrentTimeForPlus(int plusSec, Boolean[] isDn) {
        long nowTimeValue = System.currentTimeMillis() + plusSec * 1000L;
        Date nowTime = new Date(nowTimeValue);
        SimpleDateFormat dateForm_hour = new SimpleDateFormat("HH");
        SimpleDateFormat dateForm_minute = new SimpleDateFormat("mm");
        String strHour = dateForm_hour.format(nowTime);
        String strMinute = dateForm_minute.format(nowTime);

        if (isDn != null) {
            int val = parseInteger(strHour);
            isDn[0] = true;
            // Only hours 12 to 23 are converted to a 12-hour clock, so 23:05 becomes "11:05" and
            // 12 stays "12". Hour 0 is not converted and stays "00".
            if (val > 11) {
                isDn[0] = false;
                int hour2 = val % 12;
                if (hour2 == 0)
                    hour2 = 12;

                if (hour2 < 10)
                    strHour = "0" + hour2;
                else
                    strHour = "" + hour2;
            }
        }

        return strHour + ":" + strMinute;
    }

    public static String getSimpleTime(int hour, String firstFormat) {
        SimpleDateFormat dateForm_hour = new SimpleDateFormat(firstFormat);
        // DateFormat.format(Object) treats a Number as milliseconds since the epoch, so hour is an
        // instant, not an hour count.
        return dateForm_hour.format(hour);
    }
    public static String getSimpleTime(long hour, String firstFormat) {
        SimpleDateFormat dateForm_hour = new SimpleDateFormat(firstFormat);
        return dateForm_hour.format(hour);
    }

    /**
     * When justTest is true, a market: URI is opened with FLAG_ACTIVITY_NEW_TASK, which lets a
     * non-Activity context start it. Otherwise an explicit component of a fixed external app is
     * started. It receives a custom action and a "PRODUCT_VIEW/<id>/0" path passed as bytes.
     */
    public static void goMarket(boolean justTest, String playUrl, Context ctx) {
        try {
            if (justTest) {
                String tUrl = "market://details?id=" + playUrl;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            } else {
                String prefixDeeplink = "PRODUCT_VIEW/";
                String uri = prefixDeeplink + playUrl + "/" + 0;

                Intent i = new Intent();
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                i.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
                i.setAction("COLLAB_ACTION");
                i.putExtra("com.skt.skaf.COL.URI", uri.getBytes());
                i.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");

                ctx.startActivity(i);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            BRPopup.showToast(ctx, BRStr.get(999));
        }
    }

    /**
     * Accepts only ASCII digits, so signs, decimal points and spaces make it false, as does an
     * empty string.
     */
    public static boolean isNum(String checkNum) {
        if (checkNum.equals(""))
            return false;

        int len = checkNum.length();
        for (int iii = 0; iii < len; iii++) {
            char numValue = checkNum.charAt(iii);
            if (numValue < '0' || numValue > '9')   // 자기가 체크하려는 부분 제외
                return false;
        }

        return true;
    }

    public static boolean isNumNComa(char numValue) {
        if (numValue == ',')
            return true;
        if (numValue < '0' || numValue > '9')   // 자기가 체크하려는 부분 제외
            return false;
        return true;
    }

    /**
     * Strips leading space characters only; tabs and trailing spaces stay. For example, "  ab"
     * gives "ab" and "   " gives "".
     */
    public static String trimFront(String value) {
        String realStr = value;
        for (int iii = 0; iii < value.length(); iii++) {
            char checkCh = value.charAt(iii);
            if (checkCh != ' ')
                break;

            realStr = value.substring(iii + 1, value.length());
        }

        return realStr;
    }

    // 현재 힙 사용량이 최대 힙 대비 기준치를 넘으면 true
    public static boolean checkFreeMemory() {

        // The cast to int happens before the division, then the result is in megabytes. The
        // allowed share grows with the heap size. For example, a 256 MB maximum uses 0.6, giving a
        // limit of 153 MB.
        int maxMemory = (int) Runtime.getRuntime().maxMemory() / 1048576;
        int limitHeap = 0;

        double criteria = 0;

        if (maxMemory <= 32)
            criteria = 0.2;        // 맥시멈이 32F아래 단말기는 20%
        else if (maxMemory <= 128)
            criteria = 0.4;    // 128메가 아래는  40%
        else
            criteria = 0.6;     // 128이상 한 60% 이상 쓰지 말라고.

        limitHeap = (int) (maxMemory * criteria);

        // Used heap is the allocated total minus free memory. Each is rounded down to whole
        // megabytes separately.
        int currentHeapUsage = (int) Runtime.getRuntime().totalMemory() / 1048576
                - (int) Runtime.getRuntime().freeMemory() / 1048576;

        if (currentHeapUsage > limitHeap) {
            // OOM 발생 가능성이 압도적으로 높음
            return true;
        }

        return false;
    }

    public static boolean isAppInstalled(String packageName) {
        PackageManager map;
        if (App.getMainActivity() == null) return false;

        map = App.getMainActivity().getPackageManager();
        // Walks every installed application and compares package names exactly.
        List<ApplicationInfo> arr = map.getInstalledApplications(0);
        for (ApplicationInfo app : arr) {
            if (app.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    public static boolean isAppInstalledNVersion(String packageName, int[] pOutVersion) {
        PackageManager map;
        if (App.getMainActivity() == null) return false;
        boolean retValue = false;

        map = App.getMainActivity().getPackageManager();
        List<PackageInfo> mAppList = map.getInstalledPackages(PackageManager.GET_ACTIVITIES);

        // The loop always scans the whole list. On a match it writes versionCode into
        // pOutVersion[0]; without a match the array is left unchanged.
        for (int i = 0; i < mAppList.size(); i++) {
            PackageInfo info = mAppList.get(i);
            if (info.packageName.equals(packageName)) {
                pOutVersion[0] = info.versionCode;
                retValue = true;
            }
        }

        return retValue;
    }

    /**
     * Measures display width, not length. ASCII letters, digits, '.' and ',' count as 0.5 each,
     * and every other character, including spaces, counts as 1. So "ab가" measures 2.0.
     */
    public static float getStringCnt(String inStr) {
        float strCnt = 0;

        if (inStr != null && inStr.length() > 0) {
            for (int iii = 0; iii < inStr.length(); iii++) {
                String strToken = inStr.substring(iii, iii + 1);
                if (Pattern.matches("^[0-9.,A-Za-z]+$", strToken) == true)
                    strCnt += 0.5f;        //영어, 숫자, ., , 는 하나에 0.5로 측정한다.
                else
                    strCnt += 1;
            }
        }
        return strCnt;

    }

    public static boolean isEmpty(String text) {
        // Besides null and empty text, the literal "BLACK_NULL" also counts as empty.
        return text == null || text.length() <= 0 || ("BLACK_NULL").equals(text) ? true : false;
    }

    public static void changeParam(View inView, int inWidth, int inHeight) {
        try {
            ViewGroup.LayoutParams layParam = inView.getLayoutParams();
            layParam.width = inWidth;
            layParam.height = inHeight;
            // The params object is handed back through setLayoutParams so the view lays itself out
            // again with the new size.
            inView.setLayoutParams(layParam);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    public static void changeParam(View inView, int inWidth, int inHeight, int leftMargin, int topMargin) {
        try {
            ViewGroup.LayoutParams layParam = inView.getLayoutParams();
            layParam.width = inWidth;
            layParam.height = inHeight;

            // Margins are applied only when the params are FrameParam or LinearParam. Any other
            // layout keeps its old margins but still gets the new size.
            if (layParam instanceof FrameParam) {
                ((FrameParam) layParam).leftMargin = leftMargin;
                ((FrameParam) layParam).topMargin = topMargin;
            } else if (layParam instanceof LinearParam) {
                ((LinearParam) layParam).leftMargin = leftMargin;
                ((LinearParam) layParam).topMargin = topMargin;
            }
            inView.setLayoutParams(layParam);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    public static boolean isInternetAvailable(Context ctx) {
        boolean isAvilable = false;
        try {
            NetworkCapabilities deviceNetworkCapaibility;

            ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return false;

            Network network = manager.getActiveNetwork();

            if (network == null)
                return false;

            deviceNetworkCapaibility = manager.getNetworkCapabilities(network);
            if(deviceNetworkCapaibility == null)
                return false;

            // Both capabilities must hold: INTERNET means the network claims internet access, and
            // VALIDATED means that access was actually confirmed. A missing manager, active
            // network or capability set, or any exception, gives false.
            boolean bNetConnect = deviceNetworkCapaibility.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            boolean bIsInternet = deviceNetworkCapaibility.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

            if(bNetConnect == true && bIsInternet == true)
                isAvilable = true;
        }
        catch (Exception e) {
            isAvilable = false;
        }
        return isAvilable;
    }
}
