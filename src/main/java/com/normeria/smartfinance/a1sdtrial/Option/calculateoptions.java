/*
 * Gives one day's price move as spot times volatility over √365, e.g. 0.2 and 100 give about 1.05.
 */
package com.normeria.smartfinance.a1sdtrial.Option;

public class calculateoptions {
    public double pricerange(Double giv, Double spot) {
        Double oneSd_days = 1 / Math.sqrt(365);
        Double oneSd_perc = oneSd_days * giv;
        Double oneSd_price = spot * oneSd_perc;
        return oneSd_price;
    }
}
