/*
 * Encrypts and decrypts strings with AES. Encoding returns Base64 text and decoding returns UTF-8
 * text. Both methods build the cipher key from the raw bytes of the key string and share the
 * algorithm name held in the static field, so text encoded by one decodes with the other only when
 * the key string and the default charset match. The checked failures they catch are printed and
 * turned into a null result. test runs one round trip and prints both results.
 */
package com.fendatix.commons.security;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SymmetricEncoder {

    /**
     * Not final and shared by both methods, so changing it changes the algorithm for key spec and
     * cipher on both sides at once.
     */
    static String method = "AES";
    private static final String TAG = "SymmetricEncoder";

    /**
     * 加密
     *
     * @param strKey 密钥
     * @param strs   待加密的字符
     * @return 加密后的字符串
     */
    public static String AESEncode(String strKey, String strs) {
        try {
            KeyGenerator _generator = KeyGenerator.getInstance(method);
            SecureRandom _secureRandom = SecureRandom.getInstance("SHA1PRNG");
            _secureRandom.setSeed(strKey.getBytes());
            _generator.init(128, _secureRandom);
            SecretKey secretKey = _generator.generateKey();
            byte[] _byteKey = secretKey.getEncoded();  //生产密钥
            // 实际使用密钥字符串的原始字节
            _byteKey = strKey.getBytes();
            // AES accepts only 16, 24 or 32 key bytes. strKey.getBytes() uses the platform default
            // charset, so a 16-character ASCII key gives 16 bytes and AES-128. Any other length
            // makes cipher.init throw InvalidKeyException, and the method returns null.
            SecretKeySpec aesKey = new SecretKeySpec(_byteKey, method);
            // With only the algorithm name, the provider picks its default mode and padding.
            // Decoding gets the same choice because it builds the cipher from the same field.
            Cipher cipher = Cipher.getInstance(method);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            // The plaintext is always encoded as UTF-8, whatever the platform charset, and
            // AESDncode decodes it the same way.
            byte[] byteEncode = cipher.doFinal(strs.getBytes("utf-8"));
            String encryphtMax = new String(Base64.encode(byteEncode));
            return encryphtMax;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception. A null key or null text instead throws
        // NullPointerException out of the method.
        return null;
    }


    /**
     * Reverses AESEncode: Base64-decodes strs, decrypts it with the raw bytes of strKey and reads
     * the result as UTF-8. A wrong key, or text damaged enough to fail the padding check, ends in
     * a caught exception and a null result.
     */
    public static String AESDncode(String strKey, String strs) {
        try {
//            2.构造密钥生成器，指定为AES算法,不区分大小写
            KeyGenerator _generator = KeyGenerator.getInstance(method);
            _generator.init(128, new SecureRandom(strKey.getBytes()));
            //生产密钥
            SecretKey secretKey = _generator.generateKey();
            byte[] _byteKey = secretKey.getEncoded(); //生产密钥
            // 实际使用密钥字符串的原始字节
            _byteKey = strKey.getBytes();
            //4.根据指定算法AES自成密码器
            SecretKeySpec aesKey = new SecretKeySpec(_byteKey, method);
            Cipher cipher = Cipher.getInstance(method);// 创建密码器
            //5.初始化密码器（解密模型）
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            //6.将加密的字节数组转换为字节数组
            byte[] byteDecode = cipher.doFinal(Base64.decode(strs));
            String jsonStr = new String(byteDecode, "utf-8");
            return jsonStr;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // This catch also covers UnsupportedEncodingException from the UTF-8 conversion, since
            // that is a subclass of IOException.
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void test() {
        // Both methods are static, so this instance is used only as the receiver for the calls.
        SymmetricEncoder symmetricEncoder = new SymmetricEncoder();
        String flagKey = "YOUR_AES_KEY_16B";
        String response1 = "this is a test";
        String encodeToken = symmetricEncoder.AESEncode(flagKey, response1);
        System.out.println("密钥YOUR_AES_KEY_16B加密后的密文是:" + encodeToken);
        // Decrypts the text produced just above with the same key, so a working setup prints the
        // original sentence again.
        String dncodeToken = symmetricEncoder.AESDncode(flagKey, encodeToken);
        System.out.println("根据密钥：YOUR_AES_KEY_16B解密后的token是:" + dncodeToken);
    }
}
