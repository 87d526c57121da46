/*
 * Gson model of one found post. Each field is filled from the JSON key of the same name or from
 * its SerializedName key. An absent key leaves the field null, or 0 for templateId.
 */
package com.obrizo.apimodel;

import com.google.gson.annotations.SerializedName;

/** One posted notice, in the form names of GetDataInterface.savePost, with its photo's URL. */
public class Datum {
    private String name;
    @SerializedName("date_time")
    private String dateTime;
    private String notice;
    private String address;
    private String phone;
    @SerializedName("alternate_no")
    private String alternateNo;
    @SerializedName("vineet_name")
    private String vineetName;
    @SerializedName("family_name")
    private String familyName;
    @SerializedName("template_id")
    private int templateId;
    @SerializedName("photo_path")
    private String photoPath;

    public String getName() {
        return name;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getNotice() {
        return notice;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getAlternateNo() {
        return alternateNo;
    }

    public String getVineetName() {
        return vineetName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
