/*
 * Formats and compares times for display: second counts become minute and second strings, epoch
 * milliseconds become local date strings, and dates or timestamps become relative Chinese labels
 * such as 刚刚, N分钟前, 昨天 or 前天. Every method is static and works in the JVM default time zone.
 * getTime(String) uses the shared formats sdf1 and sdf2 and calls farmatTime to turn strings back
 * into milliseconds. Relative labels come from comparing a millisecond difference against the
 * ONE_MINUTE to ONE_WEEK constants, smallest unit first.
 */
package com.dramevo.papabear.common.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    private static final long ONE_MINUTE = 60 * 1000L;

    private static final long ONE_HOUR = 60 * ONE_MINUTE;

    private static final long ONE_DAY = 24 * ONE_HOUR;

    private static final long ONE_WEEK = 7 * ONE_DAY;

    private static final String ONE_SECOND_AGO = "秒前";

    private static final String ONE_MINUTE_AGO = "分钟前";

    private static final String ONE_HOUR_AGO = "小时前";

    private static final String ONE_DAY_AGO = "天前";

    private static final String ONE_MONTH_AGO = "月前";

    private static final String ONE_YEAR_AGO = "年前";

    /**
     * Day threshold for the two date-based DateCompare overloads; being public and non-final, a
     * change applies to every later comparison.
     */
    public static int  CACHETIME = 7;

    /**
     * Reads ss as seconds, drops whole hours, and joins the remaining minutes and seconds with a
     * dot, unpadded, so 3725 gives "2.5" (2 minutes 5 seconds).
     */
    public static  String s2mString(long ss){
        long s=(ss%3600);
        long Hours = s/60;
        long Minute=(s%60);
        String str_mc = String.valueOf(Hours)+"."+String.valueOf(Minute);
        return str_mc;
    }

    public static  String s2m(long ss){
        long s=(ss%3600);
        long Hours = s/60;
        long Minute=(s%60);
        String str_mc = String.valueOf(Hours)+"'"+String.valueOf(Minute);
        // Under one minute only the seconds are shown: 45 gives "45", while 125 gives "2'5".
        if(Hours==0){
            str_mc = String.valueOf(Minute);
        }
        return str_mc;
    }

    public static  String s2m(long ss,String des){
        long s=(ss%3600);
        long Hours = s/60;
        long Minute=(s%60);
        String str_mc = String.valueOf(Hours)+des+String.valueOf(Minute);
        if(Hours==0){
            str_mc = String.valueOf(Minute);
        }
        return str_mc;
    }
    public static  long s2mInt(long ss){
        long s=(ss%3600);
        long Hours = s/60;
        long Minute=(s%60);
        return Hours+Minute;
    }
    /**
     * The parse back to a Date only feeds the console output; the formatted string is returned
     * either way.
     */
    public static String toTime(long thistime) {
        String str = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        str = sdf.format(new Long(thistime));
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println("Format To String(Date):"+str);
        System.out.println("Format To Date:"+date);
        return str;
    }
    public static String toHour(long thistime) {
        String str = "";
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        str = sdf.format(new Long(thistime));
        try {
            sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
    public static String toTimeNoTime(long thistime) {
        String str = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        str = sdf.format(new Long(thistime));
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println("Format To String(Date):"+str);
        System.out.println("Format To Date:"+date);
        return str;
    }

    /**
     * True when str names a day at least CACHETIME days after today; both are local midnights and
     * the gap is truncated to whole days. A malformed str throws ParseException.
     */
    public static boolean DateCompare(String str) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date bd = format.parse(str);
        Date nd = format.parse(TimeUtil.getData());
        long days = ((bd.getTime() - nd.getTime()) / ONE_DAY);
        return days >= CACHETIME;
    }
    /**
     * Both times are parsed onto the same epoch day, so only the clock difference counts: "10:30"
     * at now "10:00" gives 30, true for dis_mi 20; "00:10" at "23:50" gives -1420 and is false.
     */
    public static boolean DateCompare(String start_time,int dis_mi) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date bd = format.parse(start_time);
        Date nd = format.parse(TimeUtil.getTime());
        long dis = ((bd.getTime() - nd.getTime()) / ONE_MINUTE);
        if( dis >= dis_mi){
            LogUtil.e("两时间相减== ", dis);
            return true;
        }
        return false;
    }

    /**
     * Same test as DateCompare(String) but against b; an unparsable a yields false and an
     * unparsable b yields true, so no ParseException escapes.
     */
    public static boolean DateCompare(String a, String b){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date bd = null;
        try {
            bd = format.parse(a);
        } catch (ParseException e) {
            return false;
        }
        Date nd = null;
        try {
            nd = format.parse(b);
        } catch (ParseException e) {
            return true;
        }
        long days = ((bd.getTime() - nd.getTime()) / ONE_DAY);
        return days >= CACHETIME;
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static Integer getHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static String getData() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date();
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * Minutes become decimal digits, not a fraction of an hour: 9:05 gives 9.05 and 9:50 gives
     * 9.5.
     */
    public static Double getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("HH.mm");
        System.out.println(format.format(calendar.getTime()));
        return Double.parseDouble(format.format(calendar.getTime()));
    }

    public static String getTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date curDate = new Date();
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * Splits start minus end into parts, then rebuilds the total in the unit chosen by type (0
     * days, 1 hours, 2 minutes, 3 seconds, else 0), truncating smaller units: 90061000 ms gives 1,
     * 25, 1501 or 90061. A null type fails on unboxing.
     */
    public static long getDistanceTimes(Date start, Date end, Integer type) {
        long day1 = 0;
        long hour1 = 0;
        long minute1 = 0;
        long second1 = 0;
        long difference = 0;
        Long diff = start.getTime() - end.getTime();

        day1 = diff / (24 * 60 * 60 * 1000);
        hour1 = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        minute1 = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000));
        second1 = (((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000) / 1000);
        switch (type) {
            case 0:
                difference = day1;
                break;
            case 1:
                difference = hour1 + day1 * 24;
                break;
            case 2:
                difference = minute1 + (hour1 + day1 * 24) * 60;
                break;
            case 3:
                difference = second1 + (minute1 + (hour1 + day1 * 24) * 60) * 60;
                break;
            default:
                difference = 0;
                break;
        }

        return difference;
    }


    public static long getTimesmorning() {
        long timesmorning = getTimesmorning(System.currentTimeMillis());
        return timesmorning;
    }

    /**
     * Zeroing hour, minute, second and millisecond gives that instant's local midnight.
     */
    private static long getTimesmorning(Long cutimes) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(cutimes);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /***
     * 根据标准时间转换成x天前
     * 时间格式为 2011-05-06 15:48:08
     ***/
    private static String pat1 = "yyyy-MM-dd HH:mm:ss";
    private static String pat2 = "yyyy年MM月dd日 HH:mm:ss";
    /**
     * sdf1 parses the input and renders now; sdf2 renders the input with 年/月/日 so month and day
     * can be cut out by position.
     */
    private static SimpleDateFormat sdf1 = new SimpleDateFormat(pat1);
    private static SimpleDateFormat sdf2 = new SimpleDateFormat(pat2);

    public static String getTime(String dateTime) {
        // 为了能区分开当前时间
        String result = null;

        Date refreshDate = new Date();
        String d1 = sdf1.format(refreshDate);
        Date insertDate = null;

        try {
            // Input is cut to the 19 characters of yyyy-MM-dd HH:mm:ss, and a 16-character value
            // without seconds gets ":00".
            if(dateTime.length()>19){
                dateTime = dateTime.substring(0, 19);

            }
            if(dateTime.length()==16){
                dateTime = new StringBuffer(dateTime).append(":00").toString();
            }

            insertDate = sdf1.parse(dateTime);

        } catch (Exception e) {
            e.printStackTrace();
            // A value that is not a date and time is shown as it came.
            return dateTime;
        }
        int day1 = Integer.valueOf(d1.substring(8,10));
        int day2 = Integer.valueOf(dateTime.substring(8,10));
        // a is the month-day part of sdf2's output, ending in a space, and b adds the year; the
        // branches below drop a leading zero from month and day by position, so 05月06日 becomes
        // 5月6日.
        String a = sdf2.format(insertDate).substring(5, 12);
        String b = sdf2.format(insertDate).substring(0, 12);
        int moa = Integer.valueOf(a.substring(0,2));
        int doa = Integer.valueOf(a.substring(3,5));
        if(moa<10&&doa<10){
            a = a.substring(1,3)+a.substring(4);
        }else if(moa<10){
            a = a.substring(1);
        }else if(doa<10){
            a = a.substring(0,3)+a.substring(4);
        }
        int mob = Integer.valueOf(b.substring(5,7));
        int dob = Integer.valueOf(b.substring(8,10));
        if(mob<10&&dob<10){
            b = b.substring(0,5)+b.substring(6,8)+b.substring(9);
        }else if(mob<10){
            b = b.substring(0,5)+b.substring(6);
        }else if(dob<10){
            b = b.substring(0,8)+b.substring(9);
        }
        // Midnights of today and of the input day; comparing them tells whether the input fell
        // before today, whatever the elapsed seconds.
        float current_date = farmatTime(d1.substring(0,10)+" "+"00:00:00");
        float date = farmatTime(dateTime.substring(0,10)+" "+"00:00:00");
        int yeard1 = Integer.valueOf(d1.substring(0,4));

        int yeard2 = Integer.valueOf(dateTime.substring(0,4));
        // Seconds from the input to now; a future input gives a negative value, takes the first
        // branch and shows 刚刚.
        int time = (int) ((farmatTime(d1)/1000 - farmatTime(dateTime)/1000));//得到秒
        // Default label is the input's HH:mm, kept when no branch replaces it, such as same-day
        // inputs six or more hours old.
        result = dateTime.substring(11, 16);
        if (time < 60) {
            System.out.println("A");
            if(date<current_date){
                result = "昨天  "+result ;
            }else{
                result = "刚刚";
            }
        } else if (time < 60 * 60) {//得到的秒是否小于一小时
            System.out.println("B");
            if(date<current_date){
                result = "昨天  "+result ;
            }else {
                result = (time / 60) + "分钟前";
            }
        } else if (time < 60 * 60 * 24) {//得到的秒是否小于一天24小时
            System.out.println("C");
            int miduTime = (time / 60 / 60);
            if(date<current_date){
                result = "昨天  "+result ;
            }else{
                if(miduTime<6){
                    result = miduTime + "小时前";
                }
            }

        } else if (time / 60 / 60 < 24 * 2) {
            System.out.println("D");
            // k counts calendar days between the two midnights, so month boundaries are handled.
            int k = Math.round((current_date - date) / ONE_DAY);
            if(k==1){
                result = "昨天  "+result ;
            }else{
                result = "前天  "+result ;
            }
        } else if (time / 60 / 60 < 24 * 7.5) {
            System.out.println("E");
            int k = Math.round((current_date - date) / ONE_DAY);
            if(k==2){
                result = "前天  "+result ;
            }else{
                if(yeard2<yeard1){
                    result = b+result ;
                }else{
                    result = a+result ;
                }

            }

        } else {
            System.out.println("F");
            if(yeard2<yeard1){
                result = b+result ;
            }else{
                result = a+result ;
            }

        }
        if(result==null){
            result = dateTime ;
        }

        return result;
    }
    /**
     * currentTime is moved back to today's start; at or after it is 今天, including future times,
     * then 昨天 and 前天 for the two preceding 24-hour spans, else yyyy-MM-dd.
     */
    public static String formatTimeStamp(long timestamp) {
        long currentTime = System.currentTimeMillis();
        Date today = new Date(currentTime);
        currentTime -= (today.getHours() * 60 * 60 + today.getMinutes() * 60 + today.getSeconds()) * 1000;
        if (timestamp >= currentTime) {
            return "今天";
        }else if(timestamp >= currentTime - 24 * 60 * 60 * 1000){
            return "昨天";
        }else if(timestamp >= currentTime - 2 * 24 * 60 * 60 * 1000){
            return "前天";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timestamp);
        return format.format(date);
    }

    /**
     * Values from 10^9 to below 10^12 count as seconds and get "000" appended. One or two whole
     * days give N天前, less gives hours, minutes or 刚刚 (future times too), three days or more the
     * date. Non-numeric input throws NumberFormatException.
     */
    public static String getTimeStateNew(String time){
        String s1 = time;
        if(Long.valueOf(s1) / Long.valueOf("1000000000000") < 1 && Long.valueOf(s1) / Long.valueOf("1000000000") >= 1){
            s1 = s1 + "000";
        }
        Timestamp timestamp = new Timestamp(Long.valueOf(s1));
        Timestamp currentTime = new Timestamp(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long d = (currentTime.getTime() - timestamp.getTime());
        if(d / ONE_DAY < 3){
            if(d / ONE_DAY <= 2 && d / ONE_DAY >= 1){
                return (d / ONE_DAY) + ONE_DAY_AGO;
            }else if(d / ONE_HOUR >= 1){
                return (d / ONE_HOUR) + ONE_HOUR_AGO;
            }else if(d / ONE_MINUTE >= 1){
                return (d / ONE_MINUTE) + ONE_MINUTE_AGO;
            }else {
                return "刚刚";
            }
        }else {
            return sdf.format(timestamp);
        }

    }

    /**
     * Returns the first threshold unit that fits, never below 1: 200 days gives 6月前, while 340
     * days passes the 336-day month limit, toYears gives 0, so 1年前.
     */
    public static String format(long ssss) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long times = new Long(ssss);
        Date date = new Date(times);

        long delta = new Date().getTime() - date.getTime();
        if (delta < 1L * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            return (seconds <= 0 ? 1 : seconds) + "秒前";
        }
        if (delta < 60L * ONE_MINUTE) {
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + "分钟前";
        }
        if (delta < 24L * ONE_HOUR) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + "小时前";
        }
        if (delta < 48L * ONE_HOUR) {
            return "昨天" ;
        }
        if (delta < 30L * ONE_DAY) {
            long days = toDays(delta);
            return (days <= 0 ? 1 : days) + "天前";
        }
        if (delta < 12L * 4L * ONE_WEEK) {
            long months = toMonths(delta);
            return (months <= 0 ? 1 : months) + "月前";
        } else {
            long years = toYears(delta);
            return (years <= 0 ? 1 : years) + "年前";
        }


    }

    /**
     * Each conversion divides the previous whole unit, so all truncate; months are 30 days, years
     * 365.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60;
    }

    private static long toDays(long date) {
        return toHours(date) / 24;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30;
    }

    private static long toYears(long date) {
        return toDays(date) / 365;
    }

    /**
     * getTime(String) only passes strings built from values sdf1 produced or parsed with this
     * pattern.
     */
    private static Long farmatTime(String date) {
        Date time = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = Date(dateFormat.parse(date));// 将字符串转换为date类型
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time.getTime();
    }

    private static Date Date(Date date) {
        return new Date(date.getTime());
    }

}
