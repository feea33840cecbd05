/*
 * Turns a series of prices into annualized volatility, and turns volatility into a
 * one-standard-deviation price range and price targets. CalcTargets calls get_1SDPriceRange and
 * moves the reference price by a multiple of that range. All three methods are static and keep no
 * state.
 */
package com.normeria.smartfinance.a1sdtrial.EquityAndFuture;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FMathCls {

    public static double get_Volatility(Double[] ltp) {

        // n is the number of log returns. A single price gives n = 0 and a NaN result.
        int n = ltp.length - 1;
        double sum = 0.0, sum1 = 0.0;
        for (int i = 0; i < n; i++) {
            Double temp = Math.log(ltp[i + 1] / ltp[i]);
            sum += temp;
            sum1 += temp * temp;
        }
        // Takes the population standard deviation of daily log returns, annualizes it with
        // sqrt(365) and converts it to a percent. For example, prices 100, 110, 100 give returns
        // ±0.0953 with mean 0, so the result is 0.0953 × 19.105 × 100 ≈ 182.1.
        return Math.sqrt(sum1 / n - Math.pow((sum / n), 2)) * Math.sqrt(365) * 100.0;
    }

    public static double get_1SDPriceRange(int _noOfDaysToHold, double _annualVolatility, double _referencePrice) {

        double sdRange = 0.0;

        if(_noOfDaysToHold == 0 )
        {
            // Zero days is treated as one day, since sqrt(1) is 1.
            return _referencePrice * (_annualVolatility / 100) / Math.sqrt(365);
        }
        else
        {
            // Scales annual volatility by the square root of days held over 365. For example,
            // price 1000, 20% volatility and 4 days give 1000 × 0.2 × 2 / 19.105 ≈ 20.94.
            sdRange =( _referencePrice * (_annualVolatility / 100)  * Math.sqrt(_noOfDaysToHold)) / Math.sqrt(365);
            return sdRange;
        }

    }

    public static double CalcTargets(double _refPrice, double _ratio, double _annualVolatility, int days2Hold, int _BorSFlag) {

        double powerTen = 10;
        double sdRange = get_1SDPriceRange(days2Hold, _annualVolatility, _refPrice);
        double refPrice = _refPrice;
        // Prices and range are scaled up by 10, 100 or 1000 before the sum and divided back after
        // it, so the value is refPrice + ratio × flag × range. For example, ref 50, vol 20, 4
        // days: range 1.0469, scaled to 5000 and 104.69, and ratio 0.618 with flag 1 gives (5000 +
        // 64.70) / 100 = 50.647.
        if (refPrice < 1000) {
            if (refPrice < 100) {
                if (refPrice < 10) {
                    powerTen = 1000;
                    sdRange = sdRange * 1000;
                    refPrice = refPrice * 1000;
                } else {
                    powerTen = 100;
                    sdRange = sdRange * 100;
                    refPrice = refPrice * 100;
                }
            } else {
                powerTen = 10;
                sdRange = sdRange * 10;
                refPrice = refPrice * 10;
            }
        } else {
            powerTen = 1;
        }
        double t = (refPrice + (_ratio * _BorSFlag * sdRange)) / powerTen;
        // Rounds to at most three decimals, with a point whatever the device's locale.
        DecimalFormat formatter1 = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(formatter1.format(t));
    }


}
