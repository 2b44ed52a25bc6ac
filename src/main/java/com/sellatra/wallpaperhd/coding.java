package com.sellatra.wallpaperhd;

/**
 * The versioned config kept on the server: exploring is its version, intrusion the config.
 */
public class coding {

    public long exploring;
    public convince intrusion;
}
