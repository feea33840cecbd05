/*
 * Holds the eight multipliers, rising from 0.236 to 1.618, that scale the price range into the buy
 * level and seven target levels.
 */
package com.normeria.smartfinance.a1sdtrial.OptionScanner;

public class reportBaseRatio{
    public static double buyratio = 0.236;
    public static double  target1ratio = 0.382;
    public static double  target2ratio = 0.5;
    public static double  target3ratio =  0.618;
    public static double  target4ratio =  0.786;
    public static double  target5ratio =  0.888;
    public static double  target6ratio =   1.236;
    public static double  target7ratio =  1.618;

}
