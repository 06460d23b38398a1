package com.thl.framework;

/**
 * App settings. BASE_URL is the app's server; UMeng stays off while UMengAppKey is empty.
 */
public class ConstantConfig {
    public static String BASE_URL = "http://localhost:8089/";
    public static String UMengAppKey = "";
    public static String UMengAppSecret = "";
}
