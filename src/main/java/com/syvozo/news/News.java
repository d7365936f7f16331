package com.syvozo.news;

import com.syvozo.Utils;
import com.syvozo.map.Map;

/**
 * The news sites; one opens in the web view under its name.
 */
public class News extends Map {
    @Override
    protected String heading() {
        return "News";
    }

    @Override
    protected String[] titles() {
        return new String[] {"NDTV", "IBN Live", "Times of India", "OneIndia", "The Hindu"};
    }

    @Override
    protected String[] urls() {
        return new String[] {Utils.NDTVURL, Utils.IBNLIVEURL, Utils.TOIURL, Utils.ONEINDIAURL,
            Utils.HINDUURL};
    }
}
