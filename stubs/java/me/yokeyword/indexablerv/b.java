/* Stand-in for IndexableRecyclerView's EntityWrapper under its obfuscated name (me.yokeyword.indexablerv.b); see README. */
package me.yokeyword.indexablerv;

/** One row of an indexed list: a title row (no data) or an item under its index. */
public class b<T> {

    final String index;
    final String indexTitle;
    final T data;
    /** Position of the item in the list the caller gave, -1 for header items and titles. */
    final int originalPosition;
    final String pinyin;

    b(String index, String indexTitle, T data, int originalPosition, String pinyin) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.data = data;
        this.originalPosition = originalPosition;
        this.pinyin = pinyin;
    }
}
