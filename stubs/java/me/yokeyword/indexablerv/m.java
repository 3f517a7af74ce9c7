/* Stand-in for IndexableRecyclerView's SimpleHeaderAdapter under its obfuscated name (me.yokeyword.indexablerv.m); see README. */
package me.yokeyword.indexablerv;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed items shown above the indexed list under their own title, with their own index in the
 * side bar. They are shown with the adapter's view holders, and a click reaches the adapter's
 * click listener with original position -1.
 */
public class m<T extends IndexableEntity> {

    final List<b<T>> rows = new ArrayList<>();

    public m(d<T> adapter, String index, String indexTitle, List<T> datas) {
        rows.add(new b<T>(index, indexTitle, null, -1, null));
        for (T entity : datas) {
            rows.add(new b<>(index, indexTitle, entity, -1, null));
        }
    }
}
