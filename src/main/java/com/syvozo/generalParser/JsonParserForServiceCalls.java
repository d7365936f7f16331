package com.syvozo.generalParser;

import com.syvozo.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fetches a URL that answers {"root":{"item":[{...},...]}} and appends one map per item, holding
 * the given tags that the item has, to the list it was seeded with.
 */
public class JsonParserForServiceCalls {
    private final String[] tags;
    private final String itemTag;
    private final String rootTag;
    private final ArrayList<HashMap<String, String>> result;

    public JsonParserForServiceCalls(String[] tags, String itemTag, String rootTag,
            ArrayList<HashMap<String, String>> list) {
        this.tags = tags;
        this.itemTag = itemTag;
        this.rootTag = rootTag;
        this.result = list;
    }

    /** Throws when the URL can't be read or the answer is not of that form. */
    public void startParsingString(String url) throws Exception {
        String text = Utils.convertStreamToString(new URL(url).openStream());
        JSONArray items = new JSONObject(text).getJSONObject(rootTag).getJSONArray(itemTag);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            HashMap<String, String> map = new HashMap<String, String>();
            for (String tag : tags) {
                if (item.has(tag)) {
                    map.put(tag, item.getString(tag));
                }
            }
            result.add(map);
        }
    }

    public ArrayList<HashMap<String, String>> getParseResult() {
        return result;
    }
}
