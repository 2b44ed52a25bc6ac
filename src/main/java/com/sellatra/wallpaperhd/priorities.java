package com.sellatra.wallpaperhd;

/**
 * Parses one comma-separated line of at least eight fields. A shorter line, or one failing the
 * checks, leaves every number 0 and both strings empty.
 */
public class priorities {

    long appendices, attractive, johnny, laps, tackles, poverty;
    String budget, saatvik;

    public priorities(String line) {
        String[] s = line.split("[,]");

        if (s.length>7) {
            // Each field has every space removed, not just the ends, so " 1 2" is read as 12.
            if (isNumeric(s[0].replace(" ","")) && isNumeric(s[1].replace(" ","")) && isNumeric(s[2].replace(" ","")) && isNumeric(s[3].replace(" ","")) && isNumeric(s[4].replace(" ","")) && isNumeric(s[5].replace(" ",""))) {
                appendices = Long.parseLong(s[0].replace(" ",""));
                attractive = Long.parseLong(s[1].replace(" ",""));
                johnny = Long.parseLong(s[2].replace(" ",""));
                laps = Long.parseLong(s[3].replace(" ",""));
                tackles = Long.parseLong(s[4].replace(" ",""));
                // A parsed line never keeps tackles below 1, e.g. "1,2,3,4,0,6,Abc,x" gives
                // tackles 1 and budget "abc". The fallback branches still leave it 0.
                if (tackles<1) {
                    tackles = 1;
                }
                poverty = Long.parseLong(s[5].replace(" ",""));
                budget = s[6].replace(" ","").toLowerCase();
                saatvik = s[7].replace(" ","");
            }else {
                appendices = 0;
                attractive = 0;
                johnny = 0;
                laps = 0;
                tackles = 0;
                poverty = 0;
                budget = "";
                saatvik = "";
            }
        }else {
            appendices = 0;
            attractive = 0;
            johnny = 0;
            laps = 0;
            tackles = 0;
            poverty = 0;
            budget = "";
            saatvik = "";
        }
    }

    /**
     * Accepts whatever Long.parseLong accepts, including a leading sign. Rejects the empty string
     * and values outside the long range.
     */
    public boolean isNumeric(String value){

        try {
            long ab = Long.parseLong(value);
            return true;
        }catch (NumberFormatException e) {
            return  false;
        }
    }
}
