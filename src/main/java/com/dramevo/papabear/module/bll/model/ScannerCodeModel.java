/*
 * Keeps a context and its own Gson instance on top of CommonModel, built from the same context,
 * and defines no requests of its own.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;

import com.google.gson.Gson;
import com.dramevo.papabear.common.model.CommonModel;

public class ScannerCodeModel extends CommonModel {
    private Context context;
    private Gson    gson;

    public ScannerCodeModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }
}
