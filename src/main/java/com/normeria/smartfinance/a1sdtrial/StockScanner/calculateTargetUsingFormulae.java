package com.normeria.smartfinance.a1sdtrial.StockScanner;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Volatility is the population standard deviation of daily log returns, annualised by sqrt(365)
 * and given in percent. At least two prices are needed; with one price the divisor is zero and the
 * result is NaN.
 */
@SuppressWarnings({"CatchMayIgnoreException", "Duplicates"})
public class calculateTargetUsingFormulae {
    // Calculation strategy:
    // 1. calculate the 1SD price range from the annualised volatility of the stock
    // 2. move the reference price by ratio * side * 1SD range
    // 3. round the target to three decimals

    static public double get_Volatility(Double[] closingPriceHistory){
        double volatility;
        double sumLogReturns = 0;
        double sumsquaredLogReturns = 0;

        int length = closingPriceHistory.length;

        // calculate log returns for the price history
        for (int iterator = 0; iterator < length-1; iterator++){
            double logReturn = Math.log(closingPriceHistory[iterator+1] / closingPriceHistory[iterator]); // log return formula
            sumLogReturns = sumLogReturns + logReturn;
            sumsquaredLogReturns = sumsquaredLogReturns + (logReturn * logReturn);
        }

        // calculate annualised volatility in percent over the length-1 returns
        volatility = Math.sqrt((sumsquaredLogReturns/(length-1)) - Math.pow((sumLogReturns/(length-1)), 2))
                * Math.sqrt(365) * 100;

        return volatility;
    }

    static public double get_1SDPriceRange(int daysToHold, double volatility, double stockPrice){
        int dayNotZero;
        dayNotZero = daysToHold;
        // A zero holding period is treated as one day, so the range is never zero.
        if(daysToHold==0) {
            dayNotZero = 1;
        }

        // Scales annual volatility to the holding period. Example: price 500, volatility 20, 4
        // days gives 500 * 0.2 * 2 / 19.105 = 10.468.
        double sdRange = (stockPrice  * (volatility/100) *    Math.sqrt(dayNotZero)
                /   Math.sqrt(365));
        return sdRange;
    }

    static private double TargetRounder(double target){
        // Rounds to at most three decimals with HALF_EVEN and drops trailing zeros. The point is
        // the decimal separator whatever the device's locale, so Double.valueOf can read it back.
        DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        String price = df.format(target);
        return Double.valueOf(price);
    }


    static public double CalcTargets(double stockPrice, double stockTargetIndex, double volatility, int daysToHold, int movingSide) {

        double priceRange = get_1SDPriceRange(daysToHold, volatility, stockPrice);
        // scale small prices up before applying the range, then scale the target back down
        double scale;
        // Price and range are multiplied by the same factor and the target is divided back, so the
        // result matches the unscaled formula apart from floating-point rounding.
        if (stockPrice < 1000) {
            if (stockPrice < 100) {
                if (stockPrice < 10) {
                    priceRange = priceRange * 1000;
                    stockPrice = stockPrice * 1000;
                    scale = 1000;
                } else {
                    priceRange = priceRange * 100;
                    stockPrice = stockPrice * 100;
                    scale = 100;
                }
            } else {
                priceRange = priceRange * 10;
                stockPrice = stockPrice * 10;
                scale = 10;
            }
        } else {
            scale = 1;
        }
        // Example: price 500, range 10.468, ratio 0.382, side 1 gives 5000 + 39.988, divided by
        // 10, which rounds to 503.999.
        double target = stockPrice + (stockTargetIndex * movingSide * priceRange);
        target = target / scale;
        return TargetRounder(target);
    }
}
