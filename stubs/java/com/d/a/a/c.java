/* Stand-in for TinyPinyin's Pinyin under its obfuscated name (com.d.a.a.c); hands on to pinyin4j (com.belerweb:pinyin4j). See stubs/README. */
package com.d.a.a;

import com.d.a.b.b.a.a.b;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Pinyin of Chinese text, lower case without tones ("上海" → "shanghai"). Words of the installed
 * dictionaries are read as the dictionary says; any other Chinese character takes its first
 * reading; other characters stay as they are.
 */
public class c {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static List<b> dicts = new ArrayList<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /** newConfig. */
    public static Config a() {
        return new Config();
    }

    /** init: installs the config's dictionaries. */
    public static void a(Config config) {
        dicts = config.dicts;
    }

    public static String toPinyin(char ch) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(ch, FORMAT);
            return readings == null || readings.length == 0 ? String.valueOf(ch) : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        int i = 0;
        next:
        while (i < text.length()) {
            for (b dict : dicts) {
                for (Map.Entry<String, String> word : dict.words().entrySet()) {
                    if (text.startsWith(word.getKey(), i)) {
                        pinyin.append(word.getValue());
                        i += word.getKey().length();
                        continue next;
                    }
                }
            }
            pinyin.append(toPinyin(text.charAt(i)));
            i++;
        }
        return pinyin.toString();
    }

    /** The dictionaries to use. */
    public static class Config {
        private final List<b> dicts = new ArrayList<>();

        /** with: adds a dictionary. */
        public Config a(b dict) {
            dicts.add(dict);
            return this;
        }
    }
}
