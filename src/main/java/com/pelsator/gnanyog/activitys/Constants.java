package com.pelsator.gnanyog.activitys;

public class Constants {
    // "Yes" when the school allows gallery images to be downloaded (set by CelebImageActivity)
    public static String allowDownload = "No";
}
