/*
 * Turns a digit string of six, seven or eight characters into a count of ten-thousands with one
 * rounded decimal and the 万次 suffix; other lengths come back unchanged.
 */
package com.dramevo.papabear.common.utils;

public class TextUtil {
    public static String lookNum(String num)
    {
        try {

            // Six digits keep two integer digits, so "123456" gives 12.3万次; the seven- and
            // eight-digit branches keep three and four.
            if(num.length() == 6)
            {
                String sp_num = num.substring(0,2);
                String sp_num_1 = num.substring(2,3);
                // Rounding looks at the digit after the kept decimal digit, compared against
                // 5.
                int last = Integer.valueOf(num.substring(3, 4)).intValue();
                if(last>=5) {
                    // Rounding up increments the kept digits as one number so a carry spreads:
                    // "129956" gives 130, split into 13 and 0, hence 13.0万次.
                    int rounded = Integer.valueOf(sp_num + sp_num_1) + 1;
                    sp_num = String.valueOf(rounded / 10);
                    sp_num_1 = String.valueOf(rounded % 10);
                }
                num= sp_num+"."+sp_num_1+"万次" ;
            }
            else if(num.length() == 7)
            {
                String sp_num = num.substring(0,3);
                String sp_num_1 = num.substring(3,4);
                int last = Integer.valueOf(num.substring(4, 5)).intValue();
                if(last>=5) {
                    int rounded = Integer.valueOf(sp_num + sp_num_1) + 1;
                    sp_num = String.valueOf(rounded / 10);
                    sp_num_1 = String.valueOf(rounded % 10);

                }
                num= sp_num+"."+sp_num_1+"万次" ;
            }
            else if(num.length() == 8)
            {
                String sp_num = num.substring(0,4);
                String sp_num_1 = num.substring(4,5);
                int last = Integer.valueOf(num.substring(5, 6)).intValue();
                if(last>=5) {
                    int rounded = Integer.valueOf(sp_num + sp_num_1) + 1;
                    sp_num = String.valueOf(rounded / 10);
                    sp_num_1 = String.valueOf(rounded % 10);
                }
                num= sp_num+"."+sp_num_1+"万次" ;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // num is reassigned only at the end of a branch, so a failure partway, such as a
        // non-digit, returns the input as given.
        return num;
    }
}
