/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters, or "" on any
 * exception, including a null input.
 */
package app.util;

import java.security.MessageDigest;

public abstract class Md5Utils {

    public static String md5(String val) {
        // 生成一个MD5加密计算摘要
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算md5函数
            md.update(val.getBytes("utf-8"));

            byte[] m = md.digest();

            StringBuffer result = new StringBuffer();
            for (int offset = 0; offset < m.length; offset++) {
                // 0XFF & maps negative bytes into 0 to 255, and single-digit results get a leading
                // zero, e.g. 0x0A becomes "0a", which keeps two characters per byte.
                if (Integer.toHexString(0XFF & m[offset]).length() == 1) {
                    result.append("0");
                    result.append(Integer.toHexString(0XFF & m[offset]));
                } else {
                    result.append(Integer.toHexString(0XFF & m[offset]));
                }
            }

            return result.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
