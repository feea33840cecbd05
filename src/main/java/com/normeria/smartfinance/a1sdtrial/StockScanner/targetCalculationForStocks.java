/*
 * Sorts stocks by where each opening price falls among volatility-based price levels set around
 * the previous close, and builds lists of up and down targets for them. calculateTargets picks the
 * ratio set for intraday or positional mode. It then computes each symbol's volatility from its
 * comma-separated price history and files the stock into one of five static lists on MainActivity.
 * For the gap-up, gap-down and in-between groups, it finds each symbol's index and calls
 * splittedListBasedOnConditions, which recomputes the targets from the open price using the
 * volatility stored in the first pass. stringToDouble1 turns every price string into a number.
 */
package com.normeria.smartfinance.a1sdtrial.StockScanner;

import com.normeria.smartfinance.a1sdtrial.MainActivity;

import org.apache.commons.lang3.math.NumberUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;

public class targetCalculationForStocks {

    static MainActivity mainObj = new MainActivity();
    /**
     * Expects symbols, prevsDayLtp, open and elevenDays to be parallel: entry j of each belongs to
     * the same stock, and each of the last three needs at least symbols.size() entries. Results
     * are appended to MainActivity's static lists and nothing here clears them, so running this
     * twice without emptying them makes records pile up.
     */
    public static void calculateTargets(ArrayList<String> symbols, ArrayList<String> prevsDayLtp, ArrayList<String> open, String[] elevenDays) {
        // Reused for every symbol; the clear at the end of the loop keeps one stock's prices from
        // mixing into the next stock's volatility.
        ArrayList<Double> arrList = new ArrayList<Double>();
        ArrayList<Integer> leftOutStocksIndexForGapdown = new ArrayList<Integer>();
        ArrayList<Integer> leftOutStocksIndex = new ArrayList<Integer>();
        ArrayList<Integer> adjustedStocksIndexForGapupAndGapdown = new ArrayList<Integer>();
        Double T1Ratio,T2Ratio,T3Ratio,T4Ratio,T5Ratio,T6Ratio,T7Ratio;
        int days;
        // Intraday uses its own ratio set and a holding period of one day; positional mode uses
        // the posi ratios and the user-entered days.
        if(MainActivity.stockIntraday)
        {
            T1Ratio = stocksRatio.intraT1ratio;
            T2Ratio = stocksRatio.intraT2ratio;
            T3Ratio = stocksRatio.intraT3ratio;
            T4Ratio = stocksRatio.intraT4ratio;
            T5Ratio = stocksRatio.intraT5ratio;
            T6Ratio = stocksRatio.intraT6ratio;
            T7Ratio = stocksRatio.intraT7ratio;
            days = 1;
        }
        else
        {
            // Positional mode takes its holding days from the text field; empty or non-numeric text
            // gives 0, which the range treats as one day.
            days = NumberUtils.toInt(MainActivity.enterPositionalDays.getText().toString());
            T1Ratio = stocksRatio.posiT1ratio;
            T2Ratio = stocksRatio.posiT2ratio;
            T3Ratio = stocksRatio.posiT3ratio;
            T4Ratio = stocksRatio.posiT4ratio;
            T5Ratio = stocksRatio.posiT5ratio;
            T6Ratio = stocksRatio.posiT6ratio;
            T7Ratio = stocksRatio.posiT7ratio;
        }

        for(int j=0;j<=symbols.size()-1;j++){

            //Break the String into Doubles
            String delimeter = ",";  // Specifying the delimeter
            String[] temp;
            // Each symbol's history is one comma-separated string of prices, so single prices must
            // not carry thousands separators; "101.5,102,99.8" gives three values.
            temp = elevenDays[j].split(delimeter);
            for(String str: temp) {
                arrList.add(stringToDouble1(str));
            }

            //Convert the list of prices into an array
            int size_Of_Prices = arrList.size();
            // The copy gives get_Volatility the Double array it takes, sized to however many
            // prices were parsed.
            Double [] priceForCalculatingVolatility = new Double[size_Of_Prices];
            for(int k=0;k<size_Of_Prices;k++){
                priceForCalculatingVolatility[k] = arrList.get(k);
            }

            Double volatility = calculateTargetUsingFormulae.get_Volatility(priceForCalculatingVolatility);
            // Levels for sorting are built around the previous close, while the open price decides
            // which list the stock joins.
            Double prevsLtp = stringToDouble1(prevsDayLtp.get(j));
            Double openVal = stringToDouble1(open.get(j));

            // A base level plus seven targets are computed on each side of the previous close;
            // direction 1 gives the upper levels and -1 the lower ones, all with the same
            // volatility and holding days.
            Double P = stocksRatio.baseRatioBEorSL;                                                             //Base target
            Double target_up_base = calculateTargetUsingFormulae.CalcTargets(prevsLtp,P,volatility,days,1);
            Double target_up_1 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T1Ratio,volatility,days,1);
            Double target_up_2 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T2Ratio,volatility,days,1);
            Double target_up_3 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T3Ratio,volatility,days,1);
            Double target_up_4 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T4Ratio,volatility,days,1);
            Double target_up_5 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T5Ratio,volatility,days,1);
            Double target_up_6 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T6Ratio,volatility,days,1);
            Double target_up_7 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T7Ratio,volatility,days,1);

            /******************* Down Side Target **************************/
            Double target_down_base = calculateTargetUsingFormulae.CalcTargets(prevsLtp,P,volatility,days,-1);
            Double target_down_1 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T1Ratio,volatility,days,-1);
            Double target_down_2 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T2Ratio,volatility,days,-1);
            Double target_down_3 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T3Ratio,volatility,days,-1);
            Double target_down_4 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T4Ratio,volatility,days,-1);
            Double target_down_5 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T5Ratio,volatility,days,-1);
            Double target_down_6 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T6Ratio,volatility,days,-1);
            Double target_down_7 = calculateTargetUsingFormulae.CalcTargets(prevsLtp,T7Ratio,volatility,days,-1);

            /******************* for ArrayList Storing **************************/
            if(openVal >= target_up_base && openVal <= target_up_1) {
                // Each filed stock takes 17 consecutive entries: the symbol, the up base and up
                // targets 1 to 7, then the down base and down targets 1 to 7.
                MainActivity.stockUptrend.add(symbols.get(j));
                MainActivity.stockUptrend.add(target_up_base.toString());
                MainActivity.stockUptrend.add(target_up_1.toString());
                MainActivity.stockUptrend.add(target_up_2.toString());
                MainActivity.stockUptrend.add(target_up_3.toString());
                MainActivity.stockUptrend.add(target_up_4.toString());
                MainActivity.stockUptrend.add(target_up_5.toString());
                MainActivity.stockUptrend.add(target_up_6.toString());
                MainActivity.stockUptrend.add(target_up_7.toString());
                MainActivity.stockUptrend.add(target_down_base.toString());
                MainActivity.stockUptrend.add(target_down_1.toString());
                MainActivity.stockUptrend.add(target_down_2.toString());
                MainActivity.stockUptrend.add(target_down_3.toString());
                MainActivity.stockUptrend.add(target_down_4.toString());
                MainActivity.stockUptrend.add(target_down_5.toString());
                MainActivity.stockUptrend.add(target_down_6.toString());
                MainActivity.stockUptrend.add(target_down_7.toString());
            }
            else if(openVal <= target_down_base && openVal >= target_down_1){
                MainActivity.stockDowntrend.add(symbols.get(j));
                MainActivity.stockDowntrend.add(target_up_base.toString());
                MainActivity.stockDowntrend.add(target_up_1.toString());
                MainActivity.stockDowntrend.add(target_up_2.toString());
                MainActivity.stockDowntrend.add(target_up_3.toString());
                MainActivity.stockDowntrend.add(target_up_4.toString());
                MainActivity.stockDowntrend.add(target_up_5.toString());
                MainActivity.stockDowntrend.add(target_up_6.toString());
                MainActivity.stockDowntrend.add(target_up_7.toString());
                MainActivity.stockDowntrend.add(target_down_base.toString());
                MainActivity.stockDowntrend.add(target_down_1.toString());
                MainActivity.stockDowntrend.add(target_down_2.toString());
                MainActivity.stockDowntrend.add(target_down_3.toString());
                MainActivity.stockDowntrend.add(target_down_4.toString());
                MainActivity.stockDowntrend.add(target_down_5.toString());
                MainActivity.stockDowntrend.add(target_down_6.toString());
                MainActivity.stockDowntrend.add(target_down_7.toString());
            }
            else if(openVal > target_up_1){
                // The gap-up, gap-down and in-between groups store only the symbol here; their
                // full targets are computed from the open price after the loop.
                MainActivity.leftOutStocks.add(symbols.get(j));
            }
            else if(openVal < target_down_1){
                MainActivity.leftOutStocksGapdown.add(symbols.get(j));
            }
            else{
                MainActivity.adjustedStocksOfGapupAndGapdown.add(symbols.get(j));
            }
            // Volatility is stored for every symbol, whichever list it joined. It sits at position
            // j only if MainActivity.volatility was empty on entry, and
            // splittedListBasedOnConditions reads it back by symbol index, so it depends on that
            // alignment.
            MainActivity.volatility.add(volatility);
            arrList.clear();
        }
        //Collect the indices of the symbols in each list
        for(int j=0;j<=MainActivity.leftOutStocks.size()-1;j++){
            for(int k=0;k<=symbols.size()-1;k++){
                if(MainActivity.leftOutStocks.get(j).equals(symbols.get(k))){
                    leftOutStocksIndex.add(k);
                }
            }
        }

        for(int j=0;j<=MainActivity.leftOutStocksGapdown.size()-1;j++){
            for(int k=0;k<=symbols.size()-1;k++){
                if(MainActivity.leftOutStocksGapdown.get(j).equals(symbols.get(k))){
                    leftOutStocksIndexForGapdown.add(k);
                }
            }
        }

        for(int j=0;j<=MainActivity.adjustedStocksOfGapupAndGapdown.size()-1;j++){
            for(int k=0;k<=symbols.size()-1;k++){
                if(MainActivity.adjustedStocksOfGapupAndGapdown.get(j).equals(symbols.get(k))){
                    adjustedStocksIndexForGapupAndGapdown.add(k);
                }
            }
        }

        // Each call recomputes targets from the open rather than the previous close and appends to
        // its own result list: gap-ups, then gap-downs, then stocks between the bands.
        splittedListBasedOnConditions(symbols,open,leftOutStocksIndex,T1Ratio,T2Ratio,T3Ratio,T4Ratio,T5Ratio,T6Ratio,T7Ratio,days,MainActivity.calculatedTargetsUsingOpenprice);
        splittedListBasedOnConditions(symbols,open,leftOutStocksIndexForGapdown,T1Ratio,T2Ratio,T3Ratio,T4Ratio,T5Ratio,T6Ratio,T7Ratio,days,MainActivity.calculatedTargetsUsingOpenpriceForGapdown);
        splittedListBasedOnConditions(symbols,open,adjustedStocksIndexForGapupAndGapdown,T1Ratio,T2Ratio,T3Ratio,T4Ratio,T5Ratio,T6Ratio,T7Ratio,days,MainActivity.calculatedTargetsBetweenBuyAndSellEntry);
    }

    /*
        Calculates the targets from the open price of the stocks at the given indices and appends them to the given list
     */
    public static void splittedListBasedOnConditions(ArrayList<String> symbols, ArrayList<String> open, ArrayList<Integer> indexOfleftOutStocks, Double target1Ratio, Double target2Ratio, Double target3Ratio, Double target4Ratio, Double target5Ratio, Double target6Ratio, Double target7Ratio, int holingDays, ArrayList<String> calculatedTargetsUsingOpenprice) {
        for(int k=0;k<=indexOfleftOutStocks.size()-1;k++){
            String stock = symbols.get(indexOfleftOutStocks.get(k));
            Double openVal = stringToDouble1(open.get(indexOfleftOutStocks.get(k)));

            // The base ratio is read from stocksRatio directly rather than passed in, so both
            // modes share it.
            Double P = stocksRatio.baseRatioBEorSL;
            // Volatility comes from the first pass, looked up by the symbol's position, so this
            // must run after calculateTargets has stored it for every symbol.
            Double target_up_base = calculateTargetUsingFormulae.CalcTargets(openVal,P,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,1);
            Double target_up_1 = calculateTargetUsingFormulae.CalcTargets(openVal,target1Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,1);
            Double target_up_2 = calculateTargetUsingFormulae.CalcTargets(openVal,target2Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,1);
            Double target_up_3 = calculateTargetUsingFormulae.CalcTargets(openVal,target3Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,1);
            Double target_up_4 = calculateTargetUsingFormulae.CalcTargets(openVal,target4Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,1);
            Double target_up_5 = calculateTargetUsingFormulae.CalcTargets(openVal,target5Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,1);
            Double target_up_6 = calculateTargetUsingFormulae.CalcTargets(openVal,target6Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,1);
            Double target_up_7 = calculateTargetUsingFormulae.CalcTargets(openVal,target7Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,1);

            /******************* Down Side Target **************************/
            Double target_down_base = calculateTargetUsingFormulae.CalcTargets(openVal,P,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,-1);
            Double target_down_1 = calculateTargetUsingFormulae.CalcTargets(openVal,target1Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,-1);
            Double target_down_2 = calculateTargetUsingFormulae.CalcTargets(openVal,target2Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,-1);
            Double target_down_3 = calculateTargetUsingFormulae.CalcTargets(openVal,target3Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,-1);
            Double target_down_4 = calculateTargetUsingFormulae.CalcTargets(openVal,target4Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,-1);
            Double target_down_5 = calculateTargetUsingFormulae.CalcTargets(openVal,target5Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,-1);
            Double target_down_6 = calculateTargetUsingFormulae.CalcTargets(openVal,target6Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,-1);
            Double target_down_7 = calculateTargetUsingFormulae.CalcTargets(openVal,target7Ratio,MainActivity.volatility.get(indexOfleftOutStocks.get(k)),holingDays,-1);

            /******************* for ArrayList Storing **************************/
            calculatedTargetsUsingOpenprice.add(stock);
            calculatedTargetsUsingOpenprice.add(target_up_base.toString());
            calculatedTargetsUsingOpenprice.add(target_up_1.toString());
            calculatedTargetsUsingOpenprice.add(target_up_2.toString());
            calculatedTargetsUsingOpenprice.add(target_up_3.toString());
            calculatedTargetsUsingOpenprice.add(target_up_4.toString());
            calculatedTargetsUsingOpenprice.add(target_up_5.toString());
            calculatedTargetsUsingOpenprice.add(target_up_6.toString());
            calculatedTargetsUsingOpenprice.add(target_up_7.toString());
            calculatedTargetsUsingOpenprice.add(target_down_base.toString());
            calculatedTargetsUsingOpenprice.add(target_down_1.toString());
            calculatedTargetsUsingOpenprice.add(target_down_2.toString());
            calculatedTargetsUsingOpenprice.add(target_down_3.toString());
            calculatedTargetsUsingOpenprice.add(target_down_4.toString());
            calculatedTargetsUsingOpenprice.add(target_down_5.toString());
            calculatedTargetsUsingOpenprice.add(target_down_6.toString());
            calculatedTargetsUsingOpenprice.add(target_down_7.toString());
        }
    }
    /**
     * Parses with US conventions, so "1,234.50" gives 1234.5, and a trailing non-numeric part is
     * ignored, so "12.5abc" gives 12.5.
     */
    public static Double stringToDouble1(String someValue)
    {
        NumberFormat format = NumberFormat.getInstance(Locale.US);

        Number number = null;
        try {
            number = format.parse(someValue);
        } catch (ParseException e) {
        }
        // Text with no leading number throws ParseException, which is caught and leaves number
        // null, so this line throws NullPointerException to the caller.
        double someNumber = number.doubleValue();
        return someNumber;
    }
}
