/*
 * Carries one wallpaper record parsed by Gson: a filename, an extension and a value read from the
 * JSON key "wallpapers", each returned and replaced unchanged by its getter and setter.
 */
package com.prisanex.mangawalls.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WallpaperFile {
    @SerializedName("filename")
    @Expose
    private String filename;
    /**
     * The field name differs from its key, so getQuoteimage returns the "wallpapers" value.
     */
    @SerializedName("wallpapers")
    @Expose
    private String quoteimage;

    @SerializedName("ext")
    @Expose
    private String ext;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getfilename() {
        return filename;
    }

    public void setfilename(String filename) {
        this.filename = filename;
    }

    public String getQuoteimage() {
        return quoteimage;
    }

    public void setQuoteimage(String quoteimage) {
        this.quoteimage = quoteimage;
    }
}
