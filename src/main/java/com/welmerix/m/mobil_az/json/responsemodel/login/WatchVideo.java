/*
 * Holds a video's url and thumbnail strings read from the matching JSON keys. Its setters return
 * this for chaining.
 */
package com.welmerix.m.mobil_az.json.responsemodel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WatchVideo {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    public String getUrl() {
        return url;
    }

    public WatchVideo setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public WatchVideo setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

}
