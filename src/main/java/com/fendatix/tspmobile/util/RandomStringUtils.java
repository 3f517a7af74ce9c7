/*
 * Builds random strings and integers from java.util.Random or Math.random. No method keeps state
 * between calls, and a length of zero or less returns an empty string.
 */
package com.fendatix.tspmobile.util;

import java.util.Random;

/**
 * 带参数的随机字符工具类
 */
public class RandomStringUtils {
    public static String randomAlphanumeric(int _length) {
        Random _rand = new Random();
        StringBuffer _sb = new StringBuffer();
        int _rangeBegin = 0, _rangeEnd = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".length();
        for (int i = 0; i < _length; i++) {
            // _rangeBegin is 0, so each character is drawn uniformly from all 62 digits and
            // letters.
            _sb.append("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(_rand.nextInt(_rangeEnd - _rangeBegin)));
        }
        return _sb.toString();
    }

    public static String randomLetterOrDigit(int _length) {
        StringBuffer _sb = new StringBuffer();
        String _charOrNum;
        Random _rand = new Random();
        for (int i = 0; i < _length; i++) {
            int _upperOrLower;
            // A coin flip chooses letter or digit first, so digits make up about half the output:
            // each digit has a 1/20 chance and each letter 1/104.
            _charOrNum = _rand.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(_charOrNum)) {
                // 65 is 'A' and 97 is 'a'; adding 0 to 25 gives one letter of that case.
                _upperOrLower = (_rand.nextInt(2) % 2 == 0 ? 65 : 97);
                _sb.append((char) (_upperOrLower + _rand.nextInt(26)));
            } else if ("num".equalsIgnoreCase(_charOrNum)) {
                _sb.append(String.valueOf(_rand.nextInt(10)));
            }
        }
        return _sb.toString();
    }

    public static String randomMixedMath(int _length) {
        StringBuffer _sb = new StringBuffer();
        String _charOrNum;
        // Math.round of a value in [0, 1) is 0 below 0.5 and 1 from 0.5 up, so both branches below
        // are about equally likely.
        for (int i = 0; i < _length; i++) {
            int _upperOrLower;
            // 0代表字母，1代表数字
            _charOrNum = Math.round(Math.random()) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(_charOrNum)) {
                // 大写字母或小写字母
                _upperOrLower = (Math.round(Math.random()) % 2 == 0 ? 65 : 97);
                _sb.append((char) (_upperOrLower + (int) (Math.random() * 26)));
            } else if ("num".equalsIgnoreCase(_charOrNum)) {
                _sb.append(String.valueOf((int) (Math.random() * 10)));
            }
        }
        return _sb.toString();
    }

    public static int randomIntInRange(int _min, int _max) { // 产生指定数值范围内的一个随机数
        Random _rand = new Random();
        // Both bounds are inclusive: 3 and 8 give nextInt(6) + 3, a value from 3 to 8. If _max is
        // below _min the bound is not positive, and nextInt throws IllegalArgumentException.
        return _rand.nextInt(_max - _min + 1) + _min;
    }

    public static void main(String args[]) {
        System.out.println(RandomStringUtils.randomAlphanumeric(4));
        System.out.println(RandomStringUtils.randomLetterOrDigit(5));
        System.out.println(RandomStringUtils.randomMixedMath(6));
        System.out.println(RandomStringUtils.randomIntInRange(3, 8));
    }
}
