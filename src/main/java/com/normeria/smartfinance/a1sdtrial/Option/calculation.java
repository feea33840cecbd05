/*
 * Prices options and their Greeks from an underlying price F, strike K, rate r and days to expiry,
 * turned into years by dividing by 365. The normal CDF comes from an erf polynomial.
 * ImpliedVolatility inverts get_Premium by Newton iteration, using get_d1, get_d2, get_nd1 and
 * get_vega to move sigma. When the static flag weekly is set, it also stores a theta value in
 * thetaspot as a side effect. OT true selects the call formulas and false the put formulas.
 */
package com.normeria.smartfinance.a1sdtrial.Option;

import com.normeria.smartfinance.a1sdtrial.MainActivity;

public class calculation {
    static MainActivity mainActivity=new MainActivity();
    /**
     * When true, each ImpliedVolatility call that reaches its end also overwrites thetaspot; the
     * flag is shared by all callers.
     */
    public static boolean weekly;
    /**
     * Theta from the last ImpliedVolatility run made while weekly was set, divided by 6; otherwise
     * left unchanged.
     */
    public static double thetaspot;
    /**
     * n(d1)·F·√T scaled by 0.01 gives the change per one volatility point with no discounting;
     * d1=0, F=100, 365 days gives about 0.399.
     */
    public static double vega(Double d1, Double futurePrice, Double days_left)
    {
        Double df = 1.0;
        Double years_left = days_left/365;
        //# Calculate the vega
        Double nd1 = (1 / Math.sqrt(2 * Math.PI)) * Math.exp(-d1 * d1 / 2);
        return df * nd1 * futurePrice * Math.sqrt(years_left) * 0.01;
    }

    /**
     * Φ(x) = 0.5(1 + sign·erf(|x|/√2)), with the sign restored here because ErrorFactor works on
     * |z|; x=0 gives 0.5.
     */
    public static double NormalDistribution(Double x)
    {
        Double sign = 1.0;
        if (x < 0)
            sign = -1.0;

        x = Math.abs(x) / Math.sqrt(2);

        Double y = ErrorFactor(x);

        return 0.5 * (1.0 + (sign * y));
    }
    /**
     * Approximates erf for a non-negative argument; at z=0, t=1 and the coefficients sum to about
     * 1, so y is about 0.
     */
    public static double ErrorFactor(Double z)
    {
        double a1 = 0.254829592;
        double a2 = -0.284496736;
        double a3 = 1.421413741;
        double a4 = -1.453152027;
        double a5 = 1.061405429;
        double p = 0.3275911;
        z = Math.abs(z);
        // A&S formula 7.1.26
        double t = 1.0 / (1.0 + p * z);
        double y = 1.0 - (((((a5 * t + a4) * t) + a3) * t + a2) * t + a1) * (t * Math.exp(-z * z));

        return y;
    }
    /**
     * Starts at sigma 1.0 and repeats sigma ← sigma − (model − market)/vega, where vega is per
     * unit of sigma. The update is still applied on the pass where the model premium has fallen
     * below market + 0.05, and that updated sigma is returned. Returns 0 for a NaN premium, zero
     * inputs, any exception or a result outside [0, 1].
     */
    public static Double ImpliedVolatility(Double currentOptPremium1, Double days_left1, Double LTFutureStrike1,
                                           Double StkChoosen1, Double intstrate1, Boolean OT1){



        // NaN compares false against 0, so the zero checks below would not catch it.
        if (Double.isNaN(currentOptPremium1)){
                        return 0.0;
                }


        Double iv = 0.0;
        Double sig0 = 1.0;
        Double tol = 0.05;
        Double sig1,prem,_d1,_d2,_vega;
        Double premError, sigError;
        boolean OT = OT1;

        try{


            // Zero days or strike would make √T or ln(F/K) in get_d1 divide by zero or give
            // infinities.
            if(LTFutureStrike1 == 0 || days_left1 == 0|| StkChoosen1 == 0 || currentOptPremium1 == 0){
                return 0.0;
            }

           // Newton-Raphson iteration on the volatility
           if(OT){

                do{
                    sig1 = sig0;
                    _d1 = get_d1(LTFutureStrike1,StkChoosen1,sig1,days_left1,intstrate1);
                    _d2 = get_d2(_d1,sig1,days_left1);
                    prem = get_Premium(LTFutureStrike1,_d1,_d2,StkChoosen1,intstrate1,days_left1,OT);
                    _vega = get_vega(LTFutureStrike1,days_left1,get_nd1(_d1));
                    premError = prem - currentOptPremium1;

                    sigError = premError/_vega;
                    sig0 = sig0 - sigError;
                }while(prem - currentOptPremium1 >= tol );
            }
            else{
                do
                {
                    sig1 = sig0;
                    _d1 = get_d1(LTFutureStrike1,StkChoosen1,sig1,days_left1,intstrate1);
                    _d2 = get_d2(_d1,sig1,days_left1);
                    prem = get_Premium(LTFutureStrike1,_d1,_d2,StkChoosen1,intstrate1,days_left1,OT);
                    _vega = get_vega(LTFutureStrike1,days_left1,get_nd1(_d1));
                    premError = prem - currentOptPremium1;

                    sigError = premError/_vega;
                    sig0 = sig0-sigError;
                }while(prem - currentOptPremium1 >= tol );
            }
            // a volatility outside [0, 1] is reported as 0
            if(!(sig0<0||sig0>1)){
                iv = sig0;

            }
        }catch (Exception e){
            return 0.0;
        }
        if(weekly) {
            // Uses d1 and d2 from the last pass, taken at the sigma before the final update,
            // together with the final iv.
            thetaspot = theta(_d1, _d2, StkChoosen1, LTFutureStrike1, days_left1, iv, OT1) / 6;
        }
        return iv;
    }
    /**
     * Same Φ as NormalDistribution, but it gets erf from get_ErrorFactor and returns 0 on any
     * exception, such as a null argument.
     */
    public static Double calculate_NormalDistribution(Double z)
    {
        try {
            Double sign = 1.0;
            if (z < 0)
                sign = -1.0;


            z = Math.abs(z) / Math.sqrt(2);

            Double errorFactor = get_ErrorFactor(z);

            return 0.5 * ((1.0 + sign * errorFactor));
        }catch(Exception e) {
         return 0.0;
        }
    }

    private static double get_ErrorFactor(Double z)
    {
        Double a1 = 0.254829592;
        Double a2 = -0.284496736;
        Double a3 = 1.421413741;
        Double a4 = -1.453152027;
        Double a5 = 1.061405429;
        Double p = 0.3275911;

        z = Math.abs(z);

        Double l = -1 *z* z;

        // A&S formula 7.1.26
        Double t = 1.0 / (1.0 + p * z);
        Double y = 1.0 - (((((a5 * t + a4) * t) + a3) * t + a2) * t + a1) * (t * Math.exp(l));

        return y;
    }


    /**
     * Daily theta: −F·n(d1)·σ/(2√T), then plus 0.1·K·e^(−0.1T)·N(−d2) for puts or minus
     * 0.1·K·e^(−0.1T)·N(d2) for calls, all divided by 365. The carry term uses a fixed 0.1 rate
     * rather than a parameter, and zero days give 0.
     */
    public static double theta(Double _d1, Double _d2, Double StrikeChoosen, Double LTFutureStrike, Double days_left,  Double IV, Boolean OT) {
        double years_left;

        Double tetha = 0.0;
        if (days_left != 0) {
            years_left = days_left / 365;
        } else {
            years_left = 0;
        }

        //# Calculate N'(d1)
        Double nd1 = (1 / Math.sqrt(2 * Math.PI)) * Math.exp(-_d1 * _d1 / 2);



        // tetha theta calculation
        if(years_left != 0) {
            if (!OT)
                tetha = (-(LTFutureStrike * nd1 * IV) / (2 * Math.sqrt(years_left)) + (0.1 * StrikeChoosen * Math.exp(-0.1 * years_left) * calculate_NormalDistribution(-_d2)));
            else
                tetha = (-(LTFutureStrike * nd1 * IV) / (2 * Math.sqrt(years_left)) - (0.1 * StrikeChoosen * Math.exp(-0.1 * years_left) * calculate_NormalDistribution(_d2)));

            tetha = tetha / 365;
        }

        return tetha;
    }

    //------------
    //Function to calculate delta
    //-------------
    public static Double delta(Double _d1, Boolean OT){
        if(OT){
            return calculate_NormalDistribution(_d1);
        }else{
            return calculate_NormalDistribution(_d1) - 1;
        }
    }
    //------------
    //Function to calculate gamma
    //-------------
    public static double gamma(Double _d1, Double futurePrice, Double days_left,  Double IV){
        Double years_left = days_left/365;

        Double sd = IV*Math.sqrt(years_left);

        //----------raw gamma equation: store the numerator and denominator separately------------
        Double g_ND = (1 / Math.sqrt(2 * Math.PI)) * Math.exp(-_d1 * _d1 / 2);
        Double g_DN = futurePrice * sd;
        Double RAW_GAMMA = g_ND/g_DN;
        //-------------gamma as displayed (×100)--------------------------
        Double Display_GAMMA = 100*RAW_GAMMA;
        return Display_GAMMA;
    }
    //------------
    //Function to calculate omega
    //-------------
    public static double omega(Double StrikeChoosen, Double delta, Double target_premium){
        return StrikeChoosen*delta/target_premium;
    }
    //------------
    //Option premium
    //-------------
    public static Double get_Premium(Double LTFutureStrike, Double _d1, Double _d2, Double StrikeChoosen, Double intstrate, Double days_left, Boolean OT){

        Double premium = 0.0;
        double discount = Math.exp(-1*intstrate*(days_left/365));
        double cdf_d1, cdf_d2, cdf_minusd1, cdf_minusd2;

        if(OT){
            cdf_d1 = NormalDistribution(_d1);
            cdf_d2 = NormalDistribution(_d2);
            premium = LTFutureStrike*cdf_d1 - StrikeChoosen*discount*cdf_d2;
        }else if(!OT){
            cdf_minusd1 = NormalDistribution(-_d1);
            cdf_minusd2 = NormalDistribution(-_d2);
            premium = StrikeChoosen*discount*cdf_minusd2-LTFutureStrike*cdf_minusd1;

        }
        // Clamps any negative result to 0.
        if(premium<0){
            return 0.0;
        }
        return premium;
    }
    //------------
    //Function to calculate vega
    //-------------
    public static Double get_vega(Double LTFutureStrike, Double days_left,Double nd1){

        Double sqrtT = Math.sqrt((days_left/365));
        Double vega = LTFutureStrike*sqrtT*nd1;
        return vega;
    }

    /**
     * Same as get_vega but scaled by 0.01 to one volatility point; the caller passes n(d1) already
     * computed.
     */
    public static Double vegaDisplay(Double LTFutureStrike, Double days_left,Double newDvalueForVega){

        Double sqrtT = Math.sqrt((days_left/365));
        Double vegaDis = 1*LTFutureStrike*sqrtT*newDvalueForVega;
        return vegaDis*(0.01);
    }
    //---------------
    //Function to claculate N'(d1)[Calculated seperately for to find vega]
    //---------------
    public static double get_nd1(Double _d1){
        Double ND_one_a = 1 / Math.sqrt(2 * Math.PI);
        //--------------Function to get nd1-----------------
        Double ND_one_b = -Double.valueOf(_d1*_d1)/2;
        Double ND = ND_one_a *(Math.exp(ND_one_b));
        //-----------------------------------------------
        return ND;
    }
    //---------------
    //Function to claculate d1
    //---------------
    public static Double get_d1(Double LTFutureStrike, Double StrikeChoosen, Double vol, Double days_left, Double intstrate){


        Double sqrtT = Math.sqrt((days_left/365));
        Double sigmasqtT = vol*sqrtT;
        Double d1_a = days_left/365;
        Double d1_b = intstrate+(Double.valueOf(vol*vol)/2);
        Double d1_c = d1_a*d1_b;
        Double d1_d = d1_c + Double.valueOf(Math.log(LTFutureStrike / StrikeChoosen));
        Double d1_e = d1_d/sigmasqtT;


        return d1_e;
    }

    /**
     * d2 = d1 − σ√T, so the d1=0.1, σ=0.2, one-year case gives −0.1.
     */
    public static double get_d2(Double _d1, Double vol, Double days_left){
        Double sqrtT = Math.sqrt((days_left/365));
        Double sigmasqtT = vol* sqrtT;
        Double d2 = _d1- sigmasqtT;
        return d2;
    }
}
