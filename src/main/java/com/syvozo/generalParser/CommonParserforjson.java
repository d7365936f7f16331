/*
 * Has the same constructor as JsonParserForServiceCalls. json_Parserlistview ignores the context
 * and parses the URL's text form through startParsingString.
 */
package com.syvozo.generalParser;

import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The same parser, given a URL object.
 */
public class CommonParserforjson extends JsonParserForServiceCalls {
    public CommonParserforjson(String[] tags, String itemTag, String rootTag,
            ArrayList<HashMap<String, String>> list) {
        super(tags, itemTag, rootTag, list);
    }

    public void json_Parserlistview(Context context, URL url) throws Exception {
        startParsingString(url.toString());
    }
}
