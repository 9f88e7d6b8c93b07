/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters. It returns
 * null for null input or if digesting fails.
 */
package app.file.io;

import java.security.MessageDigest;

public class Md5Util {

    public static final char[] hexDigits = {'0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String src) {
        if (src == null)
            return null;
        try {
            // MD5 加密算法: 摘要算法, 相同明文加密后的密文一定相同, 密文不能反向推算出明文
            // 创建MD5加密对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 加密
            md.update(src.getBytes("utf-8"));
            // 加密后的结果, 相同的明文加密出的密文一定是一样的
            byte[] result = md.digest();
            // 密文是128位, 16个字节(byte)
            // 把16个byte, 转换成32个16进制的字符
            char[] chars = new char[result.length * 2];
            int index = 0;
            for (byte b : result) {
                // The high nibble is masked after the shift because the byte is sign-extended to
                // int: for 0xAB, b >>> 4 & 0x0f is 0xA, giving 'a', and b & 0x0f is 0xB, giving
                // 'b'.
                chars[index++] = hexDigits[b >>> 4 & 0x0f];
                chars[index++] = hexDigits[b & 0x0f];
            }
            return new String(chars);
        } catch (Exception e) {
            return null;
        }
    }
}
