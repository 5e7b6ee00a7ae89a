/*
 * Holds a birthday response parsed by Gson. The top-level object keeps the list found under
 * "Birthday_Detail", and each item is a BirthdayDetail whose string fields take the JSON keys
 * named in their @SerializedName annotations. Every with... method assigns one field and returns
 * the same object, so values can be set in a single chained expression. @Expose only has an effect
 * when the Gson instance is built to exclude fields without that annotation.
 */
package com.pelsator.gnanyog.activitys;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrithdayPoJO {

    /**
     * Stays null when the response has no "Birthday_Detail" key, so readers must check for null
     * before iterating.
     */
    @SerializedName("Birthday_Detail")
    @Expose
    public List<BirthdayDetail> birthdayDetail = null;

    /**
     * Sets the list by reference and returns this object for chaining.
     */
    public BrithdayPoJO withBirthdayDetail(List<BirthdayDetail> birthdayDetail) {
        this.birthdayDetail = birthdayDetail;
        return this;
    }

    /**
     * One student record. It is a non-static inner class, so Java code creating one needs an
     * enclosing BrithdayPoJO instance, as in outer.new BirthdayDetail().
     */
    public class BirthdayDetail {

        /**
         * Kept as the raw text sent by the server; nothing here parses it as a date.
         */
        @SerializedName("Dob")
        @Expose
        public String dob;
        /**
         * Named with a capital letter to match its key; the birthday adapter compares it with
         * "NILKANTH" and "ANUJA" to choose a font, and any other value means the default font.
         */
        @SerializedName("LanguageFont")
        @Expose
        public String LanguageFont;
        /**
         * The student name, bound to the name text of each birthday row.
         */
        @SerializedName("S_Name")
        @Expose
        public String sName;
        @SerializedName("std")
        @Expose
        public String std;
        @SerializedName("Div")
        @Expose
        public String div;
        @SerializedName("Rollno")
        @Expose
        public String rollno;
        @SerializedName("Mobile")
        @Expose
        public String mobile;
        @SerializedName("Address")
        @Expose
        public String address;
        @SerializedName("AdharDies")
        @Expose
        public String adharDies;
        @SerializedName("Adharno")
        @Expose
        public String adharno;
        @SerializedName("Mobile1")
        @Expose
        public String mobile1;
        @SerializedName("M_Name")
        @Expose
        public String mName;
        @SerializedName("B_Place")
        @Expose
        public String bPlace;
        @SerializedName("Category")
        @Expose
        public String category;
        @SerializedName("LastSchool")
        @Expose
        public String lastSchool;
        /**
         * Holds only a file name; the birthday adapter prefixes the folder path before loading it.
         */
        @SerializedName("Image")
        @Expose
        public String image;

        /**
         * Every with... method below follows the same rule: it overwrites one field, null
         * included, and returns this same BirthdayDetail so calls can be chained.
         */
        public BirthdayDetail withDob(String dob) {
            this.dob = dob;
            return this;
        }

        public BirthdayDetail withSName(String sName) {
            this.sName = sName;
            return this;
        }

        public BirthdayDetail withStd(String std) {
            this.std = std;
            return this;
        }

        public BirthdayDetail withDiv(String div) {
            this.div = div;
            return this;
        }

        public BirthdayDetail withRollno(String rollno) {
            this.rollno = rollno;
            return this;
        }

        public BirthdayDetail withMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public BirthdayDetail withAddress(String address) {
            this.address = address;
            return this;
        }

        public BirthdayDetail withAdharDies(String adharDies) {
            this.adharDies = adharDies;
            return this;
        }

        public BirthdayDetail withAdharno(String adharno) {
            this.adharno = adharno;
            return this;
        }

        public BirthdayDetail withMobile1(String mobile1) {
            this.mobile1 = mobile1;
            return this;
        }

        public BirthdayDetail withMName(String mName) {
            this.mName = mName;
            return this;
        }

        public BirthdayDetail withBPlace(String bPlace) {
            this.bPlace = bPlace;
            return this;
        }

        public BirthdayDetail withCategory(String category) {
            this.category = category;
            return this;
        }

        public BirthdayDetail withLastSchool(String lastSchool) {
            this.lastSchool = lastSchool;
            return this;
        }

        /**
         * Sets the value the adapter uses for its font choice; passing null leads to the default
         * font there.
         */
        public BirthdayDetail withLanguageFont(String LanguageFont) {
            this.LanguageFont = LanguageFont;
            return this;
        }

        public BirthdayDetail withImage(String image) {
            this.image = image;
            return this;
        }



    }
    }
