/*
 * Encrypts and decrypts byte packets and strings with symmetric ciphers whose algorithm,
 * transformation and charset names come from the STRINGS table. encryptPacket derives a key for
 * each call from a time value through computeToken, which also records that key text for
 * getLastToken; setTimeOffset supplies the time used when ctrl is 0. decrypt, decryptBase64 and
 * encrypt take their key text from the caller instead. Every path turns key text into bytes
 * through splitKeyBytes, and decryptBase64 and encrypt also reuse those bytes as the IV and
 * require a 16-character key. All state is static and shared by every caller.
 */
package cn.jiguang.executor.crypto;

import android.util.Base64;

import cn.jiguang.core.time.Clock;
import cn.jiguang.util.DeviceHelper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtil {

    /**
     * Set only by computeToken, so it holds the key text of the most recent encryptPacket call
     * made with ctrl 0 or 1.
     */
    private static String lastToken = "";
    /**
     * Time value hashed into the key when encryptPacket is called with ctrl 0; it stays 0 until
     * setTimeOffset is called.
     */
    private static int timeOffset = 0;

    public static String getLastToken() {
        return lastToken;
    }

    /**
     * Uses the last decimal digit of time to pick one of ten multiplier and modulus pairs, forms
     * seed = time * multiplier + time % modulus, and hashes a fixed prefix plus the seed's decimal
     * text. For time 1234 the last two digits are 34, 34 % 10 is 4, and seed is 1234 * 13 + 1234 %
     * 96 = 16042 + 82 = 16124.
     */
    private static String computeToken(long time) {
        long seed;
        String timeStr = String.valueOf(time);
        int timeLength = timeStr.length();
        // A single-digit time is parsed whole; for -5 the two characters kept are "-5", the
        // remainder is -5 and the default branch is taken.
        if (timeLength >= 2)
            timeStr = timeStr.substring(timeLength - 2, timeLength);
        int lastTwoDigits = Integer.parseInt(timeStr);
        switch (lastTwoDigits % 10) {
            case 1:
                seed = time * 5 + time % 88;
                break;
            case 2:
                seed = time * 23 + time % 15;
                break;
            case 3:
                seed = time * 3 + time % 73;
                break;
            case 4:
                seed = time * 13 + time % 96;
                break;
            case 5:
                seed = time * 17 + time % 49;
                break;
            case 6:
                seed = time * 7 + time % 68;
                break;
            case 7:
                seed = time * 31 + time % 39;
                break;
            case 8:
                seed = time * 29 + time % 41;
                break;
            case 9:
                seed = time * 37 + time % 91;
                break;
            case 0:
            default:
                seed = time * 8 + time % 74;
        }
        // Assigns and returns in one expression, so lastToken always equals the token just
        // produced.
        return lastToken = DeviceHelper.hash(STRINGS[6] + String.valueOf(seed));
    }

    /**
     * Treats the first 24 bytes as a header that is copied without encryption and encrypts only
     * the rest; input shorter than 24 bytes fails before the try block and throws. ctrl 1 keys on
     * the current Clock time and ctrl 0 on timeOffset.
     */
    public static byte[] encryptPacket(byte[] packetBytes, int ctrl) {
        byte[] packetHeader = new byte[24];
        byte[] packetBody = new byte[packetBytes.length - 24];
        System.arraycopy(packetBytes, 0, packetHeader, 0, 24);
        System.arraycopy(packetBytes, 24, packetBody, 0, packetBytes.length - 24);
        byte[] encrypt = null;
        String md5Token = "";
        if (ctrl == 1) {
            md5Token = computeToken(Clock.getTime());
        } else if (ctrl == 0) {
            md5Token = computeToken(timeOffset);
        }
        try {
            byte[] key = splitKeyBytes(md5Token, STRINGS[0]);
            SecretKeySpec skeySpec = new SecretKeySpec(key, STRINGS[2]);
            Cipher cipher = Cipher.getInstance(STRINGS[5]);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] body = cipher.doFinal(packetBody);
            encrypt = new byte[body.length + 24];
            System.arraycopy(packetHeader, 0, encrypt, 0, 24);
            System.arraycopy(body, 0, encrypt, 24, body.length);
            // The header's first two bytes are overwritten with the new total length, big-endian,
            // and the top bit of byte 0 is then set as a flag: a 280-byte result (0x0118) gives
            // 0x81 and 0x18.
            int length = encrypt.length;
            encrypt[0] = (byte) (length >>> 8 & 0xFF);
            encrypt[1] = (byte) (length & 0xFF);
            encrypt[0] |= (1 << 7);
        } catch (Exception e) {
            // A failure in key setup or encryption is printed and null is returned, so callers
            // must check the result.
            e.printStackTrace();
        }
        return encrypt;
    }

    /**
     * Decrypts raw bytes with a key built from pwd and the transformation in STRINGS[1], without
     * an IV; any exception, including one from a null pwd, yields null instead of propagating.
     */
    public static byte[] decrypt(String pwd, byte[] buff) {
        byte[] result = null;
        try {
            byte[] keyBytes = splitKeyBytes(pwd, STRINGS[0]);
            SecretKeySpec key = new SecretKeySpec(keyBytes, STRINGS[2]);
            Cipher cipher = Cipher.getInstance(STRINGS[1]);
            cipher.init(Cipher.DECRYPT_MODE, key);
            result = cipher.doFinal(buff);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Read only by encryptPacket when ctrl is 0, and takes effect on the next such call.
     */
    public static void setTimeOffset(int offset) {
        timeOffset = offset;
    }

    /**
     * A null key or one that is not 16 characters returns null without any attempt; otherwise the
     * key bytes serve as both cipher key and IV, the input is Base64-decoded without line
     * wrapping, and the plaintext is built with the platform default charset. Bad Base64, padding
     * or key errors also return null.
     */
    public static String decryptBase64(String str, String pwd) {
        String result = null;
        try {
            if (null != pwd && pwd.length() == 16) {
                byte[] keyBytes = splitKeyBytes(pwd, STRINGS[4]);
                IvParameterSpec iv = new IvParameterSpec(keyBytes); // init
                // vector
                SecretKeySpec key = new SecretKeySpec(keyBytes, STRINGS[2]);
                Cipher cipher = Cipher.getInstance(STRINGS[3]);
                cipher.init(Cipher.DECRYPT_MODE, key, iv);
                byte[] radix64byte = Base64.decode(str, Base64.NO_WRAP);
                byte[] decryptedBytes = cipher.doFinal(radix64byte);
                result = new String(decryptedBytes);
            }
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Mirrors decryptBase64 with the same key, IV and transformation: content is encoded with the
     * platform default charset and the ciphertext is Base64-encoded without wrapping. A key of any
     * other length returns null, but here a null key throws and cipher errors propagate to the
     * caller.
     */
    public static String encrypt(String content, String pwd)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String result = null;
        if (pwd.length() == 16) {
            byte[] keyBytes = splitKeyBytes(pwd, STRINGS[4]);
            IvParameterSpec iv = new IvParameterSpec(keyBytes);
            SecretKeySpec key = new SecretKeySpec(keyBytes, STRINGS[2]);
            Cipher cipher = Cipher.getInstance(STRINGS[3]);
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] encryptedBytes = cipher.doFinal(content.getBytes());
            result = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        }
        return result;
    }

    /**
     * Encodes the two halves of pwd separately and places them back to back in an array sized by
     * pwd's character count, not its byte count. For "abcd" the halves are "ab" and "cd"; for an
     * odd length the second half is the longer one. If the charset needs more bytes than there are
     * characters the copy throws, and if it needs fewer the tail stays zero.
     */
    private static byte[] splitKeyBytes(String pwd, String encoding) throws
            UnsupportedEncodingException {
        byte[] keyBytes = new byte[pwd.length()];
        String k1 = pwd.substring(0, pwd.length() / 2);
        String k2 = pwd.substring(pwd.length() / 2);
        byte[] b1 = k1.getBytes(encoding);
        byte[] b2 = k2.getBytes(encoding);
        System.arraycopy(b1, 0, keyBytes, 0, b1.length);
        System.arraycopy(b2, 0, keyBytes, b1.length, b2.length);
        return keyBytes;
    }

    private static final String[] STRINGS;

    // Decodes the XOR-obfuscated string table.
    static {
        // Seven slots are filled in a fixed order: the default branch for o = -1 fills slot 0,
        // each later case stores the current literal at sid and sets up the next slot, and case 5
        // stores slot 6 and ends the loop. Characters are XORed one at a time with a mask chosen
        // by index modulo 5, then the string is interned.
        String[] stringsTmp = new String[7];
        int sid = 0;
        String s = "";
        int o = -1;
        next:
        while (true) {
            char[] chars = s.toCharArray();
            int n = chars.length;
            int m = 0;
            int step;
            if (n <= 1) {
                step = 0;
            } else {
                step = 1;
            }
            while (true) {
                if (step == 0) {
                    int pos = m;
                    char[] buf = chars;
                    while (true) {
                        char ch = buf[m];
                        int mask;
                        switch (pos % 5) {
                            case 0:
                                mask = 0x26;
                                break;
                            case 1:
                                mask = 0x7b;
                                break;
                            case 2:
                                mask = 0x7d;
                                break;
                            case 3:
                                mask = 0x4c;
                                break;
                            default:
                                mask = 0x36;
                                break;
                        }
                        buf[m] = (char) (mask ^ ch);
                        m = pos + 1;
                        if (n != 0) {
                            break;
                        }
                        buf = chars;
                        pos = m;
                        m = n;
                    }
                    step = 1;
                    continue;
                }
                if (n <= m) {
                    String tmp = new String(chars).intern();
                    switch (o) {
                        case 0:
                            stringsTmp[sid] = tmp;
                            sid = 0x2;
                            s = "";
                            o = 0x1;
                            continue next;
                        case 1:
                            stringsTmp[sid] = tmp;
                            sid = 0x3;
                            s = "";
                            o = 0x2;
                            continue next;
                        case 2:
                            stringsTmp[sid] = tmp;
                            sid = 0x4;
                            s = "";
                            o = 0x3;
                            continue next;
                        case 3:
                            stringsTmp[sid] = tmp;
                            sid = 0x5;
                            s = "";
                            o = 0x4;
                            continue next;
                        case 4:
                            stringsTmp[sid] = tmp;
                            sid = 0x6;
                            s = "";
                            o = 0x5;
                            continue next;
                        case 5:
                            stringsTmp[sid] = tmp;
                            break next;
                        default:
                            stringsTmp[sid] = tmp;
                            sid = 0x1;
                            s = "";
                            o = 0x0;
                            continue next;
                    }
                }
                step = 0;
            }
        }
        STRINGS = stringsTmp;
        lastToken = "";
        timeOffset = 0;
    }
}
