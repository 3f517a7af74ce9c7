/* Stand-in for TinyPinyin's CnCityDict under its obfuscated name (com.d.a.b.b.a.a.b); see README. */
package com.d.a.b.b.a.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Readings of city names whose characters have several readings and whose usual (first) reading
 * is not the one the city uses, e.g. 重庆 is chongqing, not zhongqing.
 */
public class b {

    private static final b INSTANCE = new b();

    private final Map<String, String> words = new HashMap<>();

    private b() {
        words.put("重庆", "chongqing");
        words.put("长沙", "changsha");
        words.put("长春", "changchun");
        words.put("长治", "changzhi");
        words.put("长葛", "changge");
        words.put("厦门", "xiamen");
        words.put("蚌埠", "bengbu");
        words.put("六安", "luan");
        words.put("成都", "chengdu");
        words.put("都匀", "duyun");
        words.put("番禺", "panyu");
        words.put("喀什", "kashi");
        words.put("荥阳", "xingyang");
        words.put("铅山", "yanshan");
        words.put("尉犁", "yuli");
        words.put("乐清", "yueqing");
        words.put("什邡", "shifang");
    }

    /** getInstance. */
    public static b a(Context context) {
        return INSTANCE;
    }

    /** Word → its pinyin, lower case without tones. */
    public Map<String, String> words() {
        return words;
    }
}
