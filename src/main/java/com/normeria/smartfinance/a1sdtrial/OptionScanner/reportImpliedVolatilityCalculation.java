/*
 * Prices options with the Black–Scholes formulas, fed a futures price, a rate r and time as
 * days_left / 365, and backs out implied volatility from a market premium. ImpliedVolatility runs
 * a Newton–Raphson loop over get_d1, get_d2, get_Premium, get_nd1 and get_vega; get_Premium uses
 * NormalDistribution, which wraps ErrorFactor. The Greeks take an already computed d1 (and d2),
 * and delta and theta use calculate_NormalDistribution, a second copy of the same CDF code. The
 * boolean flag selects the call formula when true and the put formula when false.
 */
package com.normeria.smartfinance.a1sdtrial.OptionScanner;

import com.normeria.smartfinance.a1sdtrial.MainActivity;

public class reportImpliedVolatilityCalculation {
static MainActivity varobj = new MainActivity();
    /**
     * Returns vega scaled by 0.01, the premium change for a one-point change in volatility given
     * in percent. Example: d1 = 0, futurePrice 100, 365 days gives 0.3989 × 100 × 1 × 0.01 ≈
     * 0.399.
     */
    public static double vega(Double d1, Double futurePrice, Double days_left) {
    Double time = days_left / 365.0;
    Double vega = Double.valueOf(1 / Math.sqrt(2 * Double.valueOf(Math.PI))) * Math.exp(-(d1 * d1) / 2) * futurePrice *Math.sqrt(time) * 0.01;
    return vega;
}
    /**
     * Standard normal CDF as 0.5·(1 + sign(x)·erf(|x|/√2)), relying on erf being odd. Example: x =
     * 0 gives ErrorFactor(0) ≈ 1e-9, so a result of about 0.5.
     */
    public static double NormalDistribution(Double x) {
        Double sign = 1.0;
        Double sqr_2 = Math.sqrt(2);
        if (x < 0.0) {sign = -1.0;} else {sign = 1.0;}
        Double NormDist = 0.5 * (1.0 + sign * ErrorFactor(Math.abs(x)/ sqr_2));
        return NormDist;
    }
    /**
     * Approximates erf for the absolute value of z with a fifth-degree polynomial in t = 1 / (1 +
     * p·|z|) times exp(−z²), so callers must restore the sign themselves.
     */
    public static double ErrorFactor(Double z){

        Double a1 = 0.254829592;
        Double a2 = -0.284496736;
        Double a3 = 1.421413741;
        Double a4 = -1.453152027;
        Double a5 = 1.061405429;
        Double p = 0.3275911;

        Double sign = 1.0;
        Double x = Math.abs(z);

        //A & S 7.1.26
        Double t = 1.0 / (1.0 + p * x);
        Double y = 1.0 - (((((a5* t + a4) * t) + a3) * t + a2) * t + a1) * (t * Math.exp(x* x * sign* -1));
        return y;
    }
    /**
     * Returns volatility as a fraction (0.25 means 25%), starting the search at 1.0, or 0.0 when
     * the premium is NaN, price, days, strike or premium is zero, the result leaves the range 0 to
     * 1, or an exception is thrown inside the try block.
     */
    public static Double ImpliedVolatility(Double _premium, Double days_left, Double futurePrice, Double Strike_Choosen,Double r, Boolean _OT) {
        Double premium = _premium;
        boolean boolean_isNaN = Double.isNaN(premium);
        if(boolean_isNaN)return 0.0;

        boolean OT = _OT;
        // The loop ends once the model premium is less than 0.05 above the market premium.
        Double limit = 0.050;
        Double IV = 1.0;
        Double Premium = 0.0;
        Double d1 = 0.0;
        Double d2 = 0.0;
        Double vega = 0.0;

        try {
            if (futurePrice == 0 || days_left == 0 || Strike_Choosen == 0 || premium == 0){return 0.0;}

            //Newton-Raphson iteration on the volatility until the premium is close enough
            if (OT == true) {
                do {
                    d1 = get_d1(futurePrice, Strike_Choosen, IV, days_left, r);
                    d2 = get_d2(d1, IV, days_left);
                    Premium = get_Premium(futurePrice, d1, d2, Strike_Choosen, r, days_left, OT);
                    vega = get_vega(futurePrice, days_left, get_nd1(d1));
                    // Newton step: subtract the pricing error divided by the unscaled vega.
                    // Example: model 12, market 10, vega 40 moves IV from 1.0 to 0.95.
                    IV = IV - (Premium - premium) / vega;
                } while (Premium - premium >= limit);
            }
            else {
                do {
                    d1 = get_d1(futurePrice, Strike_Choosen, IV, days_left, r);
                    d2 = get_d2(d1, IV, days_left);
                    Premium = get_Premium(futurePrice, d1, d2, Strike_Choosen, r, days_left, OT);
                    vega = get_vega(futurePrice, days_left, get_nd1(d1));
                    IV = IV - (Premium - premium) / vega;
                } while (Premium - premium >= limit);
            }

            //IV out of limit
            if (IV <0 || IV >1)return 0.0;

        } catch (Exception e) {
            return 0.0;
        }
        return IV;

    }

    /**
     * Standard normal density 1/√(2π)·e^(−d1²/2), about 0.3989 at d1 = 0.
     */
    public static double get_nd1(Double d1) {
        Double NVal = 1/(Double.valueOf(Math.sqrt(2 * Double.valueOf(Math.PI))));
        Double nd1 = NVal * Math.exp(-Double.valueOf(d1 * d1) / 2);
        return nd1;
    }
    /**
     * Vega per unit of volatility, F·√(days/365)·n(d1), without the 0.01 scaling used by vega;
     * this is the derivative the Newton step needs.
     */
    public static Double get_vega(Double futurePrice, Double days_left, Double nd1) {
        Double time = (Math.sqrt(days_left / 365));
        Double vega = (futurePrice * time) * nd1;
        return vega;
    }
    /**
     * Call: F·N(d1) − K·e^(−r·t)·N(d2); put: K·e^(−r·t)·N(−d2) − F·N(−d1), with t = days_left /
     * 365. Negative results are clamped to 0.
     */
    public static Double get_Premium(Double fut, Double d1, Double d2, Double Strike_Choosen, Double r, Double days_left, Boolean _OT) {
        Boolean OT = _OT;
        Double Premium = 0.0;

        Double time = (days_left / 365);
        Double tmpVal=0.0;
        if(OT){
            tmpVal = Math.exp(r * time * -1);
            Premium = (fut * NormalDistribution(d1)) - (Strike_Choosen * tmpVal * NormalDistribution(d2));
        }
        else if(!OT){
            tmpVal = Math.exp(r * time * -1);
            Premium = Strike_Choosen * tmpVal * NormalDistribution(-d2) - (fut * NormalDistribution(-d1));}
        if (Premium < 0) Premium = 0.0;
        return Premium;
    }
    /**
     * Same CDF as NormalDistribution, but any exception yields 0.0 instead of propagating.
     */
    public static Double calculate_NormalDistribution(Double d){
        Double NormalDistribution = 0.0;
        try {
            NormalDistribution = 0.5 * (1.0 + ((d < 0 ? -1d : 1d) * get_ErrorFactor(Math.abs(d) / Math.sqrt(2.0))));
        } catch (Exception e) {
            return 0.0;
        }
    return NormalDistribution;}
    private static double get_ErrorFactor(Double x) {
        Double ErrorFactor = 0.0;
        Double sign = 1.0;
        Double a1 = 0.254829592;
        Double a2 = -0.284496736;
        Double a3 = 1.421413741;
        Double a4 = -1.453152027;
        Double a5 = 1.061405429;
        Double p = 0.3275911;
        Double tmpNumber = Math.abs(x);
        Double z = sign * tmpNumber * -1 * tmpNumber;
        Double t = 1 / (1 + p * tmpNumber);
        ErrorFactor = 1 - ((((((a5 * t + a4) * t) + a3) * t) + a2) * t + a1) * (t * Math.exp(z));
        return ErrorFactor;
    }
    public static double get_d2(Double d1, Double IV, Double days_left) {
        Double d2 = 0.0;
        Double time = Math.sqrt(days_left / 365);
        d2 = d1 - (IV * time );
        return d2;
    }
    /**
     * d1 = (ln(F/K) + (σ²/2 + r)·t) / (σ√t). Example: F = K, r = 0, σ = 0.2, 365 days gives d1 =
     * 0.1.
     */
    public static Double get_d1(Double futurePrice, Double Strike_Choosen, Double IV, Double days_left, Double r) {
        Double d1 = 0.0;

        Double time = Math.sqrt(days_left / 365);
        d1 = (Math.log(futurePrice / Strike_Choosen) + ((IV * IV / 2) + r) * (days_left / 365)) / (IV * time);
        return d1;
    }
/**
 * Annual theta. Here sigma arrives in percent and is divided by 100 (20 becomes 0.2), t arrives in
 * days, and the rate is fixed at 0.1 rather than passed in; the call branch subtracts the
 * discounted-strike term with N(d2), the put branch adds it with N(−d2).
 */
public static double theta(Double d1, Double d2, Double k, Double fut, Double t, Double sigma, Boolean _OT) {
        Boolean OT = _OT;

        t = t / 365;
        sigma = sigma / 100;
        Double r = 0.1;
        Double math = Double.valueOf(1) /Math.sqrt(2 * Double.valueOf(Math.PI)) * Math.exp((-Math.pow((d1),2)/2));

        double theta = 0.0;
        if (OT) {
            theta = -(fut * math *sigma) / (2 * Math.sqrt(t)) - (r * k * Math.exp(-r*t) * calculate_NormalDistribution(d2));
        } else {
            theta = -(fut * math * sigma) / (2 * Math.sqrt(t)) + (r * k * Math.exp(-r*t) * calculate_NormalDistribution(-d2));
        }

    return theta;
}

    /**
     * At d1 = 0 the call delta is about 0.5 and the put delta about −0.5.
     */
    public static Double delta(Double d1, Boolean _OT){
        Boolean OT = _OT;
        Double delta = 0.0;
        if(OT) delta = calculate_NormalDistribution(d1);
        else {delta = calculate_NormalDistribution(d1) - 1;}
        return delta;
    }
/**
 * Gamma n(d1)/(F·σ·√t) with days converted to years; IV is used as given, with no percent scaling.
 */
public static double gamma(Double d1, Double fut, Double time, Double IV) {
        time = time / 365;
        double math = Math.sqrt(time ) * IV * fut;
        Double NVal = 1/(Double.valueOf(Math.sqrt(2 * Double.valueOf(Math.PI))));
        double gamma = NVal * Math.exp(-Double.valueOf(d1 * d1) / 2) / math;
    return gamma;
}
/**
 * Uses double arithmetic, so p of zero gives infinity or NaN rather than an exception.
 */
public static double omega(Double k, Double delta, Double p) {
        double omega = (k * delta) / p;
    return omega;
}
}
