/*
 * Fibonacci-style ratios in two series, intraday and positional, plus break-even/stop-loss and
 * extension ratios. The two series currently hold identical values. Every field is public, static
 * and non-final, so any code can reassign it.
 */
package com.normeria.smartfinance.a1sdtrial.EquityAndFuture;

public class GlobalConstant
{
    public static double intraT1ratio = 0.382;
    public static double intraT2ratio = 0.5;
    public static double intraT3ratio = 0.618;
    public static double intraT4ratio = 0.786;
    public static double intraT5ratio = 0.888;
    public static double intraT6ratio = 1.236;
    public static double intraT7ratio = 1.618;

    public static double baseRatioBEorSL = 0.236;

    public static double posiT1ratio = 0.382;
    public static double posiT2ratio = 0.5;
    public static double posiT3ratio = 0.618;
    public static double posiT4ratio = 0.786;
    public static double posiT5ratio = 0.888;
    public static double posiT6ratio = 1.236;
    public static double posiT7ratio = 1.618;
    public static double extendedRatio = 2;
    public static double lastFiboRatio = 1.618;
}
