/*
 * Scrapes an option-chain HTML page with Jsoup, keeps the call and put rows that have a traded
 * price, and computes implied volatility for them from days to expiry and the MainActivity prices.
 * get_RequiredTable fills static parallel lists of open interest, last price and strike, filters
 * each side, and returns a two-element list of call and put groups, each with prices at index 1
 * and strikes at index 2. filterMultiArrayList must run after get_RequiredTable, because it reads
 * those groups and the parsed prices left in newlymodifiedcalLtp and newlymodifiedputLtp. All
 * state is static, and each call clears and reuses the same lists.
 */
package com.normeria.smartfinance.a1sdtrial.OptionScanner;

import com.normeria.smartfinance.a1sdtrial.MainActivity;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class reportOptionTableScrapingAndFilteration {

    /**
     * Cell positions inside a data row. The highest index, 18, is why rows with fewer than 19
     * cells are skipped.
     */
    static int StrikePrice = 10;
    static int cLTPindex = 3;
    static int cOIindex = 1;
    static Double calculated_pricerange;
    static int pLTPindex = 17;
    static int pOIindex = 18;
    static ArrayList<String> callsIv = new ArrayList<>();
    static ArrayList<String> callsLtp = new ArrayList<>();
    static ArrayList<String> strike = new ArrayList<>();
    static ArrayList<String> putsLtp = new ArrayList<>();
    static ArrayList<String> putsIv = new ArrayList<>();
    /**
     * Cleared again before get_RequiredTable returns normally, so outside readers see these empty
     * afterwards.
     */
    public static ArrayList<String> callsOI = new ArrayList<>();
    public static ArrayList<String> putsOI = new ArrayList<>();
    static ArrayList<String> modifiedcallIv = new ArrayList<>();
    static ArrayList<String> modifiedcallLtp = new ArrayList<>();
    static ArrayList<String> modifiedcallStrike = new ArrayList<>();
    public static ArrayList<String> modifiedcallOI = new ArrayList<>();
    static ArrayList<String> modifiedputIv = new ArrayList<>();
    static ArrayList<String> modifiedputLtp = new ArrayList<>();
    static ArrayList<String> modifiedputStrike = new ArrayList<>();
    public static ArrayList<String> modifiedputOI = new ArrayList<>();
    static List<String> caliv = new ArrayList<>();
    static List<String> calltp = new ArrayList<>();
    static List<String> putiv = new ArrayList<>();
    static List<String> putltp = new ArrayList<>();
    static List<String> calstrike = new ArrayList<>();
    static List<String> putstrike = new ArrayList<>();
    /**
     * Reassigned on each conversion rather than cleared, so these keep the open interest from the
     * latest scrape.
     */
    public static List<String> calOI = new ArrayList<>();
    public static List<String> putOI = new ArrayList<>();
    static List<List> mutliArrayListOfCall = new ArrayList<>();
    static List<List> mutliArrayListOfPut = new ArrayList<>();
    static ArrayList<String> fillemptylist = new ArrayList<>();
    /**
     * Parsed kept prices, index-aligned with the kept rows. They are not cleared after the scrape,
     * so filterMultiArrayList can read them later.
     */
    static ArrayList<Double> newlymodifiedcalLtp = new ArrayList<Double>();
    static ArrayList<Double> newlymodifiedputLtp = new ArrayList<Double>();
    static List<List> mutliArrayListOfCallReturn = new ArrayList<>();
    static List<List> mutliArrayListOfPutReturn = new ArrayList<>();
    static List<List> mutliArrayListOfCallAndPut = new ArrayList<>();


    public static List get_RequiredTable(String htmlWebpage) {

        //list clear
        mutliArrayListOfCallReturn.clear();
        // After a first run these fields point at mutliArrayListOfCall and mutliArrayListOfPut
        // themselves, so these clears also empty the groups that callArrayToList and
        // putArrayToList append to.
        mutliArrayListOfPutReturn.clear();
        mutliArrayListOfCallAndPut.clear();
        // Empties the scraped lists in case an earlier run threw before they were cleared at the
        // end.
        clearallarray(callsOI, callsLtp, strike, putsLtp, putsOI);

        try {
            // Parse the page
            Document doc = Jsoup.parse(htmlWebpage);

            // the option chain is the sixth table on the page
            Element table = doc.select("table").get(5);

            Elements rows = table.select("tr");

            // A data row has at least 19 cells; a shorter one, such as a totals row, is skipped.
            for (int i = 2; i < rows.size(); i++) { //the first two rows are headers, so skip them.
                Element row = rows.get(i);
                Elements cols = row.select("td");
                // Every row that passes this check appends to all five lists, so they stay equal
                // in length and index-aligned.
                if (cols.size() < 19) continue;

                // Grouping commas are dropped, since the lists are joined and split on commas.
                String callsOI1 = cols.get(cOIindex).text().replace(",", "");
                callsOI.add(callsOI1);
                String callsLTP1 = cols.get(cLTPindex).text();
                callsLtp.add(callsLTP1);
                String strike11 = cols.get(StrikePrice).text().replace(",", "");
                strike.add(strike11);
                String putsLTP1 = cols.get(pLTPindex).text();
                putsLtp.add(putsLTP1);
                String putsOI1 = cols.get(pOIindex).text().replace(",", "");
                putsOI.add(putsOI1);

            }

            // The open-interest list goes in as the first argument, so the kept "IV" values are
            // open interest.
            filter_callOption(callsOI, callsLtp, strike);
            filter_putOption(putsOI, putsLtp, strike);
            //call function to clear the list of previous values
            clearallarray(callsOI, callsLtp, strike, putsLtp,  putsOI);
            mutliArrayListOfCallReturn = callArrayToList(modifiedcallOI, newlymodifiedcalLtp, modifiedcallStrike);
            mutliArrayListOfPutReturn = putArrayToList(modifiedputOI, newlymodifiedputLtp, modifiedputStrike);

            mutliArrayListOfCallAndPut.add(mutliArrayListOfCallReturn);
            mutliArrayListOfCallAndPut.add(mutliArrayListOfPutReturn);
            // Resets the kept string lists so the next filter starts from empty. The parsed price
            // lists stay for filterMultiArrayList.
            clearSixarray(modifiedcallOI,modifiedcallLtp,modifiedcallStrike,modifiedputOI,modifiedputLtp,modifiedputStrike);
        } catch (Exception e) {

        }

        // The same static list object is returned each time. If the page has fewer than six
        // tables, get(5) throws and the list comes back empty.
        return mutliArrayListOfCallAndPut;
    }

    /**
     * Appends the rows whose price is not "-" to the modified call lists, keeping the three lists
     * aligned. It then rebuilds newlymodifiedcalLtp by position from the kept prices.
     */
    public static void filter_callOption(ArrayList<String> callsIV, ArrayList<String> callsLTP, ArrayList<String> strike) {
        try {
            int i = 0;
            for (i = 0; i <= callsLTP.size() - 1; i++) {

                String IV = callsIV.get(i);
                String LTP = callsLTP.get(i);
                String Strike = strike.get(i);

                // rows without a traded price are skipped
                if (LTP.equals("-")) {

                } else {
                    modifiedcallOI.add(IV);
                    modifiedcallLtp.add(LTP);
                    modifiedcallStrike.add(Strike);
                }

            }
            // Cleared here rather than by the caller, so it always reflects only the current
            // scrape.
            newlymodifiedcalLtp.clear();
            for(i = 0; i <= callsLTP.size() - 1; i++){
                newlymodifiedcalLtp.add(reportOptionTableScrapingAndFilteration.stringToDouble11(modifiedcallLtp.get(i)));
            }

        } catch (Exception e) {
        }

    }


    /**
     * Mirror of filter_callOption for the put side. Despite the parameter names, it receives put
     * open interest and put prices.
     */
    public static void filter_putOption(ArrayList<String> callsIV, ArrayList<String> callsLTP, ArrayList<String> strike) {
        try {
            int i = 0;

            for (i = 0; i <=callsLTP.size()-1 ; i++) {

                String IV = callsIV.get(i);
                String LTP = callsLTP.get(i);
                String Strike = strike.get(i);

                // rows without a traded price are skipped
                if (LTP.equals("-")) {


                } else {

                    modifiedputOI.add(IV);
                    modifiedputLtp.add(LTP);
                    modifiedputStrike.add(Strike);


                }
            }
            // The parsed value at index i belongs to the kept row at index i, which
            // filterMultiArrayList relies on.
            newlymodifiedputLtp.clear();
            for(i = 0; i <=callsLTP.size()-1 ; i++){
                newlymodifiedputLtp.add(reportOptionTableScrapingAndFilteration.stringToDouble11(modifiedputLtp.get(i)));
            }
        } catch (Exception e) {

        }

    }


    /**
     * Turns the kept call lists into comma-joined strings and splits them back into new lists. It
     * appends the three lists to mutliArrayListOfCall in this order: caliv, prices, strikes.
     */
    public static ArrayList callArrayToList(ArrayList<String> callsIVlist,ArrayList<Double> callsLTPlist,ArrayList<String> callstrikelist){
        String a= new String();

        String a1=new String();
        String a2=new String();

        for (String value : callsIVlist){
            // Grouping commas were removed during scraping, so joining on commas cannot split one
            // value. For example, ["100","250"] becomes "100,250," and splits back to two items.
            a += value+",";
        }
        calOI = stringToList(a);

       for(int i=0;i<=callsLTPlist.size()-1;i++){
           // Double.toString turns a price like 150 into "150.0", so the returned price strings
           // are in that form.
           a1 += Double.toString(callsLTPlist.get(i))+",";
        }
       calltp = stringToList(a1);

        for (String value : callstrikelist){
            a2 += value+",";
        }
        calstrike = stringToList(a2);

        mutliArrayListOfCall.add(caliv);
        mutliArrayListOfCall.add(calltp);
        mutliArrayListOfCall.add(calstrike);

        // mutliArrayListOfCall is an ArrayList, so the cast holds.
        return (ArrayList) mutliArrayListOfCall;
    }



    /**
     * Put counterpart of callArrayToList, appending putiv, prices and strikes to
     * mutliArrayListOfPut.
     */
    public static ArrayList putArrayToList(ArrayList<String> putIVlist,ArrayList<Double> putLTPlist,ArrayList<String> putstrikelist){
        String b = new String();

        String b1=new String();
        String b2=new String();

        for (String value : putIVlist) {
            b += value+",";
        }
        putOI = stringToList(b);

        for(int i=0;i<=putLTPlist.size()-1;i++){
            b1 += Double.toString(putLTPlist.get(i))+",";
        }
        putltp = stringToList(b1);

        for (String value : putstrikelist){
            b2 += value+",";
        }
        putstrike = stringToList(b2);
        mutliArrayListOfPut.add(putiv);
        mutliArrayListOfPut.add(putltp);
        mutliArrayListOfPut.add(putstrike);
        return (ArrayList) mutliArrayListOfPut;
    }


    /**
     * split drops trailing empty strings, so "a,b," gives two items. An empty input gives one
     * empty-string item, which filterMultiArrayList later parses as price 0 and skips.
     */
    public static List<String> stringToList(String callput) {
        return new ArrayList<String> (Arrays.asList(callput.split(",")));
    }




    public static void clearallarray(ArrayList civ, ArrayList cltp, ArrayList strike1, ArrayList pltp, ArrayList piv) {
        try {
            civ.clear();
            cltp.clear();
            strike1.clear();
            piv.clear();
            pltp.clear();
        } catch (Exception e){

        }
    }
    public static void clearSixarray(ArrayList civ, ArrayList cltp, ArrayList strike1, ArrayList pltp, ArrayList piv,ArrayList strike2) {
        try {
            civ.clear();
            cltp.clear();
            strike1.clear();
            piv.clear();
            pltp.clear();
            strike2.clear();
        } catch (Exception e){

        }
    }

    /**
     * Locale.US accepts grouping commas, so "1,234.5" gives 1234.5. parse reads only a leading
     * number, so "12x" gives 12, while "-" gives 0.
     */
    public static Double stringToDouble11(String someValue) {

        NumberFormat format = NumberFormat.getInstance(Locale.US);

        Number number = null;
        try {
            number = format.parse(someValue);
        } catch (ParseException ignored) {
        }
        // Empty or unparsable text gives 0.
        return  number == null ? 0 : number.doubleValue();

    }

    /**
     * Expects the two-group list from get_RequiredTable. An empty list makes get(0) throw here,
     * since nothing is caught. The input is then replaced in place with call IVs, call strikes,
     * call prices, put IVs, put strikes and put prices.
     */
    public static List filterMultiArrayList(Boolean boolean_,String noOfDaysExpiry,List<List> mutliArrayList){

        ArrayList callIV1List = new ArrayList();
        ArrayList putIV1List = new ArrayList();
        ArrayList callstrikelist11 = new ArrayList();
        ArrayList putstrikelist11 = new ArrayList();
        ArrayList callltplist11 = new ArrayList();
        ArrayList putltplist11 = new ArrayList();
        // Passed unchanged to ImpliedVolatility for every row.
        Double threshold =0.1 ;

        Double date = noOfDays(noOfDaysExpiry);

        List telstrikelist11 = (List) mutliArrayList.get(0).get(2);

        List telltplist11 = (List) mutliArrayList.get(0).get(1);

        List telputstrikelist12 = (List) mutliArrayList.get(1).get(2);
        List telputltplist12 = (List) mutliArrayList.get(1).get(1);

        for(int i=0;i<= telstrikelist11.size()-1;i++){

            Boolean callBoolean = true;

            Double callLTP = stringToDouble11(String.valueOf(telltplist11.get(i)));
            // Rows priced below 2 are dropped without computing IV.
            if(callLTP>=2) {
                Double callStrike = stringToDouble11(String.valueOf(telstrikelist11.get(i)));
                Double CallIV;
                // Example: strike 18000 and price 150 against ref_price 18100 give 18150 ≥ 18100,
                // so IV is computed. Otherwise the row gets 0 and is dropped.
                if(callStrike+callLTP>=MainActivity.ref_price){
                    // The price comes from newlymodifiedcalLtp at the same index i, so
                    // get_RequiredTable must have run last on the same data. The true flag marks a
                    // call.
                    CallIV = reportImpliedVolatilityCalculation.ImpliedVolatility(newlymodifiedcalLtp.get(i), date, MainActivity.underlyingValue, callStrike, threshold, callBoolean);
                }else {
                    CallIV=0.0;
                }

                // Turning NaN into 0 lets the zero check below drop the row.
                if(Double.isNaN(CallIV)){
                    CallIV = 0.0;
                }

                if(CallIV != 0.0) {
                    callIV1List.add(CallIV);

                    callstrikelist11.add(String.valueOf(telstrikelist11.get(i)));
                    callltplist11.add(String.valueOf(telltplist11.get(i)));


                }

            }

        }

        for(int i=0;i<= telputstrikelist12.size()-1;i++){

            Boolean putBoolean = false ;
            Double putLTP = stringToDouble11(String.valueOf(telputltplist12.get(i)));
            if(putLTP>=2) {
                Double putStrike = stringToDouble11(String.valueOf(telputstrikelist12.get(i)));
                Double putIV;
                // Example: strike 18200 and price 150 give 18050 ≤ 18100 against ref_price 18100,
                // so IV is computed. The false flag marks a put.
                if(putStrike-putLTP<=MainActivity.ref_price){
                    putIV = reportImpliedVolatilityCalculation.ImpliedVolatility(newlymodifiedputLtp.get(i), date, MainActivity.underlyingValue, putStrike, threshold, putBoolean);
                }else {
                    putIV=0.0;
                }

                if(Double.isNaN(putIV)){
                    putIV = 0.0;
                }

                if(putIV != 0.0) {
                    putIV1List.add(putIV);
                    putstrikelist11.add(String.valueOf(telputstrikelist12.get(i)));
                    putltplist11.add(String.valueOf(telputltplist12.get(i)));

                }
            }


        }
        // The caller's list object is emptied and refilled, so get_RequiredTable's returned list
        // now holds these six lists.
        mutliArrayList.clear();
        mutliArrayList.add(callIV1List);
        mutliArrayList.add(callstrikelist11);
        mutliArrayList.add(callltplist11);

        mutliArrayList.add(putIV1List);
        mutliArrayList.add(putstrikelist11);
        mutliArrayList.add(putltplist11);

        return mutliArrayList;
    }

    /**
     * Returns whole days from today to the expiry text, plus one. An expiry three days ahead gives
     * 4.0, today gives 1.0, and unparsable text gives 1.0.
     */
    public static double noOfDays(String selectexp){
            // Uses the default locale, so month abbreviations in the expiry must match it.
            SimpleDateFormat myFormat = new SimpleDateFormat("ddMMMyyy");
            Date date = new Date();
            String myTimeString ;
            // Formatting today and parsing it back drops the time of day, so both dates fall at
            // midnight and their difference is a whole number of days.
            myTimeString = new SimpleDateFormat("ddMMMyyy").format(date);
            myTimeString = myTimeString.toUpperCase();
        double diff;
        try {
            Date d1 = myFormat.parse(myTimeString);
            Date d2 = myFormat.parse(selectexp);

            // milliseconds per day
            diff = (d2.getTime() - d1.getTime()) / 8.64E07;

        } catch (ParseException e) {
            e.printStackTrace();
            // A failed parse falls back to zero days, so the method still returns 1.0.
            diff = 0.0;
        }
        return diff + 1.0;
    }



}
