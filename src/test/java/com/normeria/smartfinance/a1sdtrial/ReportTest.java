package com.normeria.smartfinance.a1sdtrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The option scanner, behind the trial gate, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    static MainActivity loaded(String script) {
        MainActivity a = AppRun.start();
        AppRun.open(a, R.id.report, null);
        ((AutoCompleteTextView) a.findViewById(R.id.reportScriptCode)).setText(script);
        a.loadReportData(null);
        AppRun.idle();
        return a;
    }

    @Test
    public void loadThenAnalyseAllThenCallsAndPageThroughTargets() {
        MainActivity a = loaded("RELIANCE");
        assertEquals(View.VISIBLE, a.findViewById(R.id.conditionLayout).getVisibility());
        assertFalse(a.findViewById(R.id.conditionTypeSpinner).isEnabled());

        a.findViewById(R.id.reportBtnAnalyse).performClick();
        AppRun.idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.reportLayout).getVisibility());
        assertTrue(((TableLayout) a.findViewById(R.id.main_table)).getChildCount() > 0);
        assertTrue(((TableLayout) a.findViewById(R.id.put_table)).getChildCount() > 0);

        a.findViewById(R.id.design1Btn).performClick();
        assertEquals("Target2", ((TextView) a.findViewById(R.id.varyTarget1)).getText().toString());

        a.reAnalyse(null);
        ((Spinner) a.findViewById(R.id.optionTypeSpinner)).setSelection(2);
        AppRun.idle();
        assertTrue(a.findViewById(R.id.conditionTypeSpinner).isEnabled());
        a.findViewById(R.id.reportBtnAnalyse).performClick();
        AppRun.idle();
        assertTrue(((TableLayout) a.findViewById(R.id.main_table)).getChildCount() > 0);

        a.reLoad(null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.calculateLayout).getVisibility());
    }

    /** The strike in the first row of a report table. */
    static double firstStrike(MainActivity a, int table) {
        android.widget.TableRow row = (android.widget.TableRow) ((TableLayout) a.findViewById(table)).getChildAt(0);
        return Double.parseDouble(((TextView) row.getChildAt(0)).getText().toString().replaceAll("[CP]E", ""));
    }

    @Test
    public void aSecondLoadReadsOnlyItsOwnChain() {
        MainActivity a = loaded("RELIANCE");
        a.reLoad(null);
        ((AutoCompleteTextView) a.findViewById(R.id.reportScriptCode)).setText("TCS");
        a.loadReportData(null);
        a.findViewById(R.id.reportBtnAnalyse).performClick();
        AppRun.idle();
        assertTrue(firstStrike(a, R.id.main_table) > 3000);
    }

    @Test
    public void aReportAfterAnOptionCalculationFillsItsTables() {
        MainActivity a = AppRun.start();
        AppRun.open(a, R.id.options, null);
        AutoCompleteTextView script = a.findViewById(R.id.scriptCodeOptions);
        script.setText("INFY");
        org.robolectric.Shadows.shadowOf(a).setCurrentFocus(script);
        a.btnLoadPos(null);
        AppRun.idle();
        a.btnCalOpt(null);

        AppRun.open(a, R.id.report, null);
        ((AutoCompleteTextView) a.findViewById(R.id.reportScriptCode)).setText("INFY");
        a.loadReportData(null);
        a.findViewById(R.id.reportBtnAnalyse).performClick();
        AppRun.idle();
        assertTrue(((TableLayout) a.findViewById(R.id.main_table)).getChildCount() > 0);
    }
}
