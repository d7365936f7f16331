package com.syvozo.newdetail;

import com.syvozo.Utils;

/**
 * Info for a restaurant: its extra fields are those of Utils.ZOMTO_EXTRATAG.
 */
public class Info_cusine1 extends Info {
    @Override
    protected String[] columns() {
        return Utils.ZOMTO_EXTRATAG;
    }

    @Override
    protected String[] titles() {
        String[] titles = new String[Utils.ZOMTO_EXTRATAG.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = Utils.ZOMTO_EXTRATAG[i].replace('_', ' ');
        }
        return titles;
    }
}
