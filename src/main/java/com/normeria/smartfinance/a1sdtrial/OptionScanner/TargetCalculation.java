/*
 * Builds, for each strike in an option chain, a row of 19 numbers: the strike, its last price, its
 * IV and 16 premiums priced at levels spread above and below the underlying value.
 * calculatePremium picks one IV from the chain and turns it into a price range with pricerange.
 * For each strike it calls Uptargets once per ratio and direction; Uptargets places a level with
 * buyorsell and prices it through MainActivity.calvalue. The rows either go straight into
 * MainActivity.strikeToT7 or strikeToT7Put, or are filtered by callOrPutOrAll and applyCondition
 * against MainActivity's static flags, before the displayCalculatedValues calls draw them.
 */
package com.normeria.smartfinance.a1sdtrial.OptionScanner;

import android.app.Activity;

import com.normeria.smartfinance.a1sdtrial.MainActivity;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TargetCalculation {
    Activity activities;
    public TargetCalculation(Activity activity) {
        this.activities =activity;
    }
    /**
     * strikes, lastPrices and impliedVols are parallel lists, read as strike, last price and IV at
     * the same index. strikes and lastPrices must be at least as long as impliedVols. calOrPut true
     * means call.
     */
    public void calculatePremium(List<List> impliedVols, List<List> lastPrices, List<List> strikes,Boolean calOrPut, String parameter){

        ArrayList<Double> strikeToTarget7 = new ArrayList<>();
        // Days to the expiry chosen in the report spinner, counted by noOfDays and used as the
        // holding period for every premium below.
        Double days = noOfDays(MainActivity.reportExpiryDate.getSelectedItem().toString());
        Double Iv = null;

        // Iv comes from the first strike at or above the underlying value; the Iv == null test
        // stops later matches from overwriting it. For strikes 100, 105, 110 and underlying 103,
        // the IV at strike 105 is used.
        for (int i = 0; i <= impliedVols.size() - 1; i++) {
            if ((stringToDouble1(String.valueOf(strikes.get(i))) >= MainActivity.underlyingValue) && (Iv == null)) {
                Iv = stringToDouble1(String.valueOf(impliedVols.get(i)));
            }

        }
        // No strike reaches the underlying value, so the last IV is used. With an empty list the
        // index is -1 and this throws.
        if (Iv == null) {
            Iv = stringToDouble1(String.valueOf(impliedVols.get(impliedVols.size() - 1)));
        }

        Double SpotPrice = MainActivity.underlyingValue;
        Double range;
        Double diff = MainActivity.ref_price - MainActivity.underlyingValue;

        // The "ALL" report uses a one-day range. Otherwise the four weekly parameters use seven
        // days and the rest use one, so a weekly range is sqrt(7), about 2.65, times the daily
        // one.
        if (MainActivity.allbtn) {
            range = pricerange(Iv, SpotPrice, 1);
        } else {
            if(parameter.equals("Best Weekly Call to Buy in Uptrend") ||parameter.equals("Best Weekly Call to Sell in DownTrend")||parameter.equals("Best Weekly Put to Sell in Uptrend")||parameter.equals("Best Weekly Put to Buy in DownTrend")) {
                range = pricerange(Iv, SpotPrice, 7);
            }
            else{
                range = pricerange(Iv, SpotPrice, 1);
            }
        }


        // Each strike appends exactly 19 values in a fixed order: strike, last price, iv, the 8
        // uptrend premiums from buyratio to target7ratio, then the 8 downtrend premiums in the
        // same order. callOrPutOrAll and applyCondition rely on this stride of 19 and these
        // offsets.
        for (int i = 0; i <= impliedVols.size() - 1; i++) {
            // List elements are turned to text and parsed back with stringToDouble1, so each must
            // print as a number in US format.
            Double strike = stringToDouble1(String.valueOf(strikes.get(i)));
            Double last_price = stringToDouble1(String.valueOf(lastPrices.get(i))) ;
            Double iv = stringToDouble1(String.valueOf(impliedVols.get(i)));


            //for Uptrend
            Double b1UT = Uptargets(SpotPrice, range, strike, iv, days, reportBaseRatio.buyratio, 1,  calOrPut, diff);
            Double b2UT = Uptargets(SpotPrice, range, strike, iv, days, reportBaseRatio.target1ratio, 1, calOrPut,diff);
            Double b3UT = Uptargets(SpotPrice, range, strike, iv, days, reportBaseRatio.target2ratio, 1, calOrPut,diff);
            Double b4UT = Uptargets(SpotPrice, range, strike, iv, days, reportBaseRatio.target3ratio, 1, calOrPut,diff);
            Double b5UT = Uptargets(SpotPrice, range, strike, iv, days, reportBaseRatio.target4ratio, 1, calOrPut,diff);
            Double b6UT = Uptargets(SpotPrice, range, strike, iv, days, reportBaseRatio.target5ratio, 1, calOrPut,diff);
            Double c1UT =Uptargets (SpotPrice, range, strike, iv, days, reportBaseRatio.target6ratio,1,calOrPut,diff);
            Double c2UT = Uptargets(SpotPrice, range, strike, iv, days, reportBaseRatio.target7ratio,1,calOrPut,diff);


            // for DownTrend
            Double b1DT = Uptargets (SpotPrice, range, strike, iv, days, reportBaseRatio.buyratio,-1,calOrPut,diff);
            Double b2DT = Uptargets(SpotPrice, range, strike, iv, days, reportBaseRatio.target1ratio,-1,calOrPut,diff);
            Double b3DT = Uptargets (SpotPrice, range, strike, iv, days, reportBaseRatio.target2ratio,-1,calOrPut,diff);
            Double b4DT = Uptargets (SpotPrice, range, strike, iv, days, reportBaseRatio.target3ratio,-1,calOrPut,diff);
            Double b5DT = Uptargets (SpotPrice, range, strike, iv, days, reportBaseRatio.target4ratio,-1,calOrPut,diff);
            Double b6DT = Uptargets (SpotPrice, range, strike, iv, days, reportBaseRatio.target5ratio,-1,calOrPut,diff);
            Double c1DT =Uptargets (SpotPrice, range, strike, iv, days, reportBaseRatio.target6ratio,-1,calOrPut,diff);
            Double c2DT = Uptargets(SpotPrice, range, strike, iv, days, reportBaseRatio.target7ratio,-1,calOrPut,diff);


            strikeToTarget7.add(strike);
            strikeToTarget7.add(last_price);

            strikeToTarget7.add(iv);

            //for Uptrend
            strikeToTarget7.add(b1UT);
            strikeToTarget7.add(b2UT);
            strikeToTarget7.add(b3UT);
            strikeToTarget7.add(b4UT);
            strikeToTarget7.add(b5UT);
            strikeToTarget7.add(b6UT);
            strikeToTarget7.add(c1UT);
            strikeToTarget7.add(c2UT);

            //for downtrend
            strikeToTarget7.add(b1DT);
            strikeToTarget7.add(b2DT);
            strikeToTarget7.add(b3DT);
            strikeToTarget7.add(b4DT);
            strikeToTarget7.add(b5DT);
            strikeToTarget7.add(b6DT);
            strikeToTarget7.add(c1DT);
            strikeToTarget7.add(c2DT);


        }


        displayCalculatedValues.buyAndt1btn();

        displayCalculatedValues.prevBtnOfT2Andt3();
        displayCalculatedValues.nextBtnOfT2Andt3();

        displayCalculatedValues.prevBtnOfT4Andt5();
        displayCalculatedValues.nextBtnOfT4Andt5();

        displayCalculatedValues.prevOfT7Btn();

        // With allbtn, the whole unfiltered list replaces MainActivity.strikeToT7 or strikeToT7Put
        // by assignment. Otherwise callOrPutOrAll appends only the matching rows to the lists
        // already there.
        if (MainActivity.allbtn) {
            if (calOrPut) {
                MainActivity.strikeToT7=strikeToTarget7;
                displayCalculatedValues.displayCallTargets(0, 1, 8, 9, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);
                displayCalculatedValues.displayCallValues(0, 1, 2, 3, 4, 11, 12, "#3D6F1D", "#151ca4", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
            }
            if (!calOrPut) {
                MainActivity.strikeToT7Put=strikeToTarget7;
                displayCalculatedValues.displayPutTargets(0, 1, 8, 9, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);
                displayCalculatedValues.displayPutValues(0, 1, 2, 3, 4, 11, 12, "#3D6F1D", "#151ca4", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");
            }
        } else {
            if (MainActivity.reportcall) {
                callOrPutOrAll(strikeToTarget7);
            } else {
                callOrPutOrAll(strikeToTarget7);
            }
        }


    }

    /**
     * Returns the premium for one strike at one price level. The level is spot plus or minus range
     * times ratio, from buyorsell, so it does not depend on the strike. get_d1 is applied to that
     * level with strike, IV, days and intRate, its result feeds get_d2, and get_Premium combines
     * them, with calOrCall passed on.
     */
    public double Uptargets(Double modifiedSpotPrice, Double calculated_pricerange, Double convertedCallStrike, Double indexOfiv, Double daysToHold, double ratio, int plusOrMinus1,  Boolean calOrCall,  Double priceDifference) {
        double initialTarget = 0.0;
        double target = 0.0;
        double premium1d2 = 0.0;

        initialTarget=buyorsell(modifiedSpotPrice,calculated_pricerange,ratio,plusOrMinus1);
        target = MainActivity.calvalue.get_d1(initialTarget,convertedCallStrike,indexOfiv,daysToHold, MainActivity.intRate);
        premium1d2 = MainActivity.calvalue.get_Premium(initialTarget, target, MainActivity.calvalue.get_d2(target,indexOfiv,daysToHold) ,convertedCallStrike, MainActivity.intRate,daysToHold, calOrCall);

        // Levels are recorded until a list holds 16. Each strike makes its uptrend calls first and
        // then its downtrend calls, so all 16 come from the first strike: indexes 0 to 7 are spot
        // plus 0.236 to 1.618 ranges, and 8 to 15 are spot minus the same. Once 16 are held, later
        // calls add nothing.
        if(calOrCall&&MainActivity.displayCallTargets.size()<16 ) {
            MainActivity.displayCallTargets.add(initialTarget);
        }
        if(!calOrCall&&MainActivity.displayPutTargets.size()<16) {
            MainActivity.displayPutTargets.add(initialTarget);
        }

        return premium1d2;
    }
    /**
     * Walks the 19-value rows, appends each row that passes the active filters to the call or put
     * list, then redraws that side. A row is appended once for each branch it matches. With "<->"
     * and lastPrice, a strike equal to ref_price1 passes both the greater and the lesser check and
     * is added twice.
     */
    public void callOrPutOrAll(ArrayList<Double> strikeToTarget7) {

        int size = 0;
        int startingIndIndex = 0;
        Double strike = null;

        if (MainActivity.reportcall || MainActivity.reportput) {
            // Gives the last loop index, the row count minus one. For example, 57 values make 3
            // rows, so size is 2 and the rows start at 0, 19 and 38.
            size = (strikeToTarget7.size() / 19) - 1;
        }
        for (int i = 0; i <= size; i++) {
            if (i != 0) {
                startingIndIndex = startingIndIndex + 19;
            }
            if (MainActivity.reportcall || MainActivity.reportput) {
                strike = strikeToTarget7.get(startingIndIndex);
            }

            // Keeps strikes at or above ref_price1; the lesser check below keeps strikes at or
            // below it.
            if (MainActivity.greater && (MainActivity.lastPrice || MainActivity.buyEntryStrikes||MainActivity.sellEntryStrikes)) {
                if (strike >= MainActivity.ref_price1 && (MainActivity.reportcall || MainActivity.reportput)) {
                    applyCondition(startingIndIndex, strikeToTarget7);
                }
            }

            if (MainActivity.lesser && (MainActivity.lastPrice || MainActivity.buyEntryStrikes||MainActivity.sellEntryStrikes)) {
                if (strike <= MainActivity.ref_price1 && (MainActivity.reportcall || MainActivity.reportput)) {
                    applyCondition(startingIndIndex, strikeToTarget7);
                }
            }

            if ((MainActivity.reportEntry)) {
                // Keeps strikes inside the uptrend band, from level [0] (spot + 0.236 × range) to
                // level [7] (spot + 1.618 × range). With spot 100 and a weekly range of 2.77,
                // strikes from about 100.65 to 104.48 pass.
                if (MainActivity.buyEntryStrikesBetweenTargets) {
                    if (MainActivity.reportcall){
                        if ((strike >=MainActivity.displayCallTargets.get(0)) && (strike <=MainActivity.displayCallTargets.get(7))) {
                            applyCondition(startingIndIndex, strikeToTarget7);
                        }
                    }
                    else{
                        if ((strike >=MainActivity.displayPutTargets.get(0)) && (strike <=MainActivity.displayPutTargets.get(7))) {
                            applyCondition(startingIndIndex, strikeToTarget7);
                        }
                    }

                } else {
                    // The downtrend band runs from index 15 (spot − 1.618 × range) up to index 8
                    // (spot − 0.236 × range), so the lower bound is read first.
                    if(MainActivity.sellEntryStrikesBetweenTargets) {
                        if (MainActivity.reportcall){
                            if ((strike >=MainActivity.displayCallTargets.get(15)) && (strike <=MainActivity.displayCallTargets.get(8))) {
                                applyCondition(startingIndIndex, strikeToTarget7);
                            }
                        }
                        else{
                            if ((strike >=MainActivity.displayPutTargets.get(15)) && (strike <=MainActivity.displayPutTargets.get(8))) {
                                applyCondition(startingIndIndex, strikeToTarget7);
                            }
                        }

                    }

                }
            }
        }


        if (MainActivity.reportcall) {
            displayCalculatedValues.displayCallTargets(0, 1, 8, 9, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);
            displayCalculatedValues.displayCallValues(0, 1, 2, 3, 4, 11, 12, "#3D6F1D", "#151ca4", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");

        } else {
            displayCalculatedValues.displayPutTargets(0, 1, 8, 9, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);
            displayCalculatedValues.displayPutValues(0, 1, 2, 3, 4, 11, 12, "#3D6F1D", "#151ca4", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");

        }

    }

    /**
     * Copies the 19-value row starting at count into MainActivity.strikeToT7 when reportcall is
     * set, else into strikeToT7Put. count must be a row start with 18 values after it, or get
     * throws.
     */
    public void applyCondition(int count, ArrayList<Double> strikeToTarget7) {
        for (int i = 0; i <= 18; i++) {
            if (MainActivity.allbtn) {
                if (MainActivity.reportcall){
                    MainActivity.strikeToT7.add(strikeToTarget7.get(count + i));
                }else{
                    MainActivity.strikeToT7Put.add(strikeToTarget7.get(count + i));
                }
            } else {
                if (MainActivity.reportcall){
                    MainActivity.strikeToT7.add(strikeToTarget7.get(count + i));
                }
                else {
                    MainActivity.strikeToT7Put.add(strikeToTarget7.get(count + i));
                }
            }
        }
    }

    /**
     * Level = price + range × ratio × buysell, with buysell 1 for above and -1 for below. For
     * price 100 and range 1.0468 at ratio 0.236, 1 gives about 100.247 and -1 about 99.753.
     */
    public  double buyorsell(Double LTPorOpen,Double pricerange,Double ratio,int buysell){
        return LTPorOpen+(pricerange*ratio*buysell);
    }

    /**
     * Parsing uses the US number format, so a comma groups digits ("1,234.5" gives 1234.5) and
     * text after the number is ignored. On a ParseException number stays null and doubleValue
     * throws a NullPointerException.
     */
    public static Double stringToDouble1(String someValue) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        Number number = null;
        try {
            number = format.parse(someValue);
        } catch (ParseException e) {
        }
        return number.doubleValue();
    }

    public double pricerange(Double getiv, Double getopenprice,int holdingDays) {

        Double periodyears = 365.0;
        // Range = price × IV / sqrt(365) × sqrt(holdingDays). For price 100 and IV 0.2, one day
        // gives about 1.047 and seven days about 2.770.
        double range = (getopenprice * getiv / Math.sqrt(periodyears))*Math.sqrt(holdingDays);

        return range;
    }

    public double noOfDays(String selectexp) {
        double days = 0;
        // The expiry text must match this day, month-name, year pattern, with month names in the
        // default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMMyyy");
        Date date1 = new Date();
        // Today is formatted and parsed back, so it becomes midnight and the difference counts
        // whole days.
        String date = dateFormat.format(date1).toUpperCase();
        try {
            Date d11 = dateFormat.parse(date);
            Date d21 = dateFormat.parse(selectexp);
            days = (d21.getTime() - d11.getTime()) / (24 * 60 * 60 * 1000.0);

        } catch (ParseException e) {
            e.printStackTrace();

        }
        // Adds one, so an expiry of today counts as one day and an expiry three days out as four.
        // A parse failure leaves days at 0 and returns 1.
        return (days + 1);
    }

}
