package com.syvozo.beauty;

import com.syvozo.Utils;
import com.syvozo.dining.Dining;

/**
 * The beauty and spa sub-categories; one opens the places of it.
 */
public class Beauty extends Dining {
    public Beauty() {
        server = Utils.BEAUTY;
        listtitle = "Beauty & Spa";
        subs = new String[] {"Salons", "Spas", "Parlours"};
    }
}
