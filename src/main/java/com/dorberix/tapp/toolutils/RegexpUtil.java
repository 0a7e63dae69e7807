/*
 * Static helpers that check the format of a mobile number, mask phone, ID and card numbers for
 * display, and read phone numbers stored under fixed keys. For those stored numbers, only the
 * first entry of a comma-separated value is kept, so "a,b" yields "a".
 */
package com.dorberix.tapp.toolutils;

import com.dorberix.tapp.core.utils.SPUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class RegexpUtil {

    public static boolean matchPhone(String phone) {
        Pattern p = Pattern.compile("^1[3,4,5,6,7,8,9]\\d{9}$"); // 验证手机号
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * Masks the middle four digits of the stored phone, so 13812345678 becomes 138****5678.
     * Returns an empty string when nothing is stored.
     */
    public static String invisiblePhone() {
        String phone = getPhone();
        if (StringUtils.isNotEmpty(phone))
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        else
            return "";
    }

    /**
     * Keeps the first five and the last three characters and prints five stars for the ten digits
     * between them, so 123456789012345678 becomes 12345*****678.
     */
    public static String invisibleIdCard(String card) {
        if (StringUtils.isNotEmpty(card))
            return card.replaceAll("(\\d{5})\\d{10}(\\w{3})", "$1*****$2");
        else
            return "";
    }

    public static String getPhone() {
        String phone = SPUtils.get( "imobile", "");
        if (StringUtils.isNotEmpty(phone)) {
            if (phone.contains(",")) {
                return phone.split(",")[0];
            } else {
                return phone;
            }
        } else {
            return "";
        }
    }

    /**
     * Appends a space after every four characters, so 12345678 becomes "1234 5678 ", ending in a
     * space when the length is a multiple of four.
     */
    public static String getSplitCard(String cardNum) {
        if (cardNum == null || cardNum.isEmpty()) {
            return "";
        }
        return cardNum.replaceAll("(.{4})", "$1 ");
    }

    public static String getInvisibleCard(String cardNum) {
        if (cardNum == null || cardNum.isEmpty()) {
            return "";
        }
        // Every digit followed by at least four more digits becomes a star, leaving only the last
        // four visible, so 6222021234567890 becomes ************7890.
        return cardNum.replaceAll("(?<=\\d{0})\\d(?=\\d{4})", "\\*");
    }

    public static String getFhPhone() {
        String phone = SPUtils.get("tel", "");
        if (StringUtils.isNotEmpty(phone)) {
            if (phone.contains(",")) {
                return phone.split(",")[0];
            } else {
                return phone;
            }
        } else {
            return "";
        }
    }
}
