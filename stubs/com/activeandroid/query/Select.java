/*
 * Stand-in for ActiveAndroid's Select, which no registry here serves: new Select().from(C) starts
 * a query over the table of model class C.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> type) {
        return new From(type);
    }
}
