package com.normeria.smartfinance.a1sdtrial;

/*
 SHOW_DATA
 BE ==> B or S of Entry Price (Based on BUY OR SELL)  / Exit Price
 ST == > Stoploss Price / Ext Price
 SELL/BUY
 Option Buy =================================> 0.236 Fibo (Entry Point)
 NPN Target1 ====================== > 0.132
 NPN Target2 ====================== > 0.25
 NPN Target3 ====================== > 0.368
 NPN Target4 ====================== > 0.536
 NPN Target5 ====================== > 0.75
 NPN Target6 ====================== > 0.888
 NPN Target7 ====================== > 1.236
 POSI Target1 =================================> 0.382
 POSI Target2 =================================> 0.5
 POSI Target3 =================================> 0.618
 POSI Target4 =================================> 0.786
 POSI Target5 =================================> 0.888
 POSI Target6 =================================> 1.236
 POSI Target7 =================================> 1.618
 */
public class baseratios {
   /**
    * Entry ratio from the header table; the seven target ratios below follow the NPN rows in
    * order, from 0.132 up to 1.236.
    */
   public static double optionBuyratio = 0.236;
   public static double optiontagget1ratio = 0.132;
   public static double optiontagget2ratio = 0.250;
   public static double optiontagget3ratio = 0.368;
   public static double optiontagget4ratio = 0.536;
   public static double optiontagget5ratio = 0.750;
   public static double optiontagget6ratio = 0.888;
   public static double optiontagget7ratio = 1.236;
}
