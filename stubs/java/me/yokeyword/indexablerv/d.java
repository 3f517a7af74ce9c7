/* Stand-in for IndexableRecyclerView's IndexableAdapter under its obfuscated name (me.yokeyword.indexablerv.d); see README. */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.d.a.a.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Supplies the view holders of an IndexableLayout. The items are sorted by the first letter of
 * their pinyin (A-Z, then "#" for anything else), then by pinyin, and shown under one title row
 * per letter.
 */
public abstract class d<T extends IndexableEntity> {

    IndexableLayout layout;
    List<me.yokeyword.indexablerv.b<T>> rows = new ArrayList<>();
    d.b<T> clickListener;

    /** onCreateTitleViewHolder. */
    public abstract RecyclerView.ViewHolder a(ViewGroup parent);

    /** onCreateContentViewHolder. */
    public abstract RecyclerView.ViewHolder b(ViewGroup parent);

    /** onBindTitleViewHolder. */
    public abstract void a(RecyclerView.ViewHolder holder, String indexTitle);

    /** onBindContentViewHolder. */
    public abstract void a(RecyclerView.ViewHolder holder, T entity);

    /** setDatas: indexes and sorts the items, shows them, then calls the callback with the rows. */
    public void a(List<T> datas, d.a<T> callback) {
        List<me.yokeyword.indexablerv.b<T>> items = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            String pinyin = c.toPinyin(entity.getFieldIndexBy());
            entity.setFieldPinyinIndexBy(pinyin);
            char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
            String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            items.add(new me.yokeyword.indexablerv.b<>(letter, letter, entity, i, pinyin));
        }
        // "#" sorts after the letters.
        Collections.sort(items, (x, y) -> x.index.equals(y.index) ? x.pinyin.compareTo(y.pinyin)
                : x.index.equals("#") ? 1 : y.index.equals("#") ? -1 : x.index.compareTo(y.index));
        rows = new ArrayList<>();
        for (me.yokeyword.indexablerv.b<T> item : items) {
            if (rows.isEmpty() || !rows.get(rows.size() - 1).index.equals(item.index)) {
                rows.add(new me.yokeyword.indexablerv.b<T>(item.index, item.index, null, -1, null));
            }
            rows.add(item);
        }
        if (layout != null) {
            layout.refresh();
        }
        callback.a(rows);
    }

    /** setOnItemContentClickListener. */
    public void a(d.b<T> listener) {
        clickListener = listener;
    }

    /** IndexCallback. */
    public interface a<T> {
        void a(List<me.yokeyword.indexablerv.b<T>> rows);
    }

    /** OnItemContentClickListener. */
    public interface b<T> {
        void a(View v, int originalPosition, int currentPosition, T entity);
    }
}
