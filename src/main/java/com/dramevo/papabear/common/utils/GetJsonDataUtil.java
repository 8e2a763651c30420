/*
 * Reads an asset text file, such as bundled JSON, into one string; an IOException is only logged,
 * so the partial or empty text read so far is returned.
 */
package com.dramevo.papabear.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public  String getJson(Context context, String fileName){
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
                String line;
                // readLine strips line breaks and nothing re-adds them, so lines are joined
                // directly; this is harmless for JSON but merges lines of plain text.
                while ((line=br.readLine())!=null){
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  stringBuilder.toString();
    }
}
