package com.sellatra.wallpaperhd;

/**
 * The ad config that storeDefaultConfig() and uploadDefaultConfig() fill, stored as JSON under
 * "systems" and on the server. The field names are the stored names.
 */
public class convince {

    public long banana, airways, johnston, taral, fuzzy;
    public String corporate, bulbs, fucked, presidents;
    public String ayyapan11, ayyapan12, ayyapan21, ayyapan22, ayyapan31, ayyapan32, ayyapan41, ayyapan42;
}
