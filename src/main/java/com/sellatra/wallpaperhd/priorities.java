/*
 * Parses one comma-separated line into ad placement settings: six whole numbers (show limit,
 * delay, click limit, level, frequency, days), then a network name and an ad id. Spaces are
 * removed from every value before it is used. If the line has fewer than eight parts, or any of
 * the first six is not a long, every number is 0 and both strings are empty.
 */
package com.sellatra.wallpaperhd;

public class priorities {

    long showLimit, delay, clickLimit, level, frequency, days;
    String network, adId;

    public priorities(String line) {
        // String.split drops trailing empty parts, so "1,2,3,4,5,6,admob," yields seven parts and
        // takes the outer fallback.
        String[] s = line.split("[,]");

        // Parts past the eighth are ignored; only the first six are checked as numbers, while
        // parts 6 and 7 may hold any text.
        if (s.length>7) {
            if (isNumeric(s[0].replace(" ","")) && isNumeric(s[1].replace(" ","")) && isNumeric(s[2].replace(" ","")) && isNumeric(s[3].replace(" ","")) && isNumeric(s[4].replace(" ","")) && isNumeric(s[5].replace(" ",""))) {
                showLimit = Long.parseLong(s[0].replace(" ",""));
                delay = Long.parseLong(s[1].replace(" ",""));
                clickLimit = Long.parseLong(s[2].replace(" ",""));
                level = Long.parseLong(s[3].replace(" ",""));
                frequency = Long.parseLong(s[4].replace(" ",""));
                // A parsed line never keeps frequency below 1, e.g. "1,2,3,4,0,6,Abc,x" gives
                // frequency 1 and network "abc". The fallback branches still leave it 0.
                if (frequency<1) {
                    frequency = 1;
                }
                days = Long.parseLong(s[5].replace(" ",""));
                // Lowercasing the network here matches setNetwork in technical, which also
                // lowercases before comparing.
                network = s[6].replace(" ","").toLowerCase();
                adId = s[7].replace(" ","");
            }else {
                showLimit = 0;
                delay = 0;
                clickLimit = 0;
                level = 0;
                frequency = 0;
                days = 0;
                network = "";
                adId = "";
            }
        }else {
            showLimit = 0;
            delay = 0;
            clickLimit = 0;
            level = 0;
            frequency = 0;
            days = 0;
            network = "";
            adId = "";
        }
    }

    /**
     * Returns true exactly when Long.parseLong accepts the text, so a sign such as "-3" passes,
     * while an empty string or a value beyond the long range returns false.
     */
    public boolean isNumeric(String value){

        try {
            Long.parseLong(value);
            return true;
        }catch (NumberFormatException e) {
            return  false;
        }
    }
}
