/*
 * Configures an AmountCounter text animation from a BaoBean and manages its count listeners.
 * setBao copies the bean's amount, step, decimals, interval and base into the counter, picks the
 * display pattern and starts ticking when the interval is positive; showDemo feeds it a fixed bean
 * in guest mode. The two remove methods split the listeners by class name, detach one side and
 * then stop the pending tick. A shared instance is reachable through getInstance, which uses
 * double-checked locking on the volatile field.
 */
package com.melvelia.main.ui.widget;

import com.annimon.stream.Stream;
import com.github.premnirmal.textcounter.AmountCounter;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.db.model.UpdateAssets;
import com.melvelia.main.ui.MainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BaoAmountCounter extends AmountCounter {
    public boolean animating = false;
    public boolean unbounded = false;

    private volatile static BaoAmountCounter instance;

    public BaoAmountCounter() {
        super();
    }

    public static BaoAmountCounter getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new BaoAmountCounter();
                }
            }
        }
        return instance;
    }

    public BaoAmountCounter setBao(UpdateAssets.DataBean.BaoBean bao) {
        setValue(bao.amount);
        // The step is one unit of the last animated decimal: animationPos 3 gives 1/10^3 = 0.001,
        // and 0 gives a step of 1.
        setIncrement(1 / Math.pow(10, bao.animationPos));
        setDecimals(bao.animationPos);
        setInterval(bao.animationInterval);
        setBase((long) bao.expPrinciple);
        // A t1Id of Integer.MIN_VALUE is the only value that sets unbounded.
        if (bao.t1Id == Integer.MIN_VALUE) {
            unbounded = true;
        } else {
            unbounded = false;
        }
        // start is called only for a positive interval; zero or negative leaves the value static
        // with animating false.
        if (bao.animationInterval > 0) {
            animating = true;
            start();
        } else {
            animating = false;
        }
        buildDecimalFormat(bao);
        return this;
    }

    public void showDemo() {
        if (MainActivity.guestMode) {
            UpdateAssets.DataBean.BaoBean bao = new UpdateAssets.DataBean.BaoBean();
            bao.amount = Double.parseDouble(MelveliaApplication.getInstance().preferences.virtualAmount().get("1000000"));
            bao.animationPos = 3;
            bao.animationInterval = 493;
            bao.expPrinciple = 0;
            bao.t1Id = Integer.MIN_VALUE;
            setBao(bao);
        }
    }

    private void buildDecimalFormat(UpdateAssets.DataBean.BaoBean bao) {
        StringBuilder pattern = new StringBuilder();
        // With animationPos 3 the pattern is "#,##0." plus five zeros, two more decimals than the
        // counter steps; 0 or less gives "#", which shows no grouping and no decimals.
        if (bao.animationPos > 0) {
            pattern.append("#,##0.");
            for (int i = 0; i < bao.animationPos + 2; i++) {
                pattern.append("0");
            }
        } else {
            pattern.append("#");
        }
        decimalFormat = new DecimalFormat(pattern.toString());
    }

    public BaoAmountCounter cancelAnimation() {
        if (ticker != null) {
            removeCallbacks(ticker);
        }
        //noinspection ReturnOfNull
        return null;
    }

    /**
     * Removes animators whose simple class name contains "Guest" or "guest". Matching and removal
     * are separate passes, so listeners is not modified while it is being iterated.
     */
    public void removeGuests() {
        List<OnCountListener> guests = new ArrayList<>();
        for (OnCountListener animator : listeners) {
            String cls = animator.getClass().getSimpleName();
            if (cls.contains("Guest") || cls.contains("guest")) {
                guests.add(animator);
            }
        }
        Stream.of(guests).forEach(GuestRemover.of(listeners));
        cancelAnimation();
    }

    /**
     * Anonymous listener classes have an empty simple name, so they always land on this non-guest
     * side.
     */
    public void removeNonGuests() {
        List<OnCountListener> nonGuests = new ArrayList<>();
        for (OnCountListener animator : listeners) {
            String cls = animator.getClass().getSimpleName();
            if (cls.contains("Guest") || cls.contains("guest")) {
                continue;
            }
            nonGuests.add(animator);
        }
        Stream.of(nonGuests).forEach(NonGuestRemover.of(listeners));
        cancelAnimation();
    }
}
