package com.normeria.smartfinance.a1sdtrial;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.normeria.smartfinance.a1sdtrial.DLL.SmartFinanceDatabaseDll;
import com.normeria.smartfinance.a1sdtrial.Option.calculateoptions;
import com.normeria.smartfinance.a1sdtrial.Option.calculation;
import com.normeria.smartfinance.a1sdtrial.URL.allLinks;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;

/**
 * Activity that turns a chosen option (strike, premium, reference price) into an up-cycle and a
 * down-cycle ladder of prices, premiums and greeks, then logs each calculation through two
 * blocking web requests.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemSelectedListener {
//Spinner varibale
    public static String selectposins;

    String appUserName;

    //calculation variables
    double _volatility;
    /**
     * These calculation results are fields, not locals, so they keep the last press's values. When
     * a later press skips the calculation, the log sends those old values, or "null" before any
     * press has filled them.
     */
    Double calculated_pricerange;
    Double refPriceinbox1;
    Double ref_Price;
    Double stikrPremium1;

    TextView slctsymbol, slctstrike, slctsymboldown, slctstrikedown;
    TextView downtrend_entryText;
    TextView downcyctarg1, downcyctarg2, downcyctarg3, downcyctarg4, downcyctarg5, downcyctarg6, downcyctarg7;
    TextView downcycsell;
    TextView upCycPremiumBuy, upCycPremiumt1, upCycPremiumt2, upCycPremiumt3, upCycPremiumt4, upCycPremiumt5,upCycPremiumt6,upCycPremiumt7;
    TextView downCycPremiumSell, downCycPremiumt1, downCycPremiumt2, downCycPremiumt3, downCycPremiumt4, downCycPremiumt5,downCycPremiumt6,downCycPremiumt7;
    TextView upCycTpBuy, upCycTpT1, upCycTpT2, upCycTpT3, upCycTpT4;
    TextView downCycTpSell, downCycTpT1, downCycTpT2, downCycTpT3, downCycTpT4, downCycTpT5,downCycTpT6,downCycTpT7;

    TextView upCycDeltaBuy, upCycDeltaT1, upCycDeltaT2, upCycDeltaT3, upCycDeltaT4, upCycDeltaT5,upCycDeltaT6,upCycDeltaT7;
    TextView downCycDeltaSell, downCycDeltaT1, downCycDeltaT2, downCycDeltaT3, downCycDeltaT4, downCycDeltaT5,downCycDeltaT6,downCycDeltaT7;

    TextView upCycGammaBuy, upCycGammaT1, upCycGammaT2, upCycGammaT3, upCycGammaT4, upCycGammaT5,upCycGammaT6,upCycGammaT7;
    TextView downCycGammaSell, downCycGammaT1, downCycGammaT2, downCycGammaT3, downCycGammaT4, downCycGammaT5,downCycGammaT6,downCycGammaT7;

    TextView upCycOmegaBuy, upCycOmegaT1, upCycOmegaT2, upCycOmegaT3, upCycOmegaT4, upCycOmegaT5,upCycOmegaT6,upCycOmegaT7;
    TextView downCycOmegaSell, downCycOmegaT1, downCycOmegaT2, downCycOmegaT3, downCycOmegaT4, downCycOmegaT5,downCycOmegaT6,downCycOmegaT7;

    TextView upCycThetaBuy, upCycThetaT1, upCycThetaT2, upCycThetaT3, upCycThetaT4, upCycThetaT5,upCycThetaT6,upCycThetaT7;
    TextView downCycThetaSell, downCycThetaT1, downCycThetaT2, downCycThetaT3, downCycThetaT4, downCycThetaT5,downCycThetaT6,downCycThetaT7;

    TextView downCycVegaSell, downCycVegaT1, downCycVegaT2, downCycVegaT3, downCycVegaT4, downCycVegaT5,downCycVegaT6,downCycVegaT7;

    TextView greekUpCycTar1, greekUpCycTar2, greekUpCycTar3, greekUpCycTar4, greekUpCycTar5,greekUpCycTar6,greekUpCycTar7,greekUpCycBuy;
    TextView greekDownCycTar1, greekDownCycTar2, greekDownCycTar3, greekDownCycTar4, greekDownCycTar5,greekDownCycTar6,greekDownCycTar7,greekDownCycSell;

    /**
     * Element 10 is the base price for the reference choice, so this array must hold at least 11
     * entries.
     */
    Double[] onlyLtp;
    EditText calculatediv ;

    EditText refprice, displaystrike;
    EditText strikePremium;

    /**
     * Click handler. It reads the three input boxes, fills every result view, and then always
     * sends a log request, even when the inputs are empty or the volatility comes out as zero.
     */
    public void btnCalOpt(View v) {

        // The logging URL sends the literal "0.10"; keep the two in step.
        Double intRate = 0.10;
        Double pricehighlow;

        // Shows implied volatility as a percentage, e.g. 0.2345 is shown as "23.45".
        Double _divider = 100.0;

        // Static flag shared with the calculation class. It is reset on every press, so the
        // calculations below always run with weekly off.
        calculation.weekly = false;



        calculation implovol = new calculation();
        calculateoptions upcycleclass = new calculateoptions();

        String strikePremium2 = strikePremium.getText().toString();
        stikrPremium1 = stringToDouble1(strikePremium2);

        String refprice1 = refprice.getText().toString();
        refPriceinbox1 = stringToDouble1(refprice1);

        String displaystrike2 = displaystrike.getText().toString();
        Double displaystrike1 = stringToDouble1(displaystrike2);

        Double getholddays = noOfDays(selectposexp);

        //TO SHOW STRIKE PRICE IN BOX
        slctsymbol.setText(selectposscp);
        // The strike is shown with the call/put suffix in both the up and down panels.
        slctstrike.setText(displaystrike2+ calOrPut);

        slctsymboldown.setText(selectposscp);
        slctstrikedown.setText(displaystrike2 + calOrPut);

        Double upcyclesellpr = 0.0;

        Double upcyclebuy = 0.0;
        Double downcyclesell = 0.0;
        Double targetd1 = 0.0;
        Double targetd2 = 0.0;

        Double taret1buy = 0.0;
        Double taret2buy = 0.0;
        Double taret3buy = 0.0;
        Double taret4buy = 0.0;
        Double taret5buy = 0.0;
        Double taret6buy = 0.0;
        Double taret7buy = 0.0;

        Double liveLtpdouble;
        Double UnderLyingdouble;
        Double imp_vol;

        // Only an exactly empty box skips the calculation; whitespace still passes. The parsed
        // values above were taken before this check.
        if(!strikePremium2.equals("") && !refprice1.equals("") && !displaystrike2.equals("") ) {

            UnderLyingdouble = stringToDouble1(underLyingPrice);
            liveLtpdouble = stringToDouble1(liveLtp);

            imp_vol = calculation.ImpliedVolatility(stikrPremium1,getholddays,UnderLyingdouble,displaystrike1,intRate,iscall);
            // With a zero volatility nothing is redrawn, so every result view keeps its text from
            // the previous press.
            if (imp_vol != 0) {

                calculatediv.setText(String.format("%.2f", imp_vol*_divider));

                Double openDouble = stringToDouble1(open);
                // The price range is scaled on the underlying price, not on the option premium.
                pricehighlow = UnderLyingdouble;
                calculated_pricerange = upcycleclass.pricerange(imp_vol,pricehighlow);

                // Choosing the reference price. The band is optionBuyratio * price range. For
                // example, with base onlyLtp[10] = 100 and a band of 5, an open of 106 makes the
                // open the reference. A later live price of 112, which is beyond 106 + 5, then
                // replaces it, while 108 leaves the open in place. If neither test trips, the base
                // price is used. The outer test is the OR of the two inner ones, so ref_Price is
                // always set inside this branch.
                if ((openDouble>(onlyLtp[10]+baseratios.optionBuyratio*calculated_pricerange)) ||
                        (openDouble<(onlyLtp[10]-baseratios.optionBuyratio*calculated_pricerange)) ||
                        (liveLtpdouble>(openDouble+baseratios.optionBuyratio*calculated_pricerange)) ||
                        (liveLtpdouble<(openDouble-baseratios.optionBuyratio*calculated_pricerange)))
                {

                    if ((openDouble>(onlyLtp[10]+baseratios.optionBuyratio*calculated_pricerange)) ||
                            (openDouble<(onlyLtp[10]-baseratios.optionBuyratio*calculated_pricerange)))
                        ref_Price = openDouble;

                    // This runs after the open test, so a live price outside the band around the
                    // open wins over the open.
                    if ((liveLtpdouble>(openDouble+baseratios.optionBuyratio*calculated_pricerange)) ||
                            (liveLtpdouble<(openDouble-baseratios.optionBuyratio*calculated_pricerange)))
                        ref_Price = liveLtpdouble;

                } else
                    ref_Price = onlyLtp[10];


                // For a put the entry labels swap: the up cycle becomes a sell entry and the down
                // cycle a buy entry.
                if(iscall) {
                    uptrend_entryText.setText("BuyEntry");
                    downtrend_entryText.setText("SellEntry");
                } else{
                    uptrend_entryText.setText("SellEntry");
                    downtrend_entryText.setText("BuyEntry");
                }

                //REF STRIKE UP
                greekUpCycTar7.setText(String.format("%.2f", ref_Price));
                // The reference row shows the typed premium as-is, not a calculated premium.
                Double refupselpr = stikrPremium1;
                upCycTpT7.setText(String.format("%.3f", refupselpr));

                // Slot 7 of the up greek rows holds the reference values, not target 7; target 7
                // gets only a price and a premium further down.
                targetd1 = calculation.get_d1(ref_Price,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(calculation.get_d1(ref_Price,displaystrike1,imp_vol,getholddays,intRate),imp_vol,getholddays);

                Double delta = calculation.delta(targetd1,iscall);
                upCycDeltaT7.setText(String.format("%.2f", delta));

                // Throughout, only d1/d2, delta and omega follow the row's own price. Gamma, vega
                // and theta always take ref_Price as their price input, whichever row they fill.
                Double gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT7.setText(String.format("%.4f", gamma));

                Double omega = calculation.omega(ref_Price, delta, refupselpr);
                upCycOmegaT7.setText(String.format("%.2f", omega));

                Double nd1 = calculation.get_nd1(targetd1);

                Double vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT7.setText(String.format("%.2f", vega));

                Double theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);

                upCycThetaT7.setText(String.format("%.4f", theta));

                //BUYSELL

                // calculate the upcycleBuying Price based on Average Price Range
                upcyclebuy = buyorsell(ref_Price, calculated_pricerange, baseratios.optionBuyratio , 1);
                // The last buyorsell argument is 1 for every up-cycle step and -1 for every
                // down-cycle step; that sign is the only thing separating the two ladders' prices.
                upcycbuy.setText(String.format("%.2f", upcyclebuy));
                greekUpCycBuy.setText(String.format("%.2f", upcyclebuy));

                // combuypr carries the current row's price into the premium, d1 and omega calls;
                // it is reassigned before each up-cycle target.
                Double combuypr = upcyclebuy;

                // One premium value fills two views, at 4 and at 3 decimals.
                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall) ;
                upCycPremiumBuy.setText(String.format("%.4f", upcyclesellpr));
                upCycTpBuy.setText(String.format("%.3f", upcyclesellpr));

                targetd1 = calculation.get_d1(upcyclebuy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaBuy.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaBuy.setText(String.format("%.4f", gamma));

                // Omega takes the row's price, its delta and the premium at that price, in that
                // order.
                omega = calculation.omega(upcyclebuy, delta, upcyclesellpr);
                upCycOmegaBuy.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaBuy.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);

                upCycThetaBuy.setText(String.format("%.4f", theta));


                //// calculate the TARGET1

                taret1buy = buyorsell(upcyclebuy, calculated_pricerange, baseratios.optiontagget1ratio , 1);

                // Each target starts from the previous target, not from the buy price, so the
                // ratios build on one another. Changing an earlier ratio moves every later target.
                upcyctarg1.setText(String.format("%.2f", taret1buy));
                greekUpCycTar1.setText(String.format("%.2f", taret1buy));
                combuypr = taret1buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt1.setText(String.format("%.4f", upcyclesellpr));
                upCycTpT1.setText(String.format("%.3f", upcyclesellpr));

                //Delta Target1
                targetd1 = calculation.get_d1(combuypr,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaT1.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT1.setText(String.format("%.4f", gamma));

                omega = calculation.omega(combuypr, delta, upcyclesellpr);
                upCycOmegaT1.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT1.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                upCycThetaT1.setText(String.format("%.4f", theta));





                //// calculate the TARGET2
                taret2buy = buyorsell(taret1buy, calculated_pricerange, baseratios.optiontagget2ratio , 1);
                // Same step sequence as target 1, chained from target 1.
                upcyctarg2.setText(String.format("%.2f", taret2buy));
                greekUpCycTar2.setText(String.format("%.2f", taret2buy));
                combuypr = taret2buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt2.setText(String.format("%.4f", upcyclesellpr));
                upCycTpT2.setText(String.format("%.3f", upcyclesellpr));

                //Delta Target2
                targetd1 = calculation.get_d1(combuypr,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaT2.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT2.setText(String.format("%.4f", gamma));

                omega = calculation.omega(combuypr, delta, upcyclesellpr);
                upCycOmegaT2.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT2.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                upCycThetaT2.setText(String.format("%.4f", theta));

                //// calculate the TARGET3

                taret3buy = buyorsell(taret2buy, calculated_pricerange, baseratios.optiontagget3ratio , 1);
                upcyctarg3.setText(String.format("%.2f", taret3buy));
                greekUpCycTar3.setText(String.format("%.2f", taret3buy));
                combuypr = taret3buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt3.setText(String.format("%.4f", upcyclesellpr));
                upCycTpT3.setText(String.format("%.3f", upcyclesellpr));

                //Delta Target3
                targetd1 = calculation.get_d1(combuypr,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaT3.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT3.setText(String.format("%.4f", gamma));

                omega = calculation.omega(combuypr, delta, upcyclesellpr);
                upCycOmegaT3.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT3.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                upCycThetaT3.setText(String.format("%.4f", theta));

                //// calculate the TARGET4

                taret4buy = buyorsell(taret3buy, calculated_pricerange, baseratios.optiontagget4ratio , 1);

                // Up target 4 is the last one with a TP view; targets 5 and 6 also write TP views,
                // while 7 has none.
                upcyctarg4.setText(String.format("%.2f", taret4buy));

                greekUpCycTar4.setText(String.format("%.2f", taret4buy));
                combuypr = taret4buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt4.setText(String.format("%.4f", upcyclesellpr));
                upCycTpT4.setText(String.format("%.3f", upcyclesellpr));

                //Delta Target4
                targetd1 = calculation.get_d1(combuypr,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaT4.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT4.setText(String.format("%.4f", gamma));

                omega = calculation.omega(combuypr, delta, upcyclesellpr);
                upCycOmegaT4.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT4.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                upCycThetaT4.setText(String.format("%.4f", theta));

                //// calculate the TARGET5

                taret5buy = buyorsell(taret4buy, calculated_pricerange, baseratios.optiontagget5ratio , 1);

                upcyctarg5.setText(String.format("%.2f", taret5buy));
                greekUpCycTar5.setText(String.format("%.2f", taret5buy));
                combuypr = taret5buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt5.setText(String.format("%.4f", upcyclesellpr));
                upCycTpT5.setText(String.format("%.3f", upcyclesellpr));

                //Delta Target5
                targetd1 = calculation.get_d1(combuypr,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaT5.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT5.setText(String.format("%.4f", gamma));

                omega = calculation.omega(combuypr, delta, upcyclesellpr);
                upCycOmegaT5.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT5.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                upCycThetaT5.setText(String.format("%.4f", theta));

                //// calculate the TARGET6

                taret6buy = buyorsell(taret5buy, calculated_pricerange, baseratios.optiontagget6ratio , 1);

                upcyctarg6.setText(String.format("%.2f", taret6buy));
                greekUpCycTar6.setText(String.format("%.2f", taret6buy));
                combuypr = taret6buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt6.setText(String.format("%.4f", upcyclesellpr));
                upCycTpT6.setText(String.format("%.3f", upcyclesellpr));

                //Delta Target6
                targetd1 = calculation.get_d1(combuypr,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaT6.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT6.setText(String.format("%.4f", gamma));

                omega = calculation.omega(combuypr, delta, upcyclesellpr);
                upCycOmegaT6.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT6.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                upCycThetaT6.setText(String.format("%.4f", theta));

                //// calculate the TARGET7

                taret7buy = buyorsell(taret6buy, calculated_pricerange, baseratios.optiontagget7ratio , 1);

                upcyctarg7.setText(String.format("%.2f", taret7buy));
                // The down-panel slot 7 gets the typed reference price, not ref_Price, and it is
                // set here in the up-cycle section; nothing in the down cycle writes it again.
                greekDownCycTar7.setText(String.format("%.2f", refPriceinbox1));

                combuypr = taret7buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                // Up target 7 ends at its premium: no TP view and no greeks.
                upCycPremiumt7.setText(String.format("%.4f", upcyclesellpr));


                //DOWN CYC REFRENCE
                downCycTpT7.setText(String.format("%.3f", stikrPremium1));

                // The down reference greeks repeat the up reference inputs, so delta, gamma, vega
                // and theta match the up reference row.
                targetd1 = calculation.get_d1(ref_Price,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT7.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT7.setText(String.format("%.4f", gamma));

                // This omega uses the typed reference price and typed premium, unlike the up
                // reference row, which uses ref_Price.
                omega = calculation.omega(refPriceinbox1, delta, stikrPremium1);
                // Only positive infinity is replaced. Negative infinity or NaN still reach the
                // formatter and show as text.
                if(omega == Double.POSITIVE_INFINITY) {
                    omega=0.00;
                }
                downCycOmegaT7.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);
                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT7.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT7.setText(String.format("%.4f", theta));

                //sell

                // calculate the downcycleselling Price based on Average Price range
                downcyclesell = buyorsell(ref_Price, calculated_pricerange, baseratios.optionBuyratio , -1);
                // The sell price mirrors the up-cycle buy: same base and ratio, opposite sign.
                downcycsell.setText(String.format("%.2f", downcyclesell));
                greekDownCycSell.setText(String.format("%.2f", downcyclesell));


                // The down cycle keeps a separate local for each step's premium instead of reusing
                // one variable as the up cycle does.
                Double refdowncyselpr = calculatePremium(downcyclesell, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumSell.setText(String.format("%.4f", refdowncyselpr));
                downCycTpSell.setText(String.format("%.3f", refdowncyselpr));

                //Delta of selling strike
                targetd1 = calculation.get_d1(downcyclesell,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                downCycDeltaSell.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaSell.setText(String.format("%.4f", gamma));

                omega = calculation.omega(downcyclesell, delta, refdowncyselpr);
                downCycOmegaSell.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaSell.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaSell.setText(String.format("%.4f", theta));


                //// calculate the TARGET1

                taret1buy = buyorsell(downcyclesell, calculated_pricerange, baseratios.optiontagget1ratio , -1);
                // Down targets chain from the sell price, then from each previous target, exactly
                // as in the up cycle.
                downcyctarg1.setText(String.format("%.2f", taret1buy));
                greekDownCycTar1.setText(String.format("%.2f", taret1buy));

                Double refdownselpr = calculatePremium(taret1buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt1.setText(String.format("%.4f", refdownselpr));
                downCycTpT1.setText(String.format("%.3f", refdownselpr));

                //Delta Target1
                targetd1 = calculation.get_d1(taret1buy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT1.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT1.setText(String.format("%.4f", gamma));

                omega = calculation.omega(taret1buy, delta, refdownselpr);
                downCycOmegaT1.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT1.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT1.setText(String.format("%.4f", theta));

                //// calculate the TARGET2

                // using  recursive Target 1 for Target 2
                taret2buy = buyorsell(taret1buy, calculated_pricerange, baseratios.optiontagget2ratio , -1);
                downcyctarg2.setText(String.format("%.2f", taret2buy));
                greekDownCycTar2.setText(String.format("%.2f", taret2buy));

                Double refdownsellpr = calculatePremium(taret2buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt2.setText(String.format("%.4f", refdownsellpr));
                downCycTpT2.setText(String.format("%.3f", refdownsellpr));

                //Delta Target2
                targetd1 = calculation.get_d1(taret2buy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT2.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT2.setText(String.format("%.4f", gamma));

                omega = calculation.omega(taret2buy, delta, refdownsellpr);
                downCycOmegaT2.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT2.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT2.setText(String.format("%.4f", theta));


                //// calculate the TARGET3

                taret3buy = buyorsell(taret2buy, calculated_pricerange, baseratios.optiontagget3ratio , -1);
                downcyctarg3.setText(String.format("%.2f", taret3buy));
                greekDownCycTar3.setText(String.format("%.2f", taret3buy));

                Double refdownsell2pr = calculatePremium(taret3buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt3.setText(String.format("%.4f", refdownsell2pr));
                downCycTpT3.setText(String.format("%.3f", refdownsell2pr));

                //Delta Target3
                targetd1 = calculation.get_d1(taret3buy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT3.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT3.setText(String.format("%.4f", gamma));

                omega = calculation.omega(taret3buy, delta, refdownsell2pr);
                downCycOmegaT3.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT3.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT3.setText(String.format("%.4f", theta));

                //// calculate the TARGET4

                taret4buy = buyorsell(taret3buy, calculated_pricerange, baseratios.optiontagget4ratio , -1);
                downcyctarg4.setText(String.format("%.2f", taret4buy));
                greekDownCycTar4.setText(String.format("%.2f", taret4buy));

                Double refdownsellfinalpr = calculatePremium(taret4buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt4.setText(String.format("%.4f", refdownsellfinalpr));
                downCycTpT4.setText(String.format("%.3f", refdownsellfinalpr));

                //Delta Target4
                targetd1 = calculation.get_d1(taret4buy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);
                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT4.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT4.setText(String.format("%.4f", gamma));

                omega = calculation.omega(taret4buy, delta, refdownsellfinalpr);
                downCycOmegaT4.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT4.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT4.setText(String.format("%.4f", theta));


                //// calculate the TARGET5

                taret5buy = buyorsell(taret4buy, calculated_pricerange, baseratios.optiontagget5ratio , -1);
                downcyctarg5.setText(String.format("%.2f", taret5buy));
                greekDownCycTar5.setText(String.format("%.2f", taret5buy));

                Double refdownsellpr1 = calculatePremium(taret5buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt5.setText(String.format("%.4f", refdownsellpr1));
                downCycTpT5.setText(String.format("%.3f", refdownsellpr1));

                //Delta Target5
                targetd1 = calculation.get_d1(taret5buy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT5.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT5.setText(String.format("%.4f", gamma));

                omega = calculation.omega(taret5buy, delta, refdownsellpr1);
                downCycOmegaT5.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT5.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT5.setText(String.format("%.4f", theta));


                //// calculate the TARGET6

                taret6buy = buyorsell(taret5buy, calculated_pricerange, baseratios.optiontagget6ratio , -1);
                downcyctarg6.setText(String.format("%.2f", taret6buy));
                greekDownCycTar6.setText(String.format("%.2f", taret6buy));

                Double refdownsellpr5 = calculatePremium(taret6buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt6.setText(String.format("%.4f", refdownsellpr5));
                downCycTpT6.setText(String.format("%.3f", refdownsellpr5));

                //Delta Target6
                targetd1 = calculation.get_d1(taret6buy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);
                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT6.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT6.setText(String.format("%.4f", gamma));

                omega = calculation.omega(taret6buy, delta, refdownsellpr5);
                downCycOmegaT6.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT6.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT6.setText(String.format("%.4f", theta));


                //// calculate the TARGET7

                taret7buy = buyorsell(taret6buy, calculated_pricerange, baseratios.optiontagget7ratio , -1);
                // Down target 7 gets only a price and a premium; its greek slots hold the
                // reference values set above.
                downcyctarg7.setText(String.format("%.2f", taret7buy));
                Double refdownsellpr7 = calculatePremium(taret7buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt7.setText(String.format("%.4f", refdownsellpr7));
            }

        } else {
            // Zeroes let the log request below still build its URL when any input box is empty.
            imp_vol = 0.0;
            liveLtpdouble = 0.0;
            UnderLyingdouble = 0.0;
        }


        // database connectivity

        Date myDate = new Date();
        String timestamp = new SimpleDateFormat("yyyy-MM-dd").format(myDate);


        // MessageFormat fills the {n} placeholders of the URL pattern in argument order.
        String emailid = getSystemId();
        String getUrl = MessageFormat.format(allLinks.getUserIdUrl, emailid);

        try {
            // get() blocks this click handler until the request returns. The user name it yields
            // is placeholder 0 of the second URL, so this request must finish first.
            appUserName = new SmartFinanceDatabaseDll().execute(getUrl).get();

            String calloption;

            if (iscall)
                calloption = "Call";
                else
                    calloption = "Put";



            // These two are turned into strings first, so they reach the URL in Double.toString
            // form. Doubles passed directly (hold days, volatility, price range, underlying) are
            // formatted by MessageFormat with the default locale's number format. For example,
            // 12345.6789 becomes "12,345.679": grouping is added and at most three decimals are
            // kept.
            String refPrice1 = String.valueOf(ref_Price).replaceAll(",", "");
            String ltp1 = String.valueOf(liveLtpdouble).replaceAll(",", "");



            // Argument order must match the placeholder numbers in optionDatabaseUrl; reordering
            // shifts every logged field. The result of this request is not used.
            String getUrl1 = MessageFormat.format(allLinks.optionDatabaseUrl, appUserName, selectposins, selectposscp, selectposexp, getholddays, imp_vol, _volatility,
                    refPrice1, displaystrike2, calloption, strikePremium2, "0.10", ltp1, calculated_pricerange, UnderLyingdouble);
            new SmartFinanceDatabaseDll().execute(getUrl1).get();
        } catch (InterruptedException e) {
            // Catching this clears the thread's interrupt status. The method then returns
            // normally, with the views already updated.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

    }



}
