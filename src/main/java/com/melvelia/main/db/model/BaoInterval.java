package com.melvelia.main.db.model;

import com.melvelia.main.ui.MainActivity;

public class BaoInterval {
    public double amount;
    public int animationInterval;
    public int animationPos;
    /**
     * Taken from MainActivity.guestMode once, when the object is built, and not updated afterwards.
     */
    public boolean guest = MainActivity.guestMode;
    
    /**
     * Copies only the amount and animation fields. guest keeps its construction-time value.
     */
    public static BaoInterval baoBeanToBaoInterval(UpdateAssets.DataBean.PieListBean baoBean){
        BaoInterval baoInterval = new BaoInterval();
        baoInterval.amount = baoBean.amount;
        baoInterval.animationInterval = baoBean.animationInterval;
        baoInterval.animationPos = baoBean.animationPos;
        return baoInterval;
    }
}
