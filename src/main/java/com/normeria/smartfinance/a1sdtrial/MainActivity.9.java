package com.normeria.smartfinance.a1sdtrial;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.helperCls;
import com.normeria.smartfinance.a1sdtrial.Option.calculateoptions;
import com.normeria.smartfinance.a1sdtrial.Option.calculation;

/**
 * Activity holding the weekly option calculator. Each press of the calculate button rebuilds two
 * ladders of price levels, one up and one down, from a single implied volatility, and fills a
 * premium and Greek row for every level.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        AdapterView.OnItemSelectedListener {

    /**
     * One-day price range from the last weekly calculation. It is null until btnCalOptWeek has run
     * once, and it is static, so every instance shares the latest value.
     */
    public  static Double pricerange;

    TextView slctsymbolweek,slctsymboldownweek;
    TextView displaystrikeweek;TextView slctstrikedownweek;
    TextView slctstrikeweek;

    TextView downcycsellweek;
    TextView downcyctarg1week;
    TextView downcyctarg2week;
    TextView downcyctarg3week;
    TextView downcyctarg4week;
    TextView downcyctarg5week;
    TextView downcyctarg6week;
    TextView upCycPremiumBuyweek;
    TextView downCycPremiumSellweek;
    TextView downCycPremiumt1week;
    TextView downCycPremiumt2week;
    TextView downCycPremiumt3week;
    TextView downCycPremiumt4week;
    TextView downCycPremiumt5week;
    TextView downCycPremiumt6week;
    TextView greekUpCycBuyweek;
    TextView greekUpCycTar7week;
    TextView greekUpCycTar1week;
    TextView greekUpCycTar2week;
    TextView greekUpCycTar3week;
    TextView greekUpCycTar4week;
    TextView greekUpCycTar5week;
    TextView greekUpCycTar6week;
//******************************** SELL WEEKLY***************
TextView greekDownCycSellweek;
    TextView greekDownCycTar1week;
    TextView greekDownCycTar2week;
    TextView greekDownCycTar3week;
    TextView greekDownCycTar4week;
    TextView greekDownCycTar5week;
    TextView greekDownCycTar6week;
    TextView greekDownCycTar6;
    TextView greekDownCycTar7week;
    TextView downCycTpSellweek;
    TextView downCycTpT1week;
    TextView downCycTpT2week;
    TextView downCycTpT3week;
    TextView downCycTpT4week;
    TextView downCycTpT5week;
    TextView downCycTpT6week;
    TextView downCycTpT6;
    TextView downCycTpT7week;
    TextView upCycDeltaBuyweek;
    TextView upCycDeltaT1week;
    TextView upCycDeltaT2week;
    TextView upCycDeltaT3week;
    TextView upCycDeltaT4week;
    TextView upCycDeltaT5week;
    TextView upCycDeltaT6week;
    TextView upCycDeltaT7week;
    TextView downCycDeltaSellweek;
    TextView downCycDeltaT1week;
    TextView downCycDeltaT2week;
    TextView downCycDeltaT3week;
    TextView downCycDeltaT4week;
    TextView downCycDeltaT5week;
    TextView downCycDeltaT6week;
    TextView downCycDeltaT7week;
    TextView upCycGammaBuyweek;
    TextView upCycGammaT1week;
    TextView upCycGammaT2week;
    TextView upCycGammaT3week;
    TextView upCycGammaT4week;
    TextView upCycGammaT5week;
    TextView upCycGammaT6week;
    TextView upCycGammaT7week;
    TextView downCycGammaSellweek;
    TextView downCycGammaT1week;
    TextView downCycGammaT2week;
    TextView downCycGammaT3week;
    TextView downCycGammaT4week;
    TextView downCycGammaT5week;
    TextView downCycGammaT6week;
    TextView downCycGammaT7week;
    TextView downCycGammaT7;
    TextView upCycOmegaBuyweek;
    TextView upCycOmegaT1week;
    TextView upCycOmegaT2week;
    TextView upCycOmegaT3week;
    TextView upCycOmegaT4week;
    TextView upCycOmegaT5week;
    TextView upCycOmegaT6week;
    TextView upCycOmegaT7week;
    TextView downCycOmegaSellweek;
    TextView downCycOmegaT1week;
    TextView downCycOmegaT2week;
    TextView downCycOmegaT3;
    TextView downCycOmegaT3week;
    TextView downCycOmegaT4week;
    TextView downCycOmegaT5week;
    TextView downCycOmegaT6week;
    TextView downCycOmegaT7week;
    TextView downCycVegaSellweek;
    TextView downCycVegaT1week;
    TextView downCycVegaT2week;
    TextView downCycVegaT3week;
    TextView downCycVegaT4week;
    TextView downCycVegaT5week;
    TextView downCycVegaT6week;
    TextView downCycVegaT7week;
    TextView downCycThetaSellweek;
    TextView downCycThetaT1week;
    TextView downCycThetaT2week;
    TextView downCycThetaT3week;
    TextView downCycThetaT4week;
    TextView downCycThetaT5week;
    TextView downCycThetaT6week;
    TextView downCycThetaT7week;
    TextView downtrend_entryTextweek;
    /**
     * Last positive days-to-expiry seen by btnCalOptWeek. It stays null until a positive count
     * arrives and is never reset to zero or a negative count.
     */
    public static Double getholddays_weekly;
    TextView strikePremiumWeek;
    TextView calculatedWeeklyIv;
    //-----------*********************************************WEEKLY VARIABLES**********************************------------------
    Double refPriceinbox1, sellprice;
    Double buyprice;
    Double stikrPremium1;
    String selectposscp;

    /**
     * Each target is built from the one before it, so TargetN holds the entry price plus or minus
     * the sum of ratio1..ratioN times sdlen.
     */
    Double sellTarget1, sellTarget2, sellTarget3, sellTarget4, sellTarget5, sellTarget6;
    Double buyTarget1, buyTarget2, buyTarget3, buyTarget4, buyTarget5, buyTarget6;

    /**
     * Button handler for the weekly calculation. The order is: blank every cell, set the weekly
     * flag, parse inputs, solve implied volatility, build levels, then fill rows. The up rows run
     * T7 (reference), entry, T1..T6, and the down rows follow in the same order.
     */
    public void btnCalOptWeek(View view) {
        // Clear -----------------------------------------
        upcycbuyweek.setText("");
        upcyctarg1week.setText("");
        upcyctarg2week.setText("");
        upcyctarg3week.setText("");
        upcyctarg4week.setText("");
        upcyctarg5week.setText("");
        upcyctarg6week.setText("");
        downcycsellweek.setText("");
        downcyctarg1week.setText("");
        downcyctarg2week.setText("");
        downcyctarg3week.setText("");
        downcyctarg4week.setText("");
        downcyctarg5week.setText("");
        downcyctarg6week.setText("");
        upCycPremiumBuyweek.setText("");
        upCycPremiumt1week.setText("");
        upCycPremiumt2week.setText("");
        upCycPremiumt3week.setText("");
        upCycPremiumt4week.setText("");
        upCycPremiumt5week.setText("");
        upCycPremiumt6week.setText("");
        downCycPremiumSellweek.setText("");
        downCycPremiumt1week.setText("");
        downCycPremiumt2week.setText("");
        downCycPremiumt3week.setText("");
        downCycPremiumt4week.setText("");
        downCycPremiumt5week.setText("");
        downCycPremiumt6week.setText("");

                //Greek
        greekUpCycBuyweek.setText("");
        greekUpCycTar1week.setText("");
        greekUpCycTar2week.setText("");
        greekUpCycTar3week.setText("");
        greekUpCycTar4week.setText("");
        greekUpCycTar5week.setText("");
        greekUpCycTar6week.setText("");
        greekUpCycTar7week.setText("");
        greekDownCycSellweek.setText("");
        greekDownCycTar1week.setText("");
        greekDownCycTar2week.setText("");
        greekDownCycTar3week.setText("");
        greekDownCycTar4week.setText("");
        greekDownCycTar5week.setText("");
        greekDownCycTar6.setText("");
        greekDownCycTar7week.setText("");

        upCycTpBuyweek.setText("");
        upCycTpT1week.setText("");
        upCycTpT2week.setText("");
        upCycTpT3week.setText("");
        upCycTpT4week.setText("");
        upCycTpT5week.setText("");
        upCycTpT6week.setText("");
        upCycTpT7week.setText("");
        downCycTpSellweek.setText("");
        downCycTpT1week.setText("");
        downCycTpT2week.setText("");
        downCycTpT3week.setText("");
        downCycTpT4week.setText("");
        downCycTpT5week.setText("");
        downCycTpT6.setText("");
        downCycTpT7week.setText("");

        upCycDeltaBuyweek.setText("");
        upCycDeltaT1week.setText("");
        upCycDeltaT2week.setText("");
        upCycDeltaT3week.setText("");
        upCycDeltaT4week.setText("");
        upCycDeltaT5week.setText("");
        upCycDeltaT6week.setText("");
        upCycDeltaT7week.setText("");
        downCycDeltaSellweek.setText("");
        downCycDeltaT1week.setText("");
        downCycDeltaT2week.setText("");
        downCycDeltaT3week.setText("");
        downCycDeltaT4week.setText("");
        downCycDeltaT5week.setText("");
        downCycDeltaT6week.setText("");
        downCycDeltaT7week.setText("");

        upCycGammaBuyweek.setText("");
        upCycGammaT1week.setText("");
        upCycGammaT2week.setText("");
        upCycGammaT3week.setText("");
        upCycGammaT4week.setText("");
        upCycGammaT5week.setText("");
        upCycGammaT6week.setText("");
        upCycGammaT7week.setText("");
        downCycGammaSellweek.setText("");
        downCycGammaT1week.setText("");
        downCycGammaT2week.setText("");
        downCycGammaT3week.setText("");
        downCycGammaT4week.setText("");
        downCycGammaT5week.setText("");
        downCycGammaT6week.setText("");
        downCycGammaT7.setText("");

        upCycOmegaBuyweek.setText("");
        upCycOmegaT1week.setText("");
        upCycOmegaT2week.setText("");
        upCycOmegaT3week.setText("");
        upCycOmegaT4week.setText("");
        upCycOmegaT5week.setText("");
        upCycOmegaT6week.setText("");
        upCycOmegaT7week.setText("");
        downCycOmegaSellweek.setText("");
        downCycOmegaT1week.setText("");
        downCycOmegaT2week.setText("");
        downCycOmegaT3.setText("");
        downCycOmegaT4week.setText("");
        downCycOmegaT5week.setText("");
        downCycOmegaT6week.setText("");
        downCycOmegaT7week.setText("");

        upCycVegaBuyweek.setText("");
        upCycVegaT1week.setText("");
        upCycVegaT2week.setText("");
        upCycVegaT3week.setText("");
        upCycVegaT4week.setText("");
        upCycVegaT5week.setText("");
        upCycVegaT6week.setText("");
        upCycVegaT7week.setText("");
        downCycVegaSellweek.setText("");
        downCycVegaT1week.setText("");
        downCycVegaT2week.setText("");
        downCycVegaT3week.setText("");
        downCycVegaT4week.setText("");
        downCycVegaT5week.setText("");
        downCycVegaT6week.setText("");
        downCycVegaT7week.setText("");

        upCycThetaBuyweek.setText("");
        upCycThetaT1week.setText("");
        upCycThetaT2week.setText("");
        upCycThetaT3week.setText("");
        upCycThetaT4week.setText("");
        upCycThetaT5week.setText("");
        upCycThetaT6week.setText("");
        upCycThetaT7week.setText("");
        downCycThetaSellweek.setText("");
        downCycThetaT1week.setText("");
        downCycThetaT2week.setText("");
        downCycThetaT3week.setText("");
        downCycThetaT4week.setText("");
        downCycThetaT5week.setText("");
        downCycThetaT6week.setText("");
        downCycThetaT7week.setText("");
        calculatedWeeklyIv.setText("");

        // Static flag on calculation, raised before any calculation method runs in this handler.
        // Nothing here lowers it again.
        calculation.weekly = true;

        new String();
        new String();
        new String();
        new String();
        new String();

        // One rate feeds the implied-volatility solve, every d1 and every model premium. Changing
        // it in one place only would break the link between the entered premium and the modelled
        // ones.
        Double rate = 0.1;
        Double equity = 0.0;
        Double future = 0.0;
        Double ivol=0.0;

        Double daysExp;

        // daysExp drives d1, d2, the Greeks and every model premium below. Only the
        // implied-volatility solve uses getholddays_weekly instead.
        daysExp =noOfDays(selectposexp);

        //weekly
        String symb;

        // Reference price from the weekly box. It is used only for the two T7 rows. The levels are
        // built around the underlying price instead.
        refPriceinbox1 = stringToDouble1(weekRefprice.getText().toString()); // Week.....

        /*************Getting the Strike Price by the TextView Display****/
        symb = displaystrikeweek.getText().toString();
        // The strike is parsed from the displayed strike text. The same text, with calOrPut
        // appended, becomes the strike label on both cycles.
        Double strkPrc = helperCls.stringToDouble(symb);

         // Market premium for the strike. It is both the input to the implied-volatility solve and
         // the premium shown, unmodified, on the T7 rows.
         stikrPremium1 = stringToDouble1(strikePremiumWeek.getText().toString());

        // Underlying last price, the centre every entry and target is measured from.
        Double Bprice = stringToDouble1(underLyingPrice);

        Double _d1;
        Double _d2;

        calculation cal = new calculation();
        calculateoptions calopt = new calculateoptions();

//-------------SYMBOL INFO--------------------------------------
        slctsymbolweek.setText(selectposscp);
        slctstrikeweek.setText(symb+calOrPut);

        slctsymboldownweek.setText(selectposscp);
        slctstrikedownweek.setText(symb+calOrPut);

// ************************** checking for the no of days for expiry******************************
        if (0.0 < daysExp) {
            getholddays_weekly = daysExp;
        }
        Double premiumPrice = stikrPremium1;
        Double ltp_temp = Bprice;
        //B.C. FORMULA
        ivol = cal.ImpliedVolatility(premiumPrice, getholddays_weekly, ltp_temp, strkPrc, rate, iscall);

        // one-day price range derived from the implied volatility
        Double displaysd = ltp_temp * ivol / Math.sqrt(365);

        // Published as the daily range; sdlen below takes the same value unscaled. Example: price
        // 1000 and ivol 0.20 give 1000 × 0.20 / √365 ≈ 10.468.
        pricerange = displaysd;   //Daily
        // All entry and target spacing in this handler is a multiple of this one-day figure, for
        // weekly as well as any longer expiry.
        Double sdlen = (pricerange); /// For weekly and monthly
        // Entry offset of 0.236 ranges. With the 10.468 example this is about 2.470.
        Double pricerangenpt236 = sdlen * 0.236;
        // Entries sit symmetrically about the underlying. With price 1000 and the example above,
        // buy ≈ 1002.47 and sell ≈ 997.53.
        buyprice = ltp_temp + pricerangenpt236;
        sellprice = ltp_temp - pricerangenpt236;
        // Each buy target adds its ratio step to the previous target. Reordering these lines would
        // compute from unset or stale fields.
        buyTarget1 = buyprice + (ratio1) * sdlen;
        buyTarget2 = buyTarget1 + (ratio2) * sdlen;
        buyTarget3 = buyTarget2 + (ratio3) * sdlen;
        buyTarget4 = buyTarget3 + (ratio4) * sdlen;
        buyTarget5 = buyTarget4 + (ratio5) * sdlen;
        buyTarget6 = buyTarget5 + (ratio6) * sdlen;

        // Sell targets mirror the buy targets around the underlying price: sellTargetN = 2 × ltp −
        // buyTargetN for every N.
        sellTarget1 = sellprice - (ratio1) * sdlen;
        sellTarget2 = sellTarget1 - (ratio2) * sdlen;
        sellTarget3 = sellTarget2 - (ratio3) * sdlen;
        sellTarget4 = sellTarget3 - (ratio4) * sdlen;
        sellTarget5 = sellTarget4 - (ratio5) * sdlen;
        sellTarget6 = sellTarget5 - (ratio6) * sdlen;

        // Shown as a percentage, so 0.2 appears as 20.00. String.format uses the default locale,
        // so the decimal mark follows the device setting.
        calculatedWeeklyIv.setText(String.format("%.2f", ivol*100));

        Double buyEntryPrice = buyprice;
        Double bTar1 = buyTarget1;
        Double bTar2 = buyTarget2;
        Double bTar3 = buyTarget3;
        Double bTar4 = buyTarget4;
        Double bTar5 = buyTarget5;
        Double bTar6 = buyTarget6;

        Double sellEntryPrice = sellprice;
        Double sTar1 = sellTarget1;
        Double sTar2 = sellTarget2;
        Double sTar3 = sellTarget3;
        Double sTar4 = sellTarget4;
        Double sTar5 = sellTarget5;
        Double sTar6 = sellTarget6;

        Double RefPrice;
        Double Premium;
        Double Gamma ;
        Double Omega ;
        Double Theta ;
        Double Delta ;
        Double Vega ;

        // The up ladder is labelled as a buy entry for calls and as a sell entry for puts. The
        // down ladder takes the opposite label.
        if (iscall) {
            uptrend_entryTextweek.setText("BuyEntry");
            downtrend_entryTextweek.setText("SellEntry");
        } else {
            uptrend_entryTextweek.setText("SellEntry");
            downtrend_entryTextweek.setText("BuyEntry");
        }
        // Greek Dashboard
        //==========*****************************************Start******************************************************************==============
        ////*****Up cycle - reference price (T7) ************************************
        RefPrice = refPriceinbox1;
        greekUpCycTar7week.setText(String.format("%.2f", RefPrice) );

        Premium = stikrPremium1;
        upCycTpT7week.setText(String.format("%.3f", Premium) );

        // d1 depends on the row's price, so it is recomputed for every row. d2 is derived from d1
        // and must follow it.
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);

// **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT7week.setText(String.format("%.2f", Delta) );
//*******Gama
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT7week.setText(String.format("%.4f", Gamma) );
//*******OMEGA
        Omega = cal.omega( RefPrice,Delta, premiumPrice);
        upCycOmegaT7week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT7week.setText(String.format("%.2f", Vega) );
//*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT7week.setText(String.format("%.4f", Theta) );

        //==========*****B u y***********************************************************************************************===========
        RefPrice = buyEntryPrice;
        // The entry cell, the Greek price cell and RefPrice all hold the same buy entry price.
        upcycbuyweek.setText(String.format("%.2f", buyprice)) ;
        // Model premium at the entry price, less calculation.thetaspot. The static is read after
        // calculatePremium returns, so the subtraction uses whatever value it holds at that
        // moment. This adjusted figure feeds both premium cells and omega.
        Premium = calculatePremium(buyEntryPrice, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumBuyweek.setText(String.format("%.4f", Premium) );
        greekUpCycBuyweek.setText(String.format("%.2f", buyprice)) ;
        // The same premium appears twice: four decimals in the premium column and three in this
        // one.
        upCycTpBuyweek.setText(String.format("%.3f", Premium));

        // d1 and d2 must be refreshed here because they still hold the T7 values from the rows
        // above.
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaBuyweek.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaBuyweek.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaBuyweek.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaBuyweek.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaBuyweek.setText(String.format("%.4f", Theta) );
        //===========*****T1*************************************************************************************************===============
        RefPrice = bTar1;
        upcyctarg1week.setText(String.format("%.2f", buyTarget1));
        // The premium at a higher level for a call or a lower level for a put is modelled with
        // today's ivol and daysExp. Only the price changes from row to row.
        Premium = calculatePremium(bTar1, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumt1week.setText(String.format("%.4f", Premium) );
        greekUpCycTar1week.setText(String.format("%.2f", RefPrice) );
        upCycTpT1week.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT1week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT1week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaT1week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT1week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT1week.setText(String.format("%.4f", Theta) );
        //===========*****T2*************************************************************************************************===============
        RefPrice = bTar2;
        upcyctarg2week.setText(String.format("%.2f", buyTarget2));
        Premium = calculatePremium(bTar2, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumt2week.setText(String.format("%.4f", Premium) );
        greekUpCycTar2week.setText(String.format("%.2f", RefPrice) );
        upCycTpT2week.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT2week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT2week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaT2week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT2week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT2week.setText(String.format("%.4f", Theta) );
        //============*****T3****************************************************************************************================
        RefPrice = bTar3;
        upcyctarg3week.setText(String.format("%.2f", buyTarget3));
        Premium = calculatePremium(bTar3, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumt3week.setText(String.format("%.4f", Premium) );
        greekUpCycTar3week.setText(String.format("%.2f", RefPrice) );
        upCycTpT3week.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT3week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT3week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaT3week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT3week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT3week.setText(String.format("%.4f", Theta) );
        //===========*****T4*************************************************************************************************===============
        RefPrice = bTar4;
        upcyctarg4week.setText(String.format("%.2f", buyTarget4));
        Premium = calculatePremium(bTar4, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumt4week.setText(String.format("%.4f", Premium) );
        greekUpCycTar4week.setText(String.format("%.2f", RefPrice) );
        upCycTpT4week.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT4week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT4week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaT4week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT4week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT4week.setText(String.format("%.4f", Theta) );
//===========*****T5*************************************************************************************************===============
        RefPrice = bTar5;
        upcyctarg5week.setText(String.format("%.2f", buyTarget5));
        Premium = calculatePremium(bTar5, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumt5week.setText(String.format("%.4f", Premium) );
        greekUpCycTar5week.setText(String.format("%.2f", RefPrice) );
        upCycTpT5week.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT5week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT5week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaT5week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT5week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT5week.setText(String.format("%.4f", Theta) );
        //===========*****T6*************************************************************************************************===============
        RefPrice = bTar6;
        upcyctarg6week.setText(String.format("%.2f", buyTarget6));
        Premium = calculatePremium(bTar6, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumt6week.setText(String.format("%.4f", Premium) );
        greekUpCycTar6week.setText(String.format("%.2f", RefPrice) );
        upCycTpT6week.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT6week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT6week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaT6week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT6week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT6week.setText(String.format("%.4f", Theta) );
//**END of up cycle T6 ***************************************************************************************************
        //////*****Down cycle - reference price (T7) ************************************
        RefPrice = refPriceinbox1;
        greekDownCycTar7week.setText(String.format("%.2f", RefPrice) );
        // The entered premium is shown here unmodified, exactly as on the up-cycle T7 row.
        Premium = stikrPremium1;
        downCycTpT7week.setText(String.format("%.3f", Premium) );
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
// **** Delta
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT7week.setText(String.format("%.2f", Delta) );
//*******Gama
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT7week.setText(String.format("%.4f", Gamma) );
//*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT7week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT7week.setText(String.format("%.2f", Vega) );
//*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT7week.setText(String.format("%.4f", Theta) );

        ///////////////////********E N T R Y   Sell   **********************
        RefPrice = sellEntryPrice;
        downcycsellweek.setText(String.format("%.2f", sellprice));
        // The thetaspot adjustment is applied the same way as on the up rows, so both ladders stay
        // comparable.
        Premium = calculatePremium(sellEntryPrice, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumSellweek.setText(String.format("%.4f", Premium) );
        greekDownCycSellweek.setText(String.format("%.2f", RefPrice) );
        downCycTpSellweek.setText(String.format("%.3f", Premium));
// **** Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaSellweek.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaSellweek.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaSellweek.setText(String.format("%.2f", Omega));
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaSellweek.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaSellweek.setText(String.format("%.4f", Theta) );

        //******S *T 1**********************************************************************************
        RefPrice = sTar1;
        downcyctarg1week.setText(String.format("%.2f", sellTarget1));
        Premium = calculatePremium(sTar1, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumt1week.setText(String.format("%.4f", Premium) );
        greekDownCycTar1week.setText(String.format("%.2f", RefPrice) );
        downCycTpT1week.setText(String.format("%.3f", Premium));
// **** Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT1week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT1week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT1week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT1week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT1week.setText(String.format("%.4f", Theta) );
        //******S *T 2**********************************************************************************
        RefPrice = sTar2;
        downcyctarg2week.setText(String.format("%.2f", sellTarget2));
        Premium = calculatePremium(sTar2, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumt2week.setText(String.format("%.4f", Premium) );
        greekDownCycTar2week.setText(String.format("%.2f", RefPrice) );
        downCycTpT2week.setText(String.format("%.3f", Premium));
        //Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT2week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT2week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT2week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT2week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT2week.setText(String.format("%.4f", Theta) );
        //******S *T 3**********************************************************************************
        RefPrice = sTar3;
        downcyctarg3week.setText(String.format("%.2f", sellTarget3));
        Premium = calculatePremium(sTar3, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumt3week.setText(String.format("%.4f", Premium) );
        greekDownCycTar3week.setText(String.format("%.2f", RefPrice) );
        downCycTpT3week.setText(String.format("%.3f", Premium));
        //Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT3week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT3week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT3week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT3week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT3week.setText(String.format("%.4f", Theta) );
        //******S *T 4**********************************************************************************
        RefPrice = sTar4;
        downcyctarg4week.setText(String.format("%.2f", sellTarget4));
        Premium = calculatePremium(sTar4, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumt4week.setText(String.format("%.4f", Premium) );
        greekDownCycTar4week.setText(String.format("%.2f", RefPrice) );
        downCycTpT4week.setText(String.format("%.3f", Premium));
//Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT4week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT4week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT4week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT4week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT4week.setText(String.format("%.4f", Theta) );
        //******S *T 5**********************************************************************************
        RefPrice = sTar5;
        downcyctarg5week.setText(String.format("%.2f", sellTarget5));
        Premium = calculatePremium(sTar5, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumt5week.setText(String.format("%.4f", Premium) );
        greekDownCycTar5week.setText(String.format("%.2f", RefPrice) );
        downCycTpT5week.setText(String.format("%.3f", Premium));
//Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT5week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT5week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT5week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT5week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT5week.setText(String.format("%.4f", Theta) );
        //******S *T 6**********************************************************************************
        RefPrice = sTar6;
        downcyctarg6week.setText(String.format("%.2f", sellTarget6));
        Premium = calculatePremium(sTar6, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumt6week.setText(String.format("%.4f", Premium));
        // The cell for the last down target is named without the usual week suffix. This is the
        // field filled for S T6.
        greekDownCycTar6week.setText(String.format("%.2f", RefPrice) );
        downCycTpT6week.setText(String.format("%.3f", Premium));
// **** Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT6week.setText(String.format("%.2f", Delta));
//*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT6week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT6week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT6week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT6week.setText(String.format("%.4f", Theta) );


    }

}
