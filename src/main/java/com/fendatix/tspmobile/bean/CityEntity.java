package com.fendatix.tspmobile.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A city of the indexed city list, indexed by its name.
 */
public class CityEntity implements IndexableEntity {

    private String name;
    private String pinyin;

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The name's pinyin, lower case (set by the list when it indexes the cities). */
    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
