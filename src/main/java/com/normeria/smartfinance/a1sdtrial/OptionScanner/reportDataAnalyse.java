/*
 * Turns the report's option, condition and parameter choices into static flags on MainActivity,
 * which TargetCalculation reads when filtering rows, and shows or hides the call and put tables to
 * match. analyseData sets the option flags, calls conditionsToApply and parametersToDescribe for
 * CALL or PUT, and calls hideAndDisplay last so visibility follows the flags just set. All
 * matching is exact, case-sensitive string comparison, and an unmatched string leaves the flags it
 * would set unchanged.
 */
package com.normeria.smartfinance.a1sdtrial.OptionScanner;

import android.view.View;

import com.normeria.smartfinance.a1sdtrial.MainActivity;

public class reportDataAnalyse {

    /**
     * For "ALL", the condition and parameter are not applied, so greater, lesser and the parameter
     * flags keep their previous values. allbtn then makes TargetCalculation store the rows
     * unfiltered. Any other option text changes nothing.
     */
    public static void analyseData(String selectedOption, String condition, String parameter){
        if(selectedOption.equals("ALL")) {
            condition =  condition.replace(condition,"");
            parameter = parameter.replace(parameter,"");
            MainActivity.reportcall =true;
            MainActivity.reportput =true;
            MainActivity.allbtn =true;
            hideAndDisplay();
        }
        if(selectedOption.equals("CALL")) {
            MainActivity.reportcall =true;
            MainActivity.reportput =false;
            MainActivity.allbtn =false;
            MainActivity.isreportcall=true;
            conditionsToApply(condition);
            parametersToDescribe(parameter);
            hideAndDisplay();
        }
        if(selectedOption.equals("PUT")) {
            MainActivity.reportcall =false;
            MainActivity.reportput =true;
            MainActivity.allbtn =false;
            MainActivity.isreportcall=false;
            conditionsToApply(condition);
            parametersToDescribe(parameter);
            hideAndDisplay();
        }
    }
    public static void conditionsToApply(String condition) {
        // ">=" keeps strikes at or above ref_price1 and "<=" those at or below it. "<->" sets both
        // and also reportEntry, so the between-targets band check in callOrPutOrAll runs as well.
        if(condition.equals(">=")){
            MainActivity.greater=true;
            MainActivity.lesser=false;
            MainActivity.reportEntry=false;
        }
        if(condition.equals("<=")){
            MainActivity.greater=false;
            MainActivity.lesser=true;
            MainActivity.reportEntry=false;
        }
        if(condition.equals("<->")){
            MainActivity.greater=true;
            MainActivity.lesser=true;
            MainActivity.reportEntry=true;
        }
    }
    public static void parametersToDescribe(String parameter) {
        // Each branch sets all five parameter flags, so after a match exactly one is true.
        // callOrPutOrAll uses the first three together with greater or lesser, and the last two
        // together with reportEntry.
        if(parameter.equals("Last Traded Price")){
            MainActivity.lastPrice=true;
            MainActivity.buyEntryStrikes=false;
            MainActivity.sellEntryStrikes=false;
            MainActivity.buyEntryStrikesBetweenTargets=false;
            MainActivity.sellEntryStrikesBetweenTargets=false;
        }

        if(parameter.equals("Call to Buy in Uptrend")||parameter.equals("Put to Sell in Uptrend")){
            MainActivity.lastPrice=false;
            MainActivity.buyEntryStrikes=true;
            MainActivity.sellEntryStrikes=false;
            MainActivity.buyEntryStrikesBetweenTargets=false;
            MainActivity.sellEntryStrikesBetweenTargets=false;
        }
        if(parameter.equals("Call to Sell in Downtrend")||parameter.equals("Put to Buy in Downtrend")){
            MainActivity.lastPrice=false;
            MainActivity.buyEntryStrikes=false;
            MainActivity.sellEntryStrikes=true;
            MainActivity.buyEntryStrikesBetweenTargets=false;
            MainActivity.sellEntryStrikesBetweenTargets=false;
        }
        // The "Best Weekly" texts map to the same band flags as the plain between-targets texts,
        // and TargetCalculation separately matches them by text to use a seven-day range.
        // "DownTrend" here differs in case from "Downtrend" above, and each must match exactly.
        if(parameter.equals("Strikes Between Buy Entry Targets")||parameter.equals("Best Weekly Call to Buy in Uptrend")||parameter.equals("Best Weekly Put to Sell in Uptrend")) {
            MainActivity.lastPrice=false;
            MainActivity.buyEntryStrikes=false;
            MainActivity.sellEntryStrikes=false;
            MainActivity.buyEntryStrikesBetweenTargets=true;
            MainActivity.sellEntryStrikesBetweenTargets=false;
        }
        if(parameter.equals("Strikes Between Sell Entry Targets")||(parameter.equals("Best Weekly Call to Sell in DownTrend"))||(parameter.equals("Best Weekly Put to Buy in DownTrend"))){
            MainActivity.lastPrice=false;
            MainActivity.buyEntryStrikes=false;
            MainActivity.sellEntryStrikes=false;
            MainActivity.buyEntryStrikesBetweenTargets=false;
            MainActivity.sellEntryStrikesBetweenTargets=true;
        }
    }

    /**
     * With allbtn every table is shown; otherwise the call or put group is shown and the other
     * hidden. If reportcall and reportput were both set without allbtn, the put branch runs last
     * and its settings stand.
     */
    public static void hideAndDisplay(){
        if(MainActivity.allbtn) {
            MainActivity.calltableReport.setVisibility(View.VISIBLE);
            MainActivity.callDowntrendTable.setVisibility(View.VISIBLE);
            MainActivity.putTableReport.setVisibility(View.VISIBLE);
            MainActivity.sellDowntrendTable.setVisibility(View.VISIBLE);

            MainActivity.callTargets.setVisibility(View.VISIBLE);
            MainActivity.callDowntrendTargetTable.setVisibility(View.VISIBLE);
            MainActivity.putTargets.setVisibility(View.VISIBLE);
            MainActivity.sellDowntrendTargetTable.setVisibility(View.VISIBLE);

            MainActivity.callBuyTable.setVisibility(View.VISIBLE);
            MainActivity.callSellTable.setVisibility(View.VISIBLE);
            MainActivity.putBuyTable.setVisibility(View.VISIBLE);
            MainActivity.putSellTable.setVisibility(View.VISIBLE);
        }
        else {
            if (MainActivity.reportcall) {
                MainActivity.calltableReport.setVisibility(View.VISIBLE);
                MainActivity.callDowntrendTable.setVisibility(View.VISIBLE);
                MainActivity.putTableReport.setVisibility(View.GONE);
                MainActivity.sellDowntrendTable.setVisibility(View.GONE);

                MainActivity.callTargets.setVisibility(View.VISIBLE);
                MainActivity.callDowntrendTargetTable.setVisibility(View.VISIBLE);
                MainActivity.putTargets.setVisibility(View.GONE);
                MainActivity.sellDowntrendTargetTable.setVisibility(View.GONE);

                MainActivity.callBuyTable.setVisibility(View.VISIBLE);
                MainActivity.callSellTable.setVisibility(View.VISIBLE);
                MainActivity.putBuyTable.setVisibility(View.GONE);
                MainActivity.putSellTable.setVisibility(View.GONE);

            }

            if (MainActivity.reportput) {
                MainActivity.calltableReport.setVisibility(View.GONE);
                MainActivity.callDowntrendTable.setVisibility(View.GONE);
                MainActivity.putTableReport.setVisibility(View.VISIBLE);
                MainActivity.sellDowntrendTable.setVisibility(View.VISIBLE);

                MainActivity.callTargets.setVisibility(View.GONE);
                MainActivity.callDowntrendTargetTable.setVisibility(View.GONE);
                MainActivity.putTargets.setVisibility(View.VISIBLE);
                MainActivity.sellDowntrendTargetTable.setVisibility(View.VISIBLE);

                MainActivity.callBuyTable.setVisibility(View.GONE);
                MainActivity.callSellTable.setVisibility(View.GONE);
                MainActivity.putBuyTable.setVisibility(View.VISIBLE);
                MainActivity.putSellTable.setVisibility(View.VISIBLE);
            }
        }
    }
}
