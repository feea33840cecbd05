package com.normeria.smartfinance.a1sdtrial;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.historicalSingleton;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.TargetCalculation;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.displayCalculatedValues;

public class MainActivity extends AppCompatActivity implements  NavigationView.OnNavigationItemSelectedListener,AdapterView.OnItemSelectedListener
{

    LinearLayout user_agreement;
    TextView upcyctarg1, upcyctarg1week, upcyctarg2, upcyctarg2week, upcyctarg3, upcyctarg3week, upcyctarg4, upcyctarg4week, upcyctarg5, upcyctarg5week, upcyctarg6, upcyctarg6week, upcyctarg7;
    TextView upcycbuyweek, upcycbuy;
    TextView weekRefprice,userManualLink;

    LinearLayout uptrendweek,uptrend, uptrend1week,uptrend1;

    TextView uptrend_entryText, uptrend_entryTextweek, upCycThetaT4, upCycThetaT5, upCycThetaT6, upCycThetaT7, upCycVegaBuy, upCycVegaT1, upCycVegaT2, upCycVegaT3, upCycVegaT4, upCycVegaT5, upCycVegaT6, upCycVegaT7, upCycTpBuy, upCycTpT1, upCycTpT2, upCycTpT3, upCycTpT4, upCycTpT5, upCycTpT6, upCycTpT7;
    TextView upCycThetaT4week, upCycThetaT5week, upCycThetaT6week, upCycThetaT7week, upCycVegaBuyweek, upCycVegaT1week, upCycVegaT2week, upCycVegaT3week, upCycVegaT4week, upCycVegaT5week, upCycVegaT6week, upCycVegaT7week, upCycTpBuyweek, upCycTpT1week, upCycTpT2week, upCycTpT3week, upCycTpT4week, upCycTpT5week, upCycTpT6week, upCycTpT7week;

    EditText userId;
    WebView user;
    String volaPage="";
    historicalSingleton hobj=historicalSingleton.getInstance();

    /**
     * These flags are boxed Booleans. Comparing two of them with == compares references, not
     * values.
     */
    Boolean isIntraday = true;
    int totalHoldingDays=0;
    boolean loadingInProgress = false;
    boolean isVolaDatabase=false;
    String oneText = "There is no full proof technique to predict the future movement of the stock price. Henceforth any information provided in this site or any calculator given in this site is only for educative reference purpose only. Example Advisory or any of his employee or developer of this site or the application is not responsible for any trading loss caused by the traders by the use of these techniques. All the Fee we are collecting for our information, publication, seminar services are neither refundable nor adjustable with any other product. The goods once sold by us is not exchangable with any other product. We are not responsible for the losses caused by using our call service hence traders must assume and calculate the risk in the call before initiating any position. Some time the Hedging loss as projected by us may increase due to many internal factors. Trader must access the risk before initiating the position and exit once the projected loss is triggered. We are not responsible for any trading loss which may incur by the use of our service.";
    String isDataOk="";
    /**
     * These start as empty rather than null, so length() and equals() calls work before any value
     * is assigned.
     */
    String selectposscp = new String();
    String selectposexp = new String();
    String completeSite = new String();
    String liveLtp = new String();
    String open = new String();
    String underLyingPrice = new String();
    boolean iscall = true;
    /**
     * Starts as "CE" alongside iscall = true. The two are separate fields, so changing one does
     * not update the other.
     */
    String calOrPut = "CE";
    Boolean iscallweek = true;
    /**
     * The six ratios rise from 0.132 to 1.022. They are boxed Doubles, so == between two of them
     * compares objects.
     */
    Double ratio1 = 0.132;
    Double ratio2 = 0.250;
    Double ratio3 = 0.368;
    Double ratio4 = 0.536;
    Double ratio5 = 0.750;
    Double ratio6 = 1.022;
    Boolean optionweekintraBtn = true;
    /**
     * Field initializers run while the activity is being constructed, before onCreate sets a
     * layout, so these constructors receive an activity whose views do not exist yet. They must
     * not look up views here.
     */
    displayCalculatedValues obj = new displayCalculatedValues(this);
    TargetCalculation loadObj = new TargetCalculation(this);

    String webUrls;
    /**
     * Starts as null, so unboxing it in a condition throws NullPointerException until it is
     * assigned.
     */
    Boolean stockPositional = null;
    String uuid;


}
