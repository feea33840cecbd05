/*
 * Parses an option-chain HTML page with Jsoup and turns its rows into call and put lists of open
 * interest, last traded price and strike, all held on one shared static MainActivity instance.
 * get_RequiredTable drives the whole path: it fills raw string lists from the table, filters out
 * rows whose price is "-" and parses the kept prices to doubles, clears the raw lists, and then
 * rebuilds the final lists by joining the values with commas and splitting them again. After that
 * it clears the intermediate lists. Every step swallows its exceptions.
 */
package com.normeria.smartfinance.a1sdtrial.Option;

import com.normeria.smartfinance.a1sdtrial.MainActivity;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Fnohelpercls {
    /**
     * Every list written here lives on this single instance, so values from one call stay until
     * the clear steps at the end of get_RequiredTable remove them.
     */
    static MainActivity arrobj = new MainActivity();
    //Calls Options
    static int cOIindex = 1;
    static int cLTPindex = 3;
    static int StrikePrice = 10;//Strike
    //Puts Option
    static  int  pLTPindex = 17;
    static  int pOIindex = 18;



    /**
     * Uses the sixth table and skips two header rows and any row shorter than 19 cells. Any
     * exception, such as fewer than six tables, is caught here and stops the parse.
     */
    public static void get_RequiredTable(String doucmentP){
        try {
            Document callsData = Jsoup.parse(doucmentP);

            Element table1 = callsData.select("table").get(5); //select the sixth table.
            Elements rows = table1.select("tr");


            // the first two rows are headers, so skip them
            for (int i = 2; i < rows.size(); i++) {
                Element row1 = rows.get(i);

                Elements cols = row1.select("td");
                // a row with fewer than 19 cells, such as a totals row, is no strike
                if (cols.size() < 19) continue;
                // Grouping commas are dropped, since the lists are joined and split on commas.
                arrobj.callsOI.add(cols.get(cOIindex).text().replace(",", ""));
                arrobj.callsLtp.add(cols.get(cLTPindex).text());
                arrobj.strike.add(cols.get(StrikePrice).text().replace(",", ""));
                arrobj.putsLtp.add(cols.get(pLTPindex).text());
                arrobj.putsOI.add(cols.get(pOIindex).text().replace(",", ""));



            }
            // The filters must run on the raw lists before clearallarray empties them, or they
            // would find nothing to copy.
            filter_callOption(arrobj.callsOI,arrobj.callsLtp,arrobj.strike);
            filter_putOption(arrobj.putsOI,arrobj.putsLtp,arrobj.strike);

            clearallarray(arrobj.callsOI,arrobj.callsLtp,arrobj.strike,arrobj.putsLtp,arrobj.putsOI);
            // The price list passed here is the parsed double list, not the filtered string list.
            callArrayToList(arrobj.modifiedcallOI,arrobj.newlymodifiedcalLtp,arrobj.modifiedcallStrike);
            putArrayToList(arrobj.modifiedputOI,arrobj.newlymodifiedputLtp,arrobj.modifiedputStrike);
            // The parsed double lists are not cleared here; each filter method clears its own at
            // the start of the next parse.
            clearSixarray(arrobj.modifiedcallOI,arrobj.modifiedcallLtp,arrobj.modifiedcallStrike,arrobj.modifiedputOI,arrobj.modifiedputLtp,arrobj.modifiedputStrike);


        }catch (Exception e){}

    }
    /**
     * Keeps index-aligned OI, price and strike triples whose price is not "-", so prices
     * ["12.5","-","3"] keep positions 0 and 2, then parses each kept price to a double; any
     * exception ends the method silently with what was added so far.
     */
    public static void filter_callOption(ArrayList<String> callOI, ArrayList<String> callOP, ArrayList<String> callstrike) {

        try {

            String seri1, seri2, seri3;
            for (int k = 0; k <= callOP.size() - 1; k++) {
                seri1 = callOI.get(k);
                seri2 = callOP.get(k);
                seri3=callstrike.get(k);
                if (!seri2.equals("-")) {
                    arrobj.modifiedcallOI.add(seri1);
                    arrobj.modifiedcallLtp.add(seri2);
                    arrobj.modifiedcallStrike.add(seri3);
                }
            }

            // Drops the previous parse's doubles before refilling.
            arrobj.newlymodifiedcalLtp.clear();
            for(int i=0;i<=callOP.size()-1;i++){

                arrobj.newlymodifiedcalLtp.add(stringToDouble11(arrobj.modifiedcallLtp.get(i)));
            }

        } catch (Exception e) {

        }

    }
    /**
     * Same filtering and parsing as filter_callOption, but writes the put lists; the parameters
     * hold put data despite their names.
     */
    public static void filter_putOption(ArrayList<String> callOI, ArrayList<String> callOP, ArrayList<String> callstrike) {

        try {

            String seri1, seri2,seri3;
            for (int k = 0; k <= callOP.size() - 1; k++) {
                seri1 = callOI.get(k);
                seri2 = callOP.get(k);
                seri3=callstrike.get(k);
                if (!seri2.equals("-")) {
                    arrobj.modifiedputOI.add(seri1);
                    arrobj.modifiedputLtp.add(seri2);
                    arrobj.modifiedputStrike.add(seri3);
                }
            }

            arrobj.newlymodifiedputLtp.clear();
            for(int i=0;i<=callOP.size()-1;i++){

                arrobj.newlymodifiedputLtp.add(stringToDouble11(arrobj.modifiedputLtp.get(i)));
            }

        } catch (Exception e) {

        }

    }
    /**
     * Each value gets a trailing comma and the string is split again; split drops the trailing
     * empty piece, so "a,b," gives [a, b], but an empty input list gives one empty string.
     */
    public static void callArrayToList(ArrayList<String> callOI, ArrayList<Double> callOP, ArrayList<String> callstrike){

        String finalCallOI = new String();
        String finalCallOP = new String();
        String finalcallstrike = new String();
        for(String str: callOI){
            finalCallOI = finalCallOI + str + ",";
        }

        arrobj.calOI = stringToList(finalCallOI);

        for(int i=0; i<=callOP.size()-1 ; i++){
            // Double.toString renders 12.5 as "12.5" and 0 as "0.0".
            finalCallOP = finalCallOP + Double.toString(callOP.get(i)) + ",";
        }

        arrobj.calltp= stringToList(finalCallOP);
        for(String str: callstrike){
            finalcallstrike = finalcallstrike + str + ",";
        }

        arrobj.calstrike = stringToList(finalcallstrike);
    }
    /**
     * Put counterpart of callArrayToList, filling putOI, putltp and putstrike the same way.
     */
    public static void putArrayToList(ArrayList<String> callOI, ArrayList<Double> callOP, ArrayList<String> callstrike){

        String finalCallOI = new String();
        String finalCallOP = new String();
        String finalcallstrike = new String();
        for(String str: callOI){
            finalCallOI = finalCallOI + str + ",";
        }

        arrobj.putOI = stringToList(finalCallOI);

        for(int i=0; i<=callOP.size()-1 ; i++){
           finalCallOP = finalCallOP + Double.toString(callOP.get(i)) + ",";
        }

        arrobj.putltp = stringToList(finalCallOP);
        for(String str: callstrike){
            finalcallstrike = finalcallstrike + str + ",";
        }

        arrobj.putstrike = stringToList(finalcallstrike);
    }

    public static List<String> stringToList(String someArray) {

        String[] mylist = someArray.split(",");
        // Copying into a new ArrayList makes the result resizable, unlike the fixed-size
        // Arrays.asList view.
        List<String> listOne = new ArrayList<>(Arrays.asList(mylist));
        return listOne;
    }
    /**
     * Empties the five raw lists from the table parse.
     */
    public static void clearallarray(ArrayList callOI, ArrayList callltp, ArrayList callstrike,
                                     ArrayList putsLTP, ArrayList putsOI) {
        try {
            callOI.clear();
            callltp.clear();
            callstrike.clear();
            putsOI.clear();
            putsLTP.clear();
        } catch (Exception e) {
        }
    }
    /**
     * Empties the six filtered string lists once their contents are copied into the final lists.
     */
    public static void clearSixarray(ArrayList callOI, ArrayList callltp, ArrayList callstrike,
                                     ArrayList putsOI, ArrayList putsLTP, ArrayList putstrike) {
        try {
            callOI.clear();
            callltp.clear();
            callstrike.clear();
            putsOI.clear();
            putsLTP.clear();
            putstrike.clear();
        } catch (Exception e) {
        }
    }
    /**
     * Parses with US grouping and decimal marks, so "1,234.5" gives 1234.5; parsing stops at the
     * first unusable character, and text with no leading number gives 0.
     */
    public static Double stringToDouble11(String someValue) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        Number number = null;
        try {
            number = format.parse(someValue);
        } catch (ParseException e) {
        }
        double myDoubleValue = number == null ? 0 : number.doubleValue();
        return myDoubleValue;
    }

}
