/*
 * Renders the option report tables as a set of pages. Each navigation button's click handler
 * empties eight TableLayouts, runs reportDataAnalyse.analyseData with the option, condition and
 * parameter spinner selections, and then fills the call tables, the put tables or both, depending
 * on MainActivity's allbtn and reportcall flags. The pages step through column pairs
 * (BuyEntry/Target1, Target2/Target3, Target4/Target5, Target6/Target7) by passing different index
 * sets into the same display methods. Each handler then relabels the headers and shows only the
 * buttons that lead to the neighbouring pages. displayCallTargets and displayPutTargets add one
 * summary row per target table, while displayCallValues and displayPutValues choose a row count
 * and hand off to the OnConditionSelected methods, which walk flat 19-value-per-strike lists.
 * Everything shares the static activity, which the constructor must set before any handler fires,
 * along with MainActivity's static views and lists.
 */
package com.normeria.smartfinance.a1sdtrial.OptionScanner;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.normeria.smartfinance.a1sdtrial.MainActivity;
import com.normeria.smartfinance.a1sdtrial.R;

import java.util.ArrayList;

//Display values in calculation tables

public class displayCalculatedValues {
    /**
     * Shared by every static method here: new rows and cells are built against it, and clearTable
     * looks up its tables through it. It is static but set from the constructor, so each new
     * instance replaces it for all callers.
     */
    static Activity activity;
    String color = null;
    public displayCalculatedValues(Activity act){
        // Must run before any handler fires or any display method is called; until then activity
        // is null and clearTable's findViewById call throws a NullPointerException.
        this.activity = act;
    }

    // Buy and Target1
    public static void buyAndt1btn(){
        // Only registers the handler; nothing is drawn until the button is clicked. Calling this
        // again replaces the earlier listener rather than adding a second one. A click moves from
        // the BuyEntry/Target1 page to the Target2/Target3 page.
        MainActivity.buyAndt1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The display methods only append rows, so the tables are emptied first; without
                // this the rows of the previous page would stay above the new ones.
                clearTable();
                // Runs before any display call, so the MainActivity lists the display methods read
                // are used only after it returns. Each of the three spinners needs a selected
                // item, because toString is called on it directly.
                reportDataAnalyse.analyseData(String.valueOf(MainActivity.optionSpinner.getSelectedItem().toString()), MainActivity.conditionSpinner.getSelectedItem().toString(), String.valueOf(MainActivity.parameterSpinner.getSelectedItem().toString())); // analyse the selected data

                // allbtn is tested first, so when it is set both the call and the put tables are
                // drawn whatever reportcall holds. reportcall alone draws only calls, and with
                // neither flag only puts are drawn.
                if (MainActivity.allbtn) {
                    // Target indices come as a pair for the uptrend row and the same pair plus 8
                    // for the downtrend row: here 2,3 and 10,11. Page one uses 0,1 and 8,9, page
                    // three uses 4,5 and 12,13, and page four uses 6,7 and 14,15.
                    displayCallTargets(2, 3, 10, 11, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);
                    displayPutTargets(2, 3, 10, 11, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);

                    // Record offsets 0, 1 and 2 are strike, premium and IV in every handler; the
                    // uptrend pair (5, 6) and the downtrend pair (13, 14) are also 8 apart. The
                    // two colours tint the first and second target column of each row.
                    displayCallValues(0, 1, 2, 5, 6, 13, 14, "#502020", "#551A8B", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
                    displayPutValues(0, 1, 2, 5, 6, 13, 14, "#502020", "#551A8B", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");

                } else if (MainActivity.reportcall) {
                    // Calls only: the put tables stay empty after clearTable.
                    displayCallTargets(2, 3, 10, 11, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);

                    displayCallValues(0, 1, 2, 5, 6, 13, 14, "#502020", "#551A8B", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
                } else {
                    // Neither flag is set, so only the put tables are filled and the call tables
                    // stay empty after clearTable.
                    displayPutTargets(2, 3, 10, 11, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);

                    displayPutValues(0, 1, 2, 5, 6, 13, 14, "#502020", "#551A8B", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");
                }

                // The header labels must name the same targets as the offsets just drawn. All four
                // label pairs (call uptrend, call downtrend, put uptrend, put downtrend) are
                // rewritten even when only calls or only puts were drawn.
                MainActivity.changeTarget1.setText("Target2");
                MainActivity.changeTarget2.setText("Target3");

                MainActivity.downtrendTarget1.setText("Target2");
                MainActivity.downtrendTarget2.setText("Target3");

                MainActivity.changeTargetPut1.setText("Target2");
                MainActivity.changeTargetPut2.setText("Target3");

                MainActivity.sellDownTrendview1.setText("Target2");
                MainActivity.sellDownTrendview2.setText("Target3");

                // Exactly one page's navigation stays visible. On the Target2/Target3 page that is
                // the t2Andt3 prev/next pair, and the other four buttons are hidden with GONE so
                // they take no space.
                MainActivity.buyAndt1Btn.setVisibility(View.GONE);
                MainActivity.t2Andt3BtnPrev.setVisibility(View.VISIBLE);
                MainActivity.t2Andt3BtnNext.setVisibility(View.VISIBLE);
                MainActivity.t4Andt5BtnPrev.setVisibility(View.GONE);
                MainActivity.t4Andt5BtnNext.setVisibility(View.GONE);
                MainActivity.t7BtnPrev.setVisibility(View.GONE);

            }
        });
    }

    // Prev btn of Target2 and Target3
    public static void prevBtnOfT2Andt3(){
        // A click goes back to the first page. That page reads targets 0,1 and 8,9 and record
        // offsets 3,4 and 11,12, the lowest of all pages.
        MainActivity.t2Andt3BtnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearTable();
                reportDataAnalyse.analyseData(MainActivity.optionSpinner.getSelectedItem().toString(), MainActivity.conditionSpinner.getSelectedItem().toString(), String.valueOf(MainActivity.parameterSpinner.getSelectedItem().toString()));

                if (MainActivity.allbtn) {
                    displayCallTargets(0, 1, 8, 9, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);
                    displayPutTargets(0, 1, 8, 9, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);

                    displayCallValues(0, 1, 2, 3, 4, 11, 12, "#da1212", "#151ca4", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
                    displayPutValues(0, 1, 2, 3, 4, 11, 12, "#da1212", "#151ca4", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");

                } else if (MainActivity.reportcall) {
                    displayCallTargets(0, 1, 8, 9, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);

                    displayCallValues(0, 1, 2, 3, 4, 11, 12, "#da1212", "#151ca4", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
                } else {
                    displayPutTargets(0, 1, 8, 9, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);

                    displayPutValues(0, 1, 2, 3, 4, 11, 12, "#da1212", "#151ca4", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");
                }

                // Only on this page do the uptrend and downtrend labels differ in their first
                // column: BuyEntry heads the uptrend tables and SellEntry heads the downtrend
                // tables.
                MainActivity.changeTarget1.setText("BuyEntry");
                MainActivity.changeTarget2.setText("Target1");

                MainActivity.downtrendTarget1.setText("SellEntry");
                MainActivity.downtrendTarget2.setText("Target1");

                MainActivity.changeTargetPut1.setText("BuyEntry");
                MainActivity.changeTargetPut2.setText("Target1");

                MainActivity.sellDownTrendview1.setText("SellEntry");
                MainActivity.sellDownTrendview2.setText("Target1");

                // buyAndt1Btn is the only way forward from here, and no prev button is shown
                // because this is the first page.
                MainActivity.buyAndt1Btn.setVisibility(View.VISIBLE);
                MainActivity.t2Andt3BtnPrev.setVisibility(View.GONE);
                MainActivity.t2Andt3BtnNext.setVisibility(View.GONE);
                MainActivity.t4Andt5BtnPrev.setVisibility(View.GONE);
                MainActivity.t4Andt5BtnNext.setVisibility(View.GONE);
                MainActivity.t7BtnPrev.setVisibility(View.GONE);
            }
        });
    }

    // Next btn of Target2 and Target3
    public static void nextBtnOfT2Andt3(){
        // A click moves from the Target2/Target3 page to Target4/Target5, which reads targets 4,5
        // and 12,13 and record offsets 7,8 and 15,16.
        MainActivity.t2Andt3BtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearTable();
                reportDataAnalyse.analyseData(MainActivity.optionSpinner.getSelectedItem().toString(), MainActivity.conditionSpinner.getSelectedItem().toString(), String.valueOf(MainActivity.parameterSpinner.getSelectedItem().toString()));

                if (MainActivity.allbtn) {
                    displayCallTargets(4, 5, 12, 13, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);
                    displayPutTargets(4, 5, 12, 13, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);

                    // The colours #238B1A and #621A8B differ in their first value from the ones
                    // prevOfT7Btn uses for the same page, so the first target column's tint
                    // depends on which button led here.
                    displayCallValues(0, 1, 2, 7, 8, 15, 16, "#238B1A", "#621A8B", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
                    displayPutValues(0, 1, 2, 7, 8, 15, 16, "#238B1A", "#621A8B", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");

                } else if (MainActivity.reportcall) {
                    displayCallTargets(4, 5, 12, 13, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);

                    displayCallValues(0, 1, 2, 7, 8, 15, 16, "#238B1A", "#621A8B", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
                } else {
                    displayPutTargets(4, 5, 12, 13, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);

                    displayPutValues(0, 1, 2, 7, 8, 15, 16, "#238B1A", "#621A8B", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");
                }

                // Target4/Target5 labels for all four tables match the offsets 7,8 and 15,16 just
                // drawn.
                MainActivity.changeTarget1.setText("Target4");
                MainActivity.changeTarget2.setText("Target5");

                MainActivity.downtrendTarget1.setText("Target4");
                MainActivity.downtrendTarget2.setText("Target5");

                MainActivity.changeTargetPut1.setText("Target4");
                MainActivity.changeTargetPut2.setText("Target5");

                MainActivity.sellDownTrendview1.setText("Target4");
                MainActivity.sellDownTrendview2.setText("Target5");

                // On the Target4/Target5 page both t4Andt5 buttons show, leading back to
                // Target2/Target3 or on to Target6/Target7.
                MainActivity.buyAndt1Btn.setVisibility(View.GONE);
                MainActivity.t2Andt3BtnPrev.setVisibility(View.GONE);
                MainActivity.t2Andt3BtnNext.setVisibility(View.GONE);
                MainActivity.t4Andt5BtnPrev.setVisibility(View.VISIBLE);
                MainActivity.t4Andt5BtnNext.setVisibility(View.VISIBLE);
                MainActivity.t7BtnPrev.setVisibility(View.GONE);

            }
        });
    }

    // Prev btn of Target4 and Target5
    public static void prevBtnOfT4Andt5(){
        // Goes back from Target4/Target5 to Target2/Target3. It passes the same indices, colours,
        // labels and visibility as buyAndt1btn, so the page looks the same whichever button
        // reached it.
        MainActivity.t4Andt5BtnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearTable();
                reportDataAnalyse.analyseData(MainActivity.optionSpinner.getSelectedItem().toString(), MainActivity.conditionSpinner.getSelectedItem().toString(), String.valueOf(MainActivity.parameterSpinner.getSelectedItem().toString()));

                if (MainActivity.allbtn){
                    displayCallTargets(2,3,10,11, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);
                    displayPutTargets(2,3,10,11, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);

                    displayCallValues(0,1,2,5,6,13,14,"#502020","#551A8B", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
                    displayPutValues(0,1,2,5,6,13,14,"#502020","#551A8B", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");

                } else if(MainActivity.reportcall) {
                    displayCallTargets(2,3,10,11, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);

                    displayCallValues(0,1,2,5,6,13,14,"#502020","#551A8B", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
                } else{
                    displayPutTargets(2,3,10,11, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);

                    displayPutValues(0,1,2,5,6,13,14,"#502020","#551A8B", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");
                }

                MainActivity.changeTarget1.setText("Target2");
                MainActivity.changeTarget2.setText("Target3");

                MainActivity.downtrendTarget1.setText("Target2");
                MainActivity.downtrendTarget2.setText("Target3");

                MainActivity.changeTargetPut1.setText("Target2");
                MainActivity.changeTargetPut2.setText("Target3");

                MainActivity.sellDownTrendview1.setText("Target2");
                MainActivity.sellDownTrendview2.setText("Target3");

                MainActivity.buyAndt1Btn.setVisibility(View.GONE);
                MainActivity.t2Andt3BtnPrev.setVisibility(View.VISIBLE);
                MainActivity.t2Andt3BtnNext.setVisibility(View.VISIBLE);
                MainActivity.t4Andt5BtnPrev.setVisibility(View.GONE);
                MainActivity.t4Andt5BtnNext.setVisibility(View.GONE);
                MainActivity.t7BtnPrev.setVisibility(View.GONE);
            }
        });
    }

    // Next btn of Target4 and Target5
    public static void nextBtnOfT4Andt5(){
        // Moves to the last page, Target6/Target7, which uses the highest indices: targets 6,7 and
        // 14,15, and record offsets 9,10 and 17,18. Offset 18 is the last field of a 19-value
        // record.
        MainActivity.t4Andt5BtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearTable();
                reportDataAnalyse.analyseData(MainActivity.optionSpinner.getSelectedItem().toString(), MainActivity.conditionSpinner.getSelectedItem().toString(), String.valueOf(MainActivity.parameterSpinner.getSelectedItem().toString()));

                if (MainActivity.allbtn){
                    displayCallTargets(6,7,14,15, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);
                    displayPutTargets(6,7,14,15, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);

                    displayCallValues(0,1,2,9,10,17,18,"#F4189D","#1896F4", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
                    displayPutValues(0,1,2,9,10,17,18,"#F4189D","#1896F4", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");

                } else if(MainActivity.reportcall) {
                    displayCallTargets(6,7,14,15, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);

                    displayCallValues(0,1,2,9,10,17,18,"#F4189D","#1896F4", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
                } else{
                    displayPutTargets(6,7,14,15, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);

                    displayPutValues(0,1,2,9,10,17,18,"#F4189D","#1896F4", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");
                }

                // Target6/Target7 labels match the offsets 9,10 and 17,18 just drawn.
                MainActivity.changeTarget1.setText("Target6");
                MainActivity.changeTarget2.setText("Target7");

                MainActivity.downtrendTarget1.setText("Target6");
                MainActivity.downtrendTarget2.setText("Target7");

                MainActivity.changeTargetPut1.setText("Target6");
                MainActivity.changeTargetPut2.setText("Target7");

                MainActivity.sellDownTrendview1.setText("Target6");
                MainActivity.sellDownTrendview2.setText("Target7");

                MainActivity.buyAndt1Btn.setVisibility(View.GONE);
                MainActivity.t2Andt3BtnPrev.setVisibility(View.GONE);
                MainActivity.t2Andt3BtnNext.setVisibility(View.GONE);
                MainActivity.t4Andt5BtnPrev.setVisibility(View.GONE);
                MainActivity.t4Andt5BtnNext.setVisibility(View.GONE);
                // Only t7BtnPrev shows, since there is no page beyond this one.
                MainActivity.t7BtnPrev.setVisibility(View.VISIBLE);
            }
        });
    }


    //Prev btn of Target7
    public static void prevOfT7Btn(){
        // Returns from Target6/Target7 to Target4/Target5 with the same indices, labels and
        // visibility as nextBtnOfT2Andt3; only the first target colour, #3D6F1D, differs.
        MainActivity.t7BtnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearTable();
                reportDataAnalyse.analyseData(MainActivity.optionSpinner.getSelectedItem().toString(), MainActivity.conditionSpinner.getSelectedItem().toString(), String.valueOf(MainActivity.parameterSpinner.getSelectedItem().toString()));

                if (MainActivity.allbtn){
                    displayCallTargets(4,5,12,13, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);
                    displayPutTargets(4,5,12,13, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);

                    displayCallValues(0,1,2,7,8,15,16,"#3D6F1D","#621A8B", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
                    displayPutValues(0,1,2,7,8,15,16,"#3D6F1D","#621A8B", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");

                } else if(MainActivity.reportcall) {
                    displayCallTargets(4,5,12,13, MainActivity.callTargets, MainActivity.callDowntrendTargetTable);

                    displayCallValues(0,1,2,7,8,15,16,"#3D6F1D","#621A8B", MainActivity.calltableReport, MainActivity.callDowntrendTable, "CE");
                } else{
                    displayPutTargets(4,5,12,13, MainActivity.putTargets, MainActivity.sellDowntrendTargetTable);
                    
                    displayPutValues(0,1,2,7,8,15,16,"#3D6F1D","#621A8B", MainActivity.putTableReport, MainActivity.sellDowntrendTable, "PE");
                }

                // Labels go back to Target4/Target5 to match offsets 7,8 and 15,16.
                MainActivity.changeTarget1.setText("Target4");
                MainActivity.changeTarget2.setText("Target5");

                MainActivity.downtrendTarget1.setText("Target4");
                MainActivity.downtrendTarget2.setText("Target5");

                MainActivity.changeTargetPut1.setText("Target4");
                MainActivity.changeTargetPut2.setText("Target5");

                MainActivity.sellDownTrendview1.setText("Target4");
                MainActivity.sellDownTrendview2.setText("Target5");

                MainActivity.buyAndt1Btn.setVisibility(View.GONE);
                MainActivity.t2Andt3BtnPrev.setVisibility(View.GONE);
                MainActivity.t2Andt3BtnNext.setVisibility(View.GONE);
                MainActivity.t4Andt5BtnPrev.setVisibility(View.VISIBLE);
                MainActivity.t4Andt5BtnNext.setVisibility(View.VISIBLE);
                MainActivity.t7BtnPrev.setVisibility(View.GONE);
            }
        });
    }
    //Method-----------------------------------------------------------------------------------------------------------------------------------------------------
    // Removes all rows from the report tables
    public static void clearTable() {
        // Gathers the eight report tables by resource ID so they can be emptied in one loop: the
        // call and put main tables, their target tables, and the two downtrend tables with their
        // target tables.
        ArrayList<TableLayout> arrayList = new ArrayList<>();
        // The lookups go through the static activity, so the constructor must have run and its
        // layout must contain all eight IDs. An ID absent from the layout gives null, and the loop
        // below would then throw on getChildCount.
        TableLayout callDowntrendTable = activity.findViewById(R.id.callDowntrend);
        TableLayout calltdowntrendTargetTable = activity.findViewById(R.id.calltdowntrendTargets);
        TableLayout callTargetTable = activity.findViewById(R.id.calltTargets);
        TableLayout putTargetTable = activity.findViewById(R.id.puttTargets);
        TableLayout callTable = activity.findViewById(R.id.main_table);
        TableLayout putTable = activity.findViewById(R.id.put_table);
        TableLayout putDowntrendTargetTable = activity.findViewById(R.id.sellDowntrendTargetTable);
        TableLayout putDowntrendTable = activity.findViewById(R.id.sellDowntrendTable);
        arrayList.add(callDowntrendTable);
        arrayList.add(calltdowntrendTargetTable);
        arrayList.add(callTargetTable);
        arrayList.add(putTargetTable);
        arrayList.add(callTable);
        arrayList.add(putTable);
        arrayList.add(putDowntrendTargetTable);
        arrayList.add(putDowntrendTable);
        // size is the last valid index, 7 for the eight tables, which is why the loop test uses <=
        // rather than <.
        int size = arrayList.size() - 1;
        int i = 0;
        while (i <= size) {
            TableLayout tableLayout = arrayList.get(i);
            // Rows are always taken from index 0: each removal shifts the next row down to that
            // index, and the loop ends when the child count reaches 0. An already empty table is
            // passed over at once.
            while (tableLayout.getChildCount() > 0) {
                View childAt = tableLayout.getChildAt(0);
                // The row's cells are detached before the row itself is removed. Rows added by
                // this class are all TableRow instances.
                if (childAt != null && (childAt instanceof TableRow)) {
                    ((TableRow) childAt).removeAllViews();
                    tableLayout.removeViewAt(0);
                }
            }
            i++;
        }
    }

    // Display Call Targets
    public static void displayCallTargets(int t2, int t3, int bEntry, int sEntry, TableLayout ctargetTable, TableLayout cDowntarget) {

        //Uptrend target row
        TableRow row = new TableRow(activity);
        // Builds one row per target table: three label cells followed by the two target values, so
        // labels and numbers share a single row.
        row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        // Label cells use the light #b6d9eb colour; the Strike cell keeps default gravity while
        // the other cells are centred.
        TextView textView1 = new TextView(activity);
        textView1.setText("Strike");
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView1.setTextColor(Color.parseColor("#b6d9eb"));  //b6d9eb
        textView1.setPadding(5, 5, 5, 5);
        row.addView(textView1);

        TextView textView2 = new TextView(activity);
        textView2.setText("Premium");
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView2.setTextColor(Color.parseColor("#b6d9eb"));
        textView2.setGravity(Gravity.CENTER_HORIZONTAL);
        textView2.setPadding(5, 5, 5, 5);
        row.addView(textView2);

        TextView iv = new TextView(activity);
        iv.setText("IV");
        iv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        iv.setTextColor(Color.parseColor("#b6d9eb"));
        iv.setGravity(Gravity.CENTER_HORIZONTAL);
        iv.setPadding(5, 5, 5, 5);
        row.addView(iv);

        //first uptrend target
        TextView textView3 = new TextView(activity);
        // Formatted with %.2f under the default locale, so 123.456 becomes 123.46, with a comma
        // separator in some locales. The element must be a Float, Double or BigDecimal, or
        // String.format throws IllegalFormatConversionException, and t2 must be below the list
        // size.
        textView3.setText(String.format("%.2f", MainActivity.displayCallTargets.get(t2)));
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView3.setTextColor(Color.BLACK);
        textView3.setGravity(Gravity.CENTER_HORIZONTAL);
        textView3.setPadding(5, 5, 5, 5);
        row.addView(textView3);

        //second uptrend target
        TextView textView4 = new TextView(activity);
        // Second value of the uptrend row; with t2 it covers one consecutive pair such as 2 and 3.
        textView4.setText(String.format("%.2f", MainActivity.displayCallTargets.get(t3)));
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView4.setTextColor(Color.BLACK);
        textView4.setGravity(Gravity.CENTER_HORIZONTAL);
        textView4.setPadding(5, 5, 5, 5);
        row.addView(textView4);

        // Only one row is added per call, so repeated calls without clearTable stack rows in this
        // table.
        ctargetTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        //Call Downtrend
        //Call Downtrend header
        TableRow row1 = new TableRow(activity);
        // The downtrend row repeats the same three labels and differs only in its two values, read
        // at bEntry and sEntry. The handlers always pass these as t2 + 8 and t3 + 8.
        row1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        TextView textView5 = new TextView(activity);
        textView5.setText("Strike");
        textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView5.setTextColor(Color.parseColor("#b6d9eb"));  //b6d9eb
        textView5.setPadding(5, 5, 5, 5);
        row1.addView(textView5);

        TextView textView6 = new TextView(activity);
        textView6.setText("Premium");
        textView6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView6.setTextColor(Color.parseColor("#b6d9eb"));
        textView6.setGravity(Gravity.CENTER_HORIZONTAL);
        textView6.setPadding(5, 5, 5, 5);
        row1.addView(textView6);

        TextView iv1 = new TextView(activity);
        iv1.setText("IV");
        iv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        iv1.setTextColor(Color.parseColor("#b6d9eb"));
        iv1.setGravity(Gravity.CENTER_HORIZONTAL);
        iv1.setPadding(5, 5, 5, 5);
        row1.addView(iv1);

        //first downtrend target
        TextView textView7 = new TextView(activity);
        textView7.setText(String.format("%.2f", MainActivity.displayCallTargets.get(bEntry)));
        textView7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView7.setTextColor(Color.BLACK);
        textView7.setGravity(Gravity.CENTER_HORIZONTAL);
        textView7.setPadding(5, 5, 5, 5);
        row1.addView(textView7);

        //second downtrend target
        TextView textView8 = new TextView(activity);
        // sEntry is 15 on the Target6/Target7 page, the highest index any handler passes, so the
        // call target list needs at least 16 entries for that page.
        textView8.setText(String.format("%.2f", MainActivity.displayCallTargets.get(sEntry)));
        textView8.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView8.setTextColor(Color.BLACK);
        textView8.setGravity(Gravity.CENTER_HORIZONTAL);
        textView8.setPadding(5, 5, 5, 5);
        row1.addView(textView8);

        cDowntarget.addView(row1, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }

    // Method to display Target values in Put table
    public static void displayPutTargets(int t2, int t3, int bEntry, int sEntry, TableLayout pTargetTable, TableLayout pDowntarget) {

        //Put uptrend target row
        TableRow row = new TableRow(activity);
        // Mirrors displayCallTargets cell for cell but reads MainActivity.displayPutTargets. The
        // handlers pass the same indices to both, so both target lists are read with one index
        // layout.
        row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        TextView textView1 = new TextView(activity);
        textView1.setText("Strike");
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView1.setTextColor(Color.parseColor("#b6d9eb"));
        textView1.setPadding(5, 5, 5, 5);
        row.addView(textView1);

        TextView textView2 = new TextView(activity);
        textView2.setText("Premium");
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView2.setTextColor(Color.parseColor("#b6d9eb"));
        textView2.setGravity(Gravity.CENTER_HORIZONTAL);
        textView2.setPadding(5, 5, 5, 5);
        row.addView(textView2);

        TextView iv = new TextView(activity);
        iv.setText("IV");
        iv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        iv.setTextColor(Color.parseColor("#b6d9eb"));
        iv.setGravity(Gravity.CENTER_HORIZONTAL);
        iv.setPadding(5, 5, 5, 5);
        row.addView(iv);

        //first uptrend target
        TextView textView3 = new TextView(activity);
        // Uses the same %.2f formatting and element-type rule as the call targets; t2 and t3
        // select the uptrend pair.
        textView3.setText(String.format("%.2f", MainActivity.displayPutTargets.get(t2)));
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView3.setTextColor(Color.BLACK);
        textView3.setGravity(Gravity.CENTER_HORIZONTAL);
        textView3.setPadding(5, 5, 5, 5);
        row.addView(textView3);

        //second uptrend target
        TextView textView4 = new TextView(activity);
        textView4.setText(String.format("%.2f", MainActivity.displayPutTargets.get(t3)));
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView4.setTextColor(Color.BLACK);
        textView4.setGravity(Gravity.CENTER_HORIZONTAL);
        textView4.setPadding(5, 5, 5, 5);
        row.addView(textView4);

        // One row per call here as well, so clearTable must run first to avoid stacking.
        pTargetTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        //Put downtrend target row
        TableRow row1 = new TableRow(activity);
        row1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        TextView textView5 = new TextView(activity);
        textView5.setText("Strike");
        textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView5.setTextColor(Color.parseColor("#b6d9eb"));
        textView5.setPadding(5, 5, 5, 5);
        row1.addView(textView5);

        TextView textView6 = new TextView(activity);
        textView6.setText("Premium");
        textView6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView6.setTextColor(Color.parseColor("#b6d9eb"));
        textView6.setGravity(Gravity.CENTER_HORIZONTAL);
        textView6.setPadding(5, 5, 5, 5);
        row1.addView(textView6);

        TextView iv1 = new TextView(activity);
        iv1.setText("IV");
        iv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        iv1.setTextColor(Color.parseColor("#b6d9eb"));
        iv1.setGravity(Gravity.CENTER_HORIZONTAL);
        iv1.setPadding(5, 5, 5, 5);
        row1.addView(iv1);

        //first downtrend target
        TextView textView7 = new TextView(activity);
        textView7.setText(String.format("%.2f", MainActivity.displayPutTargets.get(bEntry)));
        textView7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView7.setTextColor(Color.BLACK);
        textView7.setGravity(Gravity.CENTER_HORIZONTAL);
        textView7.setPadding(5, 5, 5, 5);
        row1.addView(textView7);

        //second downtrend target
        TextView textView8 = new TextView(activity);
        // sEntry is 15 on the last page, so the put target list also needs at least 16 entries
        // there.
        textView8.setText(String.format("%.2f", MainActivity.displayPutTargets.get(sEntry)));
        textView8.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView8.setTextColor(Color.BLACK);
        textView8.setGravity(Gravity.CENTER_HORIZONTAL);
        textView8.setPadding(5, 5, 5, 5);
        row1.addView(textView8);

        pDowntarget.addView(row1, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }

    // Method to display Call values in Table
    public static void displayCallValues(int displayCallStrike, int displayCallPremium, int displayCallIv, int displaycallT2, int displaycallT3,
                                         int displaycalldT4, int displaycalldT5, String colorT2, String colorT3, TableLayout calltableReport,
                                         TableLayout callDowntrendTable, String CorP) {
        // The size check below guards the record count only. Every offset passed in must stay
        // below 19 to remain inside one record.
        // strikeToT7 is a flat list of 19 values per strike. Integer division drops a trailing
        // partial record, so 40 values give 2 rows. An empty list gives 0, and no rows are drawn.
        int size = MainActivity.strikeToT7.size() / 19;         // 19 column and get number of rows
        // if show all
        String selectedItem = MainActivity.parameterSpinner.getSelectedItem().toString();
        // allbtn overrides the parameter filter: when it is set, every record is drawn even if a
        // capped parameter is selected. Otherwise the two call parameters below cap the table at
        // five rows, and any other parameter draws all rows.
        if (MainActivity.allbtn) {
            displayCallOnConditionSelected(0, 0, size, displayCallStrike, displayCallPremium, displayCallIv,
                    displaycallT2, displaycallT3, displaycalldT4, displaycalldT5, colorT2, colorT3, calltableReport, callDowntrendTable, CorP);

        } else if (selectedItem.equals("Call to Buy in Uptrend") || selectedItem.equals("Call to Sell in Downtrend")) {
            // Caps the table at five rows: with 8 records only the first 5 are drawn, and with 3
            // records all 3 are. Records are drawn in list order, so the cap keeps the earliest
            // ones.
            if (size > 5) {
                int total = 5;    // display 5 rows
                displayCallOnConditionSelected(0, 0, total, displayCallStrike, displayCallPremium, displayCallIv,
                        displaycallT2, displaycallT3, displaycalldT4, displaycalldT5, colorT2, colorT3, calltableReport, callDowntrendTable, CorP);
            } else {
                displayCallOnConditionSelected(0, 0, size, displayCallStrike, displayCallPremium, displayCallIv,
                        displaycallT2, displaycallT3, displaycalldT4, displaycalldT5, colorT2, colorT3, calltableReport, callDowntrendTable, CorP);
            }
        } else {
            // Any parameter other than the two call ones, including the put parameters, draws
            // every call record.
            displayCallOnConditionSelected(0, 0, size, displayCallStrike, displayCallPremium, displayCallIv,
                    displaycallT2, displaycallT3, displaycalldT4, displaycalldT5, colorT2, colorT3, calltableReport, callDowntrendTable, CorP);
        }
    }

    // Method to display Put values in Table
    public static void displayPutValues(int displayPutStrike, int displayPutPremium, int displayPutIv, int displayPutT2, int displayPutT3,
                                        int displayPutdT4, int displayPutdT5, String colorT2, String colorT3, TableLayout putTableReport,
                                        TableLayout sellDowntrendTable, String CorP) {
        // Uses the same 19-field record layout as the call list, read from strikeToT7Put: 95
        // values give 5 rows, 100 values also give 5, and an empty list draws nothing.
        int size = MainActivity.strikeToT7Put.size() / 19;         // 19 column and get number of rows
        // if show all
        String selectedItem = MainActivity.parameterSpinner.getSelectedItem().toString();
        // allbtn again overrides the parameter. The put parameters that cap the table at five rows
        // are Put to Sell in Uptrend and Put to Buy in Downtrend.
        if (MainActivity.allbtn) {
            displayPutOnConditionSelected(0, 0, size, displayPutStrike, displayPutPremium, displayPutIv,
                    displayPutT2, displayPutT3, displayPutdT4, displayPutdT5, colorT2, colorT3, putTableReport, sellDowntrendTable, CorP);

        } else if (selectedItem.equals("Put to Sell in Uptrend") || selectedItem.equals("Put to Buy in Downtrend")) {
            // For example, 12 put records draw 5 rows, while 4 records draw 4.
            if (size > 5) {
                int total = 5;    // display 5 rows
                displayPutOnConditionSelected(0, 0, total, displayPutStrike, displayPutPremium, displayPutIv,
                        displayPutT2, displayPutT3, displayPutdT4, displayPutdT5, colorT2, colorT3, putTableReport, sellDowntrendTable, CorP);
            } else {
                displayPutOnConditionSelected(0, 0, size, displayPutStrike, displayPutPremium, displayPutIv,
                        displayPutT2, displayPutT3, displayPutdT4, displayPutdT5, colorT2, colorT3, putTableReport, sellDowntrendTable, CorP);
            }
        } else {
            // Any other parameter, including the call ones, draws every put record.
            displayPutOnConditionSelected(0, 0, size, displayPutStrike, displayPutPremium, displayPutIv,
                    displayPutT2, displayPutT3, displayPutdT4, displayPutdT5, colorT2, colorT3, putTableReport, sellDowntrendTable, CorP);
        }
    }

    // Display callValues
    public static void displayCallOnConditionSelected(int i, int k, int total, int displayCallStrike, int displayCallPremium, int displayCallIv,
                                                      int displaycallT2, int displaycallT3, int displaycalldT4, int displaycalldT5,
                                                      String colorT2, String colorT3, TableLayout calltableReport,
                                                      TableLayout callDowntrendTable, String CorP) {
        // i2 counts rows from 1 up to total, so a total of 0 draws nothing. total must not exceed
        // the number of full records, which displayCallValues keeps by passing size or the cap of
        // five.
        int i2 = 1;
        while (i2 <= total) {
            // i2 starts at 1, so this test holds on every pass and k always takes i, the first
            // index of the current record. The k argument's own value is replaced before any read.
            // Callers pass i as 0, so the first row starts at index 0.
            if (i2 > 0) {
                k = i;
            }
            TableRow tableRow = new TableRow(activity);
            // IDs come from the row counter. In row 1 the row and strike cell get 2 and the other
            // cells get 3 to 6, while row 2 starts at 3, so the same IDs occur in several rows and
            // in both tables.
            tableRow.setId(i2 + 1);
            tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            //strike
            TextView textView2 = new TextView(activity);
            textView2.setId(i2 + 1);
            // For the IndexFuture instrument, the last character of the strike's text is dropped
            // before CE or PE is appended, so text 1234 becomes 123CE; other instruments keep the
            // full text.
            if (MainActivity.reportInstrumentSpinner.getSelectedItem().toString().equals("IndexFuture")) {
                String s = MainActivity.strikeToT7.get(k + displayCallStrike).toString();
                textView2.setText(s.substring(0, MainActivity.strikeToT7.get(k + displayCallStrike).toString().length() - 1) + CorP);
            } else {
                textView2.setText(MainActivity.strikeToT7.get(k + displayCallStrike).toString() + CorP);
            }
            textView2.setTextColor(Color.RED);
            textView2.setPadding(5, 5, 5, 5);
            tableRow.addView(textView2);

            //premium
            TextView textView3 = new TextView(activity);
            textView3.setId(i2 + 2);
            // Premium sits at offset 1 of the record; with %.2f, 45.678 shows as 45.68.
            textView3.setText(String.format("%.2f", MainActivity.strikeToT7.get(k + displayCallPremium)));
            textView3.setTextColor(Color.RED);
            textView3.setPadding(5, 5, 5, 5);
            tableRow.addView(textView3);

            //IV
            TextView textView4 = new TextView(activity);
            // The IV cell reads k + displayCallIv, offset 2 in every call, and calls doubleValue
            // on it, so the list elements there must be Numbers.
            textView4.setId(i2 + 3);
            // IV is scaled by 100 and shown with two decimals, e.g. 0.1534 as "15.34".
            textView4.setText(String.format("%.2f", MainActivity.strikeToT7.get(k + displayCallIv).doubleValue() * 100.0));
            textView4.setTextColor(Color.RED);
            textView4.setPadding(5, 5, 5, 5);
            tableRow.addView(textView4);

            //T2Call
            TextView textView5 = new TextView(activity);
            textView5.setId(i2 + 4);
            // The uptrend target columns read k plus the page's offsets; on the Target2/Target3
            // page, row 2 reads indices 19 + 5 = 24 and 19 + 6 = 25.
            textView5.setText(String.format("%.2f", MainActivity.strikeToT7.get(k + displaycallT2)));
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
            // handlers pass #RRGGBB values.
            textView5.setTextColor(Color.parseColor(colorT2));
            textView5.setPadding(5, 5, 5, 5);
            tableRow.addView(textView5);

            //T3Call
            TextView textView6 = new TextView(activity);
            textView6.setId(i2 + 5);
            textView6.setText(String.format("%.2f", MainActivity.strikeToT7.get(k + displaycallT3)));
            textView6.setTextColor(Color.parseColor(colorT3));
            textView6.setPadding(5, 5, 5, 5);
            tableRow.addView(textView6);
            // The uptrend row is added before the downtrend row is built, so row n of both tables
            // comes from the same record.
            calltableReport.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

            //Call Downtrend
            TableRow tableRow5 = new TableRow(activity);
            // The downtrend row repeats strike, premium and IV from the same record and differs
            // only in its two target columns.
            tableRow5.setId(i2 + 1);
            tableRow5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            //strike
            TextView textView7 = new TextView(activity);
            textView7.setId(i2 + 1);
            if (MainActivity.reportInstrumentSpinner.getSelectedItem().toString().equals("IndexFuture")) {
                String s3 = MainActivity.strikeToT7.get(k + displayCallStrike).toString();
                textView7.setText(s3.substring(0, MainActivity.strikeToT7.get(k + displayCallStrike).toString().length() - 1) + CorP);
            } else {
                textView7.setText(MainActivity.strikeToT7.get(k + displayCallStrike).toString() + CorP);
            }
            textView7.setTextColor(Color.RED);
            textView7.setPadding(5, 5, 5, 5);
            tableRow5.addView(textView7);

            //premium
            TextView textView8 = new TextView(activity);
            textView8.setId(i2 + 2);
            textView8.setText(String.format("%.2f", MainActivity.strikeToT7.get(k + displayCallPremium)));
            textView8.setTextColor(Color.RED);
            textView8.setPadding(5, 5, 5, 5);
            tableRow5.addView(textView8);

            //IV
            TextView textView9 = new TextView(activity);
            textView9.setId(i2 + 3);
            textView9.setText(String.format("%.2f", MainActivity.strikeToT7.get(k + displayCallIv).doubleValue() * 100.0));
            textView9.setTextColor(Color.RED);
            textView9.setPadding(5, 5, 5, 5);
            tableRow5.addView(textView9);

            //T4Call
            TextView textView10 = new TextView(activity);
            textView10.setId(i2 + 4);
            // Downtrend targets sit 8 offsets after the uptrend ones, such as 13 and 14 against 5
            // and 6. They reuse colorT2 and colorT3, so matching columns share a tint in both
            // tables.
            textView10.setText(String.format("%.2f", MainActivity.strikeToT7.get(k + displaycalldT4)));
            textView10.setTextColor(Color.parseColor(colorT2));
            textView10.setPadding(5, 5, 5, 5);
            tableRow5.addView(textView10);

            //T5Call
            TextView textView11 = new TextView(activity);
            textView11.setId(i2 + 5);
            textView11.setText(String.format("%.2f", MainActivity.strikeToT7.get(k + displaycalldT5)));
            textView11.setTextColor(Color.parseColor(colorT3));
            textView11.setPadding(5, 5, 5, 5);
            tableRow5.addView(textView11);
            callDowntrendTable.addView(tableRow5, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            // Sets the next record's start: 19 after row 1 and 38 after row 2. The highest index
            // read is at most (total - 1) * 19 + 18 = total * 19 - 1, which stays inside the list
            // while total is at most size.
            i = i2 * 19;
            i2++;
        }
    }

    // Display Put Values
    public static void displayPutOnConditionSelected(int i, int k, int total, int displayPutStrike, int displayPutPremium, int displayPutIv,
                                                     int displayPutT2, int displayPutT3, int displayPutdT4, int displayPutdT5,
                                                     String colorT2, String colorT3, TableLayout putTableReport,
                                                     TableLayout sellDowntrendTable, String CorP) {
        // Walks strikeToT7Put the way the call version walks strikeToT7: one uptrend and one
        // downtrend row per 19-value record, for total rows in list order.
        int i2 = 1;
        while (i2 <= total) {
            if (i2 > 0) {
                // As in the call version, k always takes i here, so each row reads from index (i2
                // - 1) * 19 onward, such as 38 for the third row.
                k = i;
            }
            TableRow tableRow = new TableRow(activity);
            tableRow.setId(i2 + 1);
            tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            //strike
            TextView textView2 = new TextView(activity);
            textView2.setId(i2 + 1);
            // The same last-character trimming applies to put strikes for IndexFuture; the
            // handlers pass PE as the suffix.
            if (MainActivity.reportInstrumentSpinner.getSelectedItem().toString().equals("IndexFuture")) {
                String s = MainActivity.strikeToT7Put.get(k + displayPutStrike).toString();
                textView2.setText(s.substring(0, MainActivity.strikeToT7Put.get(k + displayPutStrike).toString().length() - 1) + CorP);
            } else {
                textView2.setText(MainActivity.strikeToT7Put.get(k + displayPutStrike).toString() + CorP);
            }
            textView2.setTextColor(Color.RED);
            textView2.setPadding(5, 5, 5, 5);
            tableRow.addView(textView2);

            //premium
            TextView textView3 = new TextView(activity);
            textView3.setId(i2 + 2);
            // Premium at offset 1, shown with two decimals.
            textView3.setText(String.format("%.2f", MainActivity.strikeToT7Put.get(k + displayPutPremium)));
            textView3.setTextColor(Color.RED);
            textView3.setPadding(5, 5, 5, 5);
            tableRow.addView(textView3);

            //IV
            TextView textView4 = new TextView(activity);
            // Needs a Number at offset 2 of each put record, since doubleValue is called on it.
            textView4.setId(i2 + 3);
            // Shown like the call IV, with two decimals.
            textView4.setText(String.format("%.2f", MainActivity.strikeToT7Put.get(k + displayPutIv).doubleValue() * 100.0));
            textView4.setTextColor(Color.RED);
            textView4.setPadding(5, 5, 5, 5);
            tableRow.addView(textView4);

            //T2Put
            TextView textView5 = new TextView(activity);
            textView5.setId(i2 + 4);
            textView5.setText(String.format("%.2f", MainActivity.strikeToT7Put.get(k + displayPutT2)));
            // colorT2 tints the first target column in both put tables, and colorT3 tints the
            // second.
            textView5.setTextColor(Color.parseColor(colorT2));
            textView5.setPadding(5, 5, 5, 5);
            tableRow.addView(textView5);

            //T3Put
            TextView textView6 = new TextView(activity);
            textView6.setId(i2 + 5);
            textView6.setText(String.format("%.2f", MainActivity.strikeToT7Put.get(k + displayPutT3)));
            textView6.setTextColor(Color.parseColor(colorT3));
            textView6.setPadding(5, 5, 5, 5);
            tableRow.addView(textView6);
            // Added before the downtrend row is built, so row n of putTableReport and
            // sellDowntrendTable share a record.
            putTableReport.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

            //Put DownTrend
            TableRow tableRow3 = new TableRow(activity);
            // The downtrend row and its cells reuse the same i2-based IDs as the uptrend row.
            tableRow3.setId(i2 + 1);
            tableRow3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            //strike
            TextView textView7 = new TextView(activity);
            textView7.setId(i2 + 1);
            if (MainActivity.reportInstrumentSpinner.getSelectedItem().toString().equals("IndexFuture")) {
                String s3 = MainActivity.strikeToT7Put.get(k + displayPutStrike).toString();
                textView7.setText(s3.substring(0, MainActivity.strikeToT7Put.get(k + displayPutStrike).toString().length() - 1) + CorP);
            } else {
                textView7.setText(MainActivity.strikeToT7Put.get(k + displayPutStrike).toString() + CorP);
            }
            textView7.setTextColor(Color.RED);
            textView7.setPadding(5, 5, 5, 5);
            tableRow3.addView(textView7);

            //premium
            TextView textView8 = new TextView(activity);
            textView8.setId(i2 + 2);
            textView8.setText(String.format("%.2f", MainActivity.strikeToT7Put.get(k + displayPutPremium)));
            textView8.setTextColor(Color.RED);
            textView8.setPadding(5, 5, 5, 5);
            tableRow3.addView(textView8);

            //IV
            TextView textView9 = new TextView(activity);
            textView9.setId(i2 + 3);
            textView9.setText(String.format("%.2f", MainActivity.strikeToT7Put.get(k + displayPutIv).doubleValue() * 100.0));
            textView9.setTextColor(Color.RED);
            textView9.setPadding(5, 5, 5, 5);
            tableRow3.addView(textView9);

            //T4Put
            TextView textView10 = new TextView(activity);
            textView10.setId(i2 + 4);
            // Downtrend put targets come from the offsets 8 above the uptrend pair, such as 17 and
            // 18 on the last page.
            textView10.setText(String.format("%.2f", MainActivity.strikeToT7Put.get(k + displayPutdT4)));
            textView10.setTextColor(Color.parseColor(colorT2));
            textView10.setPadding(5, 5, 5, 5);
            tableRow3.addView(textView10);

            //T5Put
            TextView textView11 = new TextView(activity);
            textView11.setId(i2 + 5);
            textView11.setText(String.format("%.2f", MainActivity.strikeToT7Put.get(k + displayPutdT5)));
            textView11.setTextColor(Color.parseColor(colorT3));
            textView11.setPadding(5, 5, 5, 5);
            tableRow3.addView(textView11);
            // Each pass adds exactly one row to each of the two put tables.
            sellDowntrendTable.addView(tableRow3, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            // Advances to the next record: 19 after row 1 and 38 after row 2.
            i = i2 * 19;
            i2++;
        }
    }
}
