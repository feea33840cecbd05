/*
 * A lazily created single instance. Its list lives in a static field, so every caller sees the
 * last list set, which may be null.
 */
package com.normeria.smartfinance.a1sdtrial.EquityAndFuture;

import java.util.List;

public class historicalSingleton {
    private static List<Double> allLtps;
    private static historicalSingleton myobj;

    private historicalSingleton() {

    }

    public static historicalSingleton getInstance() {

        if (myobj == null) {
            myobj = new historicalSingleton();
        }
        return myobj;
    }

    public void setAllLtps(List<Double> _10LTps) {
        allLtps = _10LTps;
    }

    public List<Double> getAllLtps() {
        return allLtps;
    }
}
