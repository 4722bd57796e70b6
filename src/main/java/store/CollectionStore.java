package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.CollectionBean;

import java.util.List;

/**
 * Keeps the collection list in SharedPreferences as JSON, so it outlives the screens that edit it.
 */
public class CollectionStore {
    private static final String KEY = "collection_list";

    /**
     * Null when nothing was saved yet.
     */
    public static List<CollectionBean> getCollections() {
        String json = prefs().getString(KEY, null);
        // The TypeToken keeps the element type, so items come back as CollectionBean. A saved
        // empty list reads back as empty, not null.
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<CollectionBean>>() {}.getType());
    }

    public static void saveCollections(List<CollectionBean> list) {
        // apply() writes to disk in the background, and a read made right after it already sees
        // the new list.
        prefs().edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("collection", Context.MODE_PRIVATE);
    }
}
