/* Stand-in for IndexableRecyclerView's IndexableEntity (me.yokeyword.indexablerv); see README. */
package me.yokeyword.indexablerv;

/** An item of an indexed list. */
public interface IndexableEntity {

    /** The text the item is indexed by (e.g. a city name). */
    String getFieldIndexBy();

    /** Sets the indexed text; the stand-in never changes it. */
    void setFieldIndexBy(String indexField);

    /** Receives the pinyin of the indexed text, lower case without tones. */
    void setFieldPinyinIndexBy(String pinyin);
}
