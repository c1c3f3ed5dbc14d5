/* Stand-in for the TextCounter fork's amount counter (named textcounter.b, with its listener b.a_2, in the files left out of the build): steps a value every interval, keeps its formatted text and reports each value to its listeners and observers. */
package com.github.premnirmal.textcounter;

import android.os.Handler;
import android.os.Looper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AmountCounter extends Handler {

    public interface OnCountListener {
        void onCount(double value, long base);
    }

    protected Runnable ticker;
    protected final List<OnCountListener> listeners = new ArrayList<>();
    private final List<CounterObserver> observers = new ArrayList<>();
    public DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
    /** Passed to the observers with each value. */
    public String key;
    private double value;
    private double increment;
    private double scale = 100;
    private long interval;
    private long base;
    private String cachedText;

    public AmountCounter() {
        super(Looper.getMainLooper());
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setIncrement(double increment) {
        this.increment = increment;
    }

    public void setDecimals(int decimals) {
        scale = Math.pow(10, decimals);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setBase(long base) {
        this.base = base;
    }

    public void addListener(OnCountListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void register(CounterObserver observer) {
        observers.add(observer);
    }

    public DecimalFormat getFormatter() {
        return decimalFormat;
    }

    public String getCachedText() {
        return cachedText;
    }

    /** Reports the value now, then adds the increment once per interval. */
    public void start() {
        removeCallbacks(ticker);
        ticker = new Runnable() {
            @Override
            public void run() {
                cachedText = decimalFormat.format(value);
                for (CounterObserver observer : observers) observer.update(key, value);
                for (OnCountListener listener : new ArrayList<>(listeners)) listener.onCount(value, base);
                value = Math.round((value + increment) * scale) / scale;
                postDelayed(this, interval);
            }
        };
        post(ticker);
    }

    public void reset() {
        removeCallbacks(ticker);
        value = 0;
        cachedText = null;
    }
}
