package com.normeria.smartfinance.a1sdtrial;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.FMathCls;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.GlobalConstant;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.LiveDataCls;
import com.normeria.smartfinance.a1sdtrial.URL.allLinks;

/**
 * Main screen: the navigation drawer switches between content sections, and the cycle panels show
 * projected entry and target prices.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,  AdapterView.OnItemSelectedListener  {

    /**
     * Static, so the downloaded quote outlives this activity instance. displayCycle reads its LTP
     * whenever the holding period is more than one day.
     */
    static LiveDataCls downloadedRequiredLiveData;

    /**
     * Boxed, so it can be null until assigned. checkHoldingDays unboxes it.
     */
    Boolean isIntraday;
    double _volatility;
    int totalHoldingDays;
    /**
     * Start price for single-day trades, used instead of the live LTP.
     */
    double _refPrice;
    String webUrls;

    TextView  uc1BuyEntry, uc1Target1, uc1Target2, uc1Target3, uc1Target4, uc1Target5, uc1Target6, uc1Target7;
    TextView uc1GrowthC;
    TextView uc2BuyEntry,  uc2Target1, uc2Target2, uc2Target3, uc2Target4, uc2Target5, uc2Target6, uc2Target7;
    TextView uc2GrowthC;
    TextView uc3BuyEntry,  uc3Target1, uc3Target2, uc3Target3, uc3Target4, uc3Target5, uc3Target6, uc3Target7;
    TextView uc3GrowthC;
    TextView dc1SellEntry,  dc1Target1, dc1Target2, dc1Target3, dc1Target4, dc1Target5, dc1Target6, dc1Target7;
    TextView dc1GrowthC;
    TextView dc2SellEntry,  dc2Target1, dc2Target2, dc2Target3, dc2Target4, dc2Target5, dc2Target6, dc2Target7;
    TextView dc2GrowthC;
    TextView dc3SellEntry,  dc3Target1, dc3Target2, dc3Target3, dc3Target4, dc3Target5, dc3Target6, dc3Target7;
    TextView dc3GrowthC;

    /**
     * Navigation sections. onNavigationItemSelected keeps at most one of them visible, apart from
     * In_Sc_Ex, which appears alongside equity.
     */
    LinearLayout equity, option,optionWeekly,commodity_link,report_analysis, previous_analysis
            ,user_agreement, following_t_c,help, In_Sc_Ex, filtered_stocks_layout_display;
    WebView commodity_web;

    WebView user,t_c;

    /**
     * Public and static, so it can be toggled from outside this activity. Every known drawer item
     * hides it.
     */
    public  static LinearLayout user_to_login;
    LinearLayout cycle_one , cycle_two , cycle_three;

    /**
     * Fills the three up cycles and three down cycles from one set of inputs. findAllIds() runs
     * first so every TextView is bound before setText. When totalHoldingDays > 1,
     * downloadedRequiredLiveData must already be set, because its LTP is read.
     */
    void displayCycle(){

        findAllIds();

        double cycleStartPrice;
        double t1, t2, t3, t4, t5, t6, t7;

        // The branch depends only on totalHoldingDays, not on isIntraday. Any value of 1 or less,
        // including 0 or a negative count, takes the intraday ratios and _refPrice.
        if(totalHoldingDays > 1 )   {
            // positional trades start from the LTP of the live data
            cycleStartPrice = downloadedRequiredLiveData.LTP;

            t1 = GlobalConstant.posiT1ratio;
            t2 = GlobalConstant.posiT2ratio;
            t3 = GlobalConstant.posiT3ratio;
            t4 = GlobalConstant.posiT4ratio;
            t5 = GlobalConstant.posiT5ratio;
            t6 = GlobalConstant.posiT6ratio;
            t7 = GlobalConstant.posiT7ratio;
        }
        else{
            cycleStartPrice = _refPrice;

            t1 = GlobalConstant.intraT1ratio;
            t2 = GlobalConstant.intraT2ratio;
            t3 = GlobalConstant.intraT3ratio;
            t4 = GlobalConstant.intraT4ratio;
            t5 = GlobalConstant.intraT5ratio;
            t6 = GlobalConstant.intraT6ratio;
            t7 = GlobalConstant.intraT7ratio;
        }

        double dailyVolatility = _volatility;
        int totalDaysToCalculate = totalHoldingDays;

        /*
            BUY SETTINGS TO CALCULATE FOR UP CYCLES
        */
        double ucBuyEntryRatio = GlobalConstant.baseRatioBEorSL;
        int directionMultiplier = 1;

        double calculatedPrice = FMathCls.CalcTargets(cycleStartPrice, ucBuyEntryRatio, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        // String.format without a Locale follows the device default, so the decimal separator may
        // be a comma rather than a dot.
        uc1BuyEntry.setText(String.format("%.2f",calculatedPrice));

        double uc1Target1Value = FMathCls.CalcTargets(cycleStartPrice, t1, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target1.setText(String.format("%.2f",uc1Target1Value));

        double uc1Target2Value = FMathCls.CalcTargets(cycleStartPrice, t2, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target2.setText(String.format("%.2f",uc1Target2Value));

        double uc1Target3Value = FMathCls.CalcTargets(cycleStartPrice, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target3.setText(String.format("%.2f",uc1Target3Value));

        double uc1Target4Value = FMathCls.CalcTargets(cycleStartPrice, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target4.setText(String.format("%.2f",uc1Target4Value));

        double uc1Target5Value = FMathCls.CalcTargets(cycleStartPrice, t5, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target5.setText(String.format("%.2f",uc1Target5Value));

        double uc1Target6Value = FMathCls.CalcTargets(cycleStartPrice, t6, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target6.setText(String.format("%.2f",uc1Target6Value));

        double uc1Target7Value = FMathCls.CalcTargets(cycleStartPrice, t7, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target7.setText(String.format("%.2f",uc1Target7Value));

        // the T4 part of the first growth value is calculated over a single day
        double uc1GrowthCValue = ((FMathCls.CalcTargets(cycleStartPrice, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier) + FMathCls.CalcTargets(cycleStartPrice, t4, dailyVolatility, 1, directionMultiplier)) / 2);
        uc1GrowthC.setText(String.format("%.2f",uc1GrowthCValue));


        /*uc Sell BUY 2 */
        ucBuyEntryRatio = GlobalConstant.baseRatioBEorSL;
        directionMultiplier = 1;

        // Cycle 2 starts at cycle 1's T4, so the cycles must be computed in order. Changing t4 or
        // the cycle 1 inputs also moves every value in cycles 2 and 3.
        cycleStartPrice = uc1Target4Value;
        calculatedPrice = FMathCls.CalcTargets(cycleStartPrice, ucBuyEntryRatio, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2BuyEntry.setText(String.format("%.2f",calculatedPrice));

        double uc2Target1Value = FMathCls.CalcTargets(cycleStartPrice, t1, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target1.setText(String.format("%.2f",uc2Target1Value));

        // uc1Target4Value is the same value as cycleStartPrice here, so every cycle 2 target
        // shares one start price.
        double uc2Target2Value = FMathCls.CalcTargets(uc1Target4Value, t2, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target2.setText(String.format("%.2f",uc2Target2Value));

        double uc2Target3Value = FMathCls.CalcTargets(uc1Target4Value, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target3.setText(String.format("%.2f",uc2Target3Value));

        double uc2Target4Value = FMathCls.CalcTargets(uc1Target4Value, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target4.setText(String.format("%.2f",uc2Target4Value));

        double uc2Target5Value = FMathCls.CalcTargets(uc1Target4Value, t5, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target5.setText(String.format("%.2f",uc2Target5Value));

        double uc2Target6Value = FMathCls.CalcTargets(uc1Target4Value, t6, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target6.setText(String.format("%.2f",uc2Target6Value));

        double uc2Target7Value = FMathCls.CalcTargets(uc1Target4Value, t7, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target7.setText(String.format("%.2f",uc2Target7Value));

        // Both halves of this average use the full holding period, unlike the first up cycle. For
        // example, T3 = 105.00 and T4 = 110.00 display 107.50.
        double uc2GrowthCValue = ((FMathCls.CalcTargets(uc1Target4Value, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier) + FMathCls.CalcTargets(uc1Target4Value, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier)) / 2);
        uc2GrowthC.setText(String.format("%.2f",uc2GrowthCValue));


         /*uc Sell BUY 3 */
        ucBuyEntryRatio = GlobalConstant.baseRatioBEorSL;
        directionMultiplier = 1;

        // Cycle 3 chains from cycle 2's T4, which itself came from cycle 1's T4.
        cycleStartPrice = uc2Target4Value;
        calculatedPrice = FMathCls.CalcTargets(cycleStartPrice, ucBuyEntryRatio, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3BuyEntry.setText(String.format("%.2f",calculatedPrice));

        double uc3Target1Value = FMathCls.CalcTargets(cycleStartPrice, t1, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target1.setText(String.format("%.2f",uc3Target1Value));

        double uc3Target2Value = FMathCls.CalcTargets(cycleStartPrice, t2, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target2.setText(String.format("%.2f",uc3Target2Value));

        double uc3Target3Value = FMathCls.CalcTargets(cycleStartPrice, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target3.setText(String.format("%.2f",uc3Target3Value));

        double uc3Target4Value = FMathCls.CalcTargets(cycleStartPrice, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target4.setText(String.format("%.2f",uc3Target4Value));

        double uc3Target5Value = FMathCls.CalcTargets(cycleStartPrice, t5, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target5.setText(String.format("%.2f",uc3Target5Value));

        double uc3Target6Value = FMathCls.CalcTargets(cycleStartPrice, t6, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target6.setText(String.format("%.2f",uc3Target6Value));

        double uc3Target7Value = FMathCls.CalcTargets(cycleStartPrice, t7, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target7.setText(String.format("%.2f",uc3Target7Value));

        // The average uses the full holding period on both halves, as in cycle 2.
        double uc3GrowthCValue = ((FMathCls.CalcTargets(cycleStartPrice, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier) + FMathCls.CalcTargets(cycleStartPrice, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier)) / 2);

        uc3GrowthC.setText(String.format("%.2f",uc3GrowthCValue));


        /*
            DO SETTINGS
         */
        ucBuyEntryRatio = GlobalConstant.baseRatioBEorSL;
        // A multiplier of -1 makes CalcTargets project the entry and targets in the falling
        // direction from the same start price.
        directionMultiplier = -1;

        // totalDaysToCalculate equals totalHoldingDays, so this is the same test as the up-cycle
        // branch. The first down cycle therefore starts from the same price as the first up cycle.
        if(totalDaysToCalculate > 1) {
            /*copy same as do where the direction multiplier is -1 and target & stoploss will be negative if it is lower*/
            cycleStartPrice = downloadedRequiredLiveData.LTP;
        }
        else
        {
            // Single-day trades start the down side from _refPrice, matching the up side's first
            // cycle.
            cycleStartPrice = _refPrice;
        }

        calculatedPrice = FMathCls.CalcTargets(cycleStartPrice, ucBuyEntryRatio, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1SellEntry.setText(String.format("%.2f",calculatedPrice));

        double dc1Target1Value = FMathCls.CalcTargets(cycleStartPrice, t1, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target1.setText(String.format("%.2f",dc1Target1Value));

        double dc1Target2Value = FMathCls.CalcTargets(cycleStartPrice, t2, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target2.setText(String.format("%.2f",dc1Target2Value));

        double dc1Target3Value = FMathCls.CalcTargets(cycleStartPrice, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target3.setText(String.format("%.2f",dc1Target3Value));

        double dc1Target4Value = FMathCls.CalcTargets(cycleStartPrice, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target4.setText(String.format("%.2f",dc1Target4Value));

        double dc1Target5Value = FMathCls.CalcTargets(cycleStartPrice, t5, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target5.setText(String.format("%.2f",dc1Target5Value));

        double dc1Target6Value = FMathCls.CalcTargets(cycleStartPrice, t6, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target6.setText(String.format("%.2f",dc1Target6Value));

        double dc1Target7Value = FMathCls.CalcTargets(cycleStartPrice, t7, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target7.setText(String.format("%.2f",dc1Target7Value));

        // The down growth value averages T3 and T4 over the full holding period, like up cycles 2
        // and 3.
        double dc1GrowthCValue = ((FMathCls.CalcTargets(cycleStartPrice, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier) + FMathCls.CalcTargets(cycleStartPrice, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier)) / 2);
        dc1GrowthC.setText(String.format("%.2f",dc1GrowthCValue));

         /*do Buy/setup 2 */
        ucBuyEntryRatio = GlobalConstant.baseRatioBEorSL;
        directionMultiplier = -1;

        // Like the up side, down cycle 2 starts at down cycle 1's T4. Moving that target shifts
        // cycles 2 and 3.
        cycleStartPrice = dc1Target4Value;
        calculatedPrice = FMathCls.CalcTargets(cycleStartPrice, ucBuyEntryRatio, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2SellEntry.setText(String.format("%.2f",calculatedPrice));

        double dc2Target1Value = FMathCls.CalcTargets(cycleStartPrice, t1, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target1.setText(String.format("%.2f",dc2Target1Value));

        double dc2Target2Value = FMathCls.CalcTargets(dc1Target4Value, t2, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target2.setText(String.format("%.2f",dc2Target2Value));

        double dc2Target3Value = FMathCls.CalcTargets(dc1Target4Value, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target3.setText(String.format("%.2f",dc2Target3Value));

        double dc2Target4Value = FMathCls.CalcTargets(dc1Target4Value, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target4.setText(String.format("%.2f",dc2Target4Value));

        double dc2Target5Value = FMathCls.CalcTargets(dc1Target4Value, t5, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target5.setText(String.format("%.2f",dc2Target5Value));

        double dc2Target6Value = FMathCls.CalcTargets(dc1Target4Value, t6, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target6.setText(String.format("%.2f",dc2Target6Value));

        double dc2Target7Value = FMathCls.CalcTargets(dc1Target4Value, t7, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target7.setText(String.format("%.2f",dc2Target7Value));

        double dc2GrowthCValue = ((FMathCls.CalcTargets(dc1Target4Value, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier) + FMathCls.CalcTargets(dc1Target4Value, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier)) / 2);
        dc2GrowthC.setText(String.format("%.2f",dc2GrowthCValue));

        /*do Buy/setup 3 */
        ucBuyEntryRatio = GlobalConstant.baseRatioBEorSL;
        directionMultiplier = -1;

        // Down cycle 3 chains from down cycle 2's T4, so it depends on every earlier down target.
        cycleStartPrice = dc2Target4Value;
        calculatedPrice = FMathCls.CalcTargets(cycleStartPrice, ucBuyEntryRatio, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3SellEntry.setText(String.format("%.2f",calculatedPrice));

        double dc3Target1Value = FMathCls.CalcTargets(cycleStartPrice, t1, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target1.setText(String.format("%.2f",dc3Target1Value));

        double dc3Target2Value = FMathCls.CalcTargets(dc2Target4Value, t2, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target2.setText(String.format("%.2f",dc3Target2Value));

        double dc3Target3Value = FMathCls.CalcTargets(dc2Target4Value, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target3.setText(String.format("%.2f",dc3Target3Value));

        double dc3Target4Value = FMathCls.CalcTargets(dc2Target4Value, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target4.setText(String.format("%.2f",dc3Target4Value));

        double dc3Target5Value = FMathCls.CalcTargets(dc2Target4Value, t5, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target5.setText(String.format("%.2f",dc3Target5Value));

        double dc3Target6Value = FMathCls.CalcTargets(dc2Target4Value, t6, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target6.setText(String.format("%.2f",dc3Target6Value));

        double dc3Target7Value = FMathCls.CalcTargets(dc2Target4Value, t7, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target7.setText(String.format("%.2f",dc3Target7Value));

        double dc3GrowthCValue = ((FMathCls.CalcTargets(dc2Target4Value, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier) + FMathCls.CalcTargets(dc2Target4Value, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier)) / 2);
        dc3GrowthC.setText(String.format("%.2f",dc3GrowthCValue));
    }

    /**
     * Returns true only for a non-intraday trade held more than one day. isIntraday is a boxed
     * Boolean, so it must be set first, or unboxing it throws NullPointerException.
     */
    boolean checkHoldingDays()  {
        if((!isIntraday) && (totalHoldingDays > 1)) {
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Needs a view that currently has focus: getCurrentFocus() returns null when nothing is
     * focused, and calling getWindowToken() on it then throws. The flag 2 is
     * InputMethodManager.HIDE_NOT_ALWAYS.
     */
    void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The window token identifies which window's keyboard to hide. Without it, the call has no
        // target.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);

    }

    /**
     * webUrls is shared by the three loaders and holds whichever URL was loaded last. JavaScript
     * is enabled before loadUrl so the page's scripts run on the first load.
     */
    public void userUrl(){
        webUrls = allLinks.user_agreement;
        user.getSettings().setJavaScriptEnabled(true);
        user.loadUrl(webUrls);
    }

    /**
     * Loads into commodity_web, not the user agreement view, and overwrites webUrls.
     */
    public void commodity(){
        webUrls = allLinks.commodity;
        commodity_web.getSettings().setJavaScriptEnabled(true);
        commodity_web.loadUrl(webUrls);
    }

    /**
     * Loads the terms page into t_c. Like the other loaders, it enables JavaScript before loading.
     */
    public void follow_T_C(){
        webUrls = allLinks.follow_t_c;
        t_c.getSettings().setJavaScriptEnabled(true);
        t_c.loadUrl(webUrls);
    }

    /**
     * Each known item shows exactly one section and hides the others. The equity item also shows
     * In_Sc_Ex, and user_to_login is hidden for every known item. An unrecognised id changes no
     * visibility but still closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.equity) {
            equity.setVisibility(View.VISIBLE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.GONE);
            commodity_link.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.VISIBLE);
            report_analysis.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);
        }
        else if (id == R.id.options) {
            equity.setVisibility(View.GONE);
            option.setVisibility(View.VISIBLE);
            optionWeekly.setVisibility(View.GONE);
            commodity_link.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            report_analysis.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);
        }
        else if(id == R.id.weekly){
            equity.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.VISIBLE);
            commodity_link.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            report_analysis.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);
        }
        else if(id == R.id.analysis){
            equity.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.GONE);
            commodity_link.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.VISIBLE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            report_analysis.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);

        }
        else if(id == R.id.helpto){
            equity.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.GONE);
            commodity_link.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.VISIBLE);
            report_analysis.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);
        }
        else if(id == R.id.commodity){
            equity.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            report_analysis.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);
            // commodity_link is made visible last, after all other sections have been hidden.
            commodity_link.setVisibility(View.VISIBLE);
        }
        else if(id == R.id.report){
            equity.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            report_analysis.setVisibility(View.VISIBLE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);
            commodity_link.setVisibility(View.GONE);
        }
        else if (id == R.id.filtered_stocks){
            equity.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            report_analysis.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.VISIBLE);
            user_to_login.setVisibility(View.GONE);
            commodity_link.setVisibility(View.GONE);
            // Only the filtered stocks item starts a feed request, passing the expiry link, each
            // time it is chosen.
            stockFeedExpiry(allLinks.expiry);
        }
        // The drawer closes for every selection. Returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Exactly one of the three cycle panels is visible after each call. The View parameter is
     * unused but keeps the public void(View) shape that layout onClick handlers use.
     */
    public void cycle_1(View view){
        cycle_one.setVisibility(View.VISIBLE);
        cycle_two.setVisibility(View.GONE);
        cycle_three.setVisibility(View.GONE);
    }

    public void cycle_2(View view){
        cycle_one.setVisibility(View.GONE);
        cycle_two.setVisibility(View.VISIBLE);
        cycle_three.setVisibility(View.GONE);
    }

    /**
     * Shows only the third cycle panel, hiding the first two.
     */
    public void cycle_3(View view){
        cycle_one.setVisibility(View.GONE);
        cycle_two.setVisibility(View.GONE);
        cycle_three.setVisibility(View.VISIBLE);
    }

}
