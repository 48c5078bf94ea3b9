/*
 * Holds flags and counts that Gson reads from JSON, each field filled from the key named in its
 * @SerializedName. Other code reads them through getters and changes them through setters. No
 * method checks or computes anything: each getter returns its field as stored and each setter
 * overwrites it. Boxed Boolean and Integer fields stay null when their key is missing from the
 * JSON. The three int fields stay 0 in that case, so callers must null-check only the boxed ones
 * before unboxing.
 */
package com.prisanex.mangawalls.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSettings {

    /**
     * Keys are matched character for character, odd spellings included. If a key in the JSON
     * differs from the string here, the field silently keeps its default and nothing signals the
     * mismatch.
     */
    @SerializedName("banner_quoteactivity")
    @Expose
    private Boolean bannerQuoteactivity;
    @SerializedName("intrestial_quoteactivity")
    @Expose
    private Boolean intrestialQuoteactivity;
    @SerializedName("banner_singleimagectivity")
    @Expose
    private Boolean bannerSingleimagectivity;
    @SerializedName("intrestial_singleimagectivity")
    @Expose
    private Boolean intrestialSingleimagectivity;

    /**
     * This count is boxed, so a missing key reads as null rather than 0. Comparing it with an int
     * unboxes it and throws NullPointerException in that case.
     */
    @SerializedName("max_intrestial_count")
    @Expose
    private Integer maxIntrestialCount;

    /**
     * This is a primitive int, so a missing key leaves it at 0. Callers cannot tell that apart
     * from a real count of zero.
     */
    @SerializedName("current_intrestial_shown_count")
    @Expose
    private int current_intrestial_shown_count;


    @SerializedName("rewarded_status")
    @Expose
    private Boolean rewarded_status;
    @SerializedName("rewarded_singleimagectivity")
    @Expose
    private Boolean rewarded_singleimagectivity;
    /**
     * Like the other int fields, it is 0 when absent. Nothing here checks its sign or range.
     */
    @SerializedName("rewarded_shown_after")
    @Expose
    private int rewarded_shown_after;

    @SerializedName("rewarded_app_exit")
    @Expose
    private Boolean rewarded_app_exit;

    @SerializedName("intrestial_app_exit")
    @Expose
    private Boolean intrestial_app_exit;


    @SerializedName("should_show_in_app_updates")
    @Expose
    private Boolean shouldShowInAppUpdates;

    @SerializedName("in_app_update_type_is_flexible")
    @Expose
    private Boolean inAppUpdateTypeIsFlexible;

    @SerializedName("show_rating_only_once")
    @Expose
    private Boolean showRatingOnlyOnce;

    @SerializedName("show_rating_dialouge")
    @Expose
    private Boolean showRatingDialouge;

    /**
     * This flag and the count below are read separately and nothing here ties them together. The
     * flag can be true while the count is null.
     */
    @SerializedName("show_rating_dialouge_after_x_img_dload")
    @Expose
    private Boolean showRatingDialougeAfterXImgDload;

    @SerializedName("show_rating_dialouge_after_x_img_dload_count")
    @Expose
    private Integer showRatingDialougeAfterXImgDloadCount;

    @SerializedName("reset_rating_dia")
    @Expose
    private Boolean resetRatingDia;

    @SerializedName("limit_intrestial_count")
    @Expose
    private Boolean limitIntrestialCount;

    /**
     * Returns the stored wrapper, which may be null.
     * Boolean.TRUE.equals(getLimitIntrestialCount()) treats a missing key as false without risking
     * an unboxing exception, and the same holds for every Boolean getter in this class.
     */
    public Boolean getLimitIntrestialCount() {
        return limitIntrestialCount;
    }

    public void setLimitIntrestialCount(Boolean limitIntrestialCount) {
        this.limitIntrestialCount = limitIntrestialCount;
    }

    /**
     * Returns null, not 0, when the key was absent, so check it before arithmetic or comparison
     * with the shown count.
     */
    public Integer getMaxIntrestialCount() {
        return maxIntrestialCount;
    }

    public void setMaxIntrestialCount(Integer maxIntrestialCount) {
        this.maxIntrestialCount = maxIntrestialCount;
    }

    public Boolean getShouldShowInAppUpdates() {
        return shouldShowInAppUpdates;
    }

    public void setShouldShowInAppUpdates(Boolean shouldShowInAppUpdates) {
        this.shouldShowInAppUpdates = shouldShowInAppUpdates;
    }

    public Boolean getInAppUpdateTypeIsFlexible() {
        return inAppUpdateTypeIsFlexible;
    }

    public void setInAppUpdateTypeIsFlexible(Boolean inAppUpdateTypeIsFlexible) {
        this.inAppUpdateTypeIsFlexible = inAppUpdateTypeIsFlexible;
    }

    public Boolean getShowRatingDialouge() {
        return showRatingDialouge;
    }

    public void setShowRatingDialouge(Boolean showRatingDialouge) {
        this.showRatingDialouge = showRatingDialouge;
    }

    public Boolean getShowRatingDialougeAfterXImgDload() {
        return showRatingDialougeAfterXImgDload;
    }

    public void setShowRatingDialougeAfterXImgDload(Boolean showRatingDialougeAfterXImgDload) {
        this.showRatingDialougeAfterXImgDload = showRatingDialougeAfterXImgDload;
    }

    public Integer getShowRatingDialougeAfterXImgDloadCount() {
        return showRatingDialougeAfterXImgDloadCount;
    }

    public void setShowRatingDialougeAfterXImgDloadCount(Integer showRatingDialougeAfterXImgDloadCount) {
        this.showRatingDialougeAfterXImgDloadCount = showRatingDialougeAfterXImgDloadCount;
    }

    public Boolean getResetRatingDia() {
        return resetRatingDia;
    }

    public void setResetRatingDia(Boolean resetRatingDia) {
        this.resetRatingDia = resetRatingDia;
    }

    public Boolean getShowRatingOnlyOnce() {
        return showRatingOnlyOnce;
    }

    public void setShowRatingOnlyOnce(Boolean showRatingOnlyOnce) {
        this.showRatingOnlyOnce = showRatingOnlyOnce;
    }

    public Boolean getRewarded_app_exit() {
        return rewarded_app_exit;
    }

    public void setRewarded_app_exit(Boolean rewarded_app_exit) {
        this.rewarded_app_exit = rewarded_app_exit;
    }

    public Boolean getRewarded_singleimagectivity() {
        return rewarded_singleimagectivity;
    }

    public void setRewarded_singleimagectivity(Boolean rewarded_singleimagectivity) {
        this.rewarded_singleimagectivity = rewarded_singleimagectivity;
    }

    public Boolean getRewarded_status() {
        return rewarded_status;
    }

    public void setRewarded_status(Boolean rewarded_status) {
        this.rewarded_status = rewarded_status;
    }

    /**
     * Unlike the Boolean and Integer getters, this never returns null. A missing key and an
     * explicit 0 look the same to callers.
     */
    public int getRewarded_shown_after() {
        return rewarded_shown_after;
    }

    public void setRewarded_shown_after(int rewarded_shown_after) {
        this.rewarded_shown_after = rewarded_shown_after;
    }

    public int getCurrent_intrestial_shown_count() {
        return current_intrestial_shown_count;
    }

    /**
     * Accepts any int, negative included. Nothing here bounds it by getMaxIntrestialCount or
     * getLimitIntrestialCount, so any such limit must be enforced by the caller.
     */
    public void setCurrent_intrestial_shown_count(int current_intrestial_shown_count) {
        this.current_intrestial_shown_count = current_intrestial_shown_count;
    }

    public Boolean getIntrestial_app_exit() {
        return intrestial_app_exit;
    }

    public void setIntrestial_app_exit(Boolean intrestial_app_exit) {
        this.intrestial_app_exit = intrestial_app_exit;
    }

    public Boolean getBannerQuoteactivity() {
        return bannerQuoteactivity;
    }

    public void setBannerQuoteactivity(Boolean bannerQuoteactivity) {
        this.bannerQuoteactivity = bannerQuoteactivity;
    }

    public Boolean getIntrestialQuoteactivity() {
        return intrestialQuoteactivity;
    }

    public void setIntrestialQuoteactivity(Boolean intrestialQuoteactivity) {
        this.intrestialQuoteactivity = intrestialQuoteactivity;
    }

    public Boolean getBannerSingleimagectivity() {
        return bannerSingleimagectivity;
    }

    public void setBannerSingleimagectivity(Boolean bannerSingleimagectivity) {
        this.bannerSingleimagectivity = bannerSingleimagectivity;
    }

    public Boolean getIntrestialSingleimagectivity() {
        return intrestialSingleimagectivity;
    }

    public void setIntrestialSingleimagectivity(Boolean intrestialSingleimagectivity) {
        this.intrestialSingleimagectivity = intrestialSingleimagectivity;
    }
}
