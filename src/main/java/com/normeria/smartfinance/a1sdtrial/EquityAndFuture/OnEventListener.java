/*
 * Callback that receives either a result of type T or the exception that stopped the work.
 */
package com.normeria.smartfinance.a1sdtrial.EquityAndFuture;

public interface OnEventListener<T>
{
    void onSuccess(T object);
    void onFailure(Exception e);
}
