/*
 * Plain data holder for one entry in the more-apps list: an icon, name, package and URL string,
 * each read and written through its own getter and setter.
 */
package seltanex.gbversion.gbtool.ads;

import androidx.annotation.Keep;

@Keep
public class Model_MoreApps {

    private String app_icon;
    private String app_name;
    private String app_package;
    private String app_url;

    public String getApp_icon() {
        return app_icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_package() {
        return app_package;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }
}
