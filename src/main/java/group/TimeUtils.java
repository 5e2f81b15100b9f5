/*
 * Formats a count of seconds as days, hours, minutes and seconds with Chinese unit labels.
 */
package group;

public class TimeUtils {

    /**
     * 获取剩余时间
     */
    public static String getRestTime(long time){
        long day,hour,min,second,rest;

        // For example, 90061 seconds gives 1 day with 3661 left over, which becomes 1天1时1分1秒.
        day = time / 3600 / 24;
        rest = time % (3600 * 24);
        hour = rest / 3600;
        rest = rest % 3600;
        min = rest / 60;
        second = rest % 60;

        return day == 0 ? day +"天"+hour+"时"+min+"分"+ second+"秒" : day +"天"+hour+"时"+min+"分"+ second+"秒";
    }
}
