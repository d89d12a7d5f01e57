/*
 * Kind and category fields shared by tracking points; Gson writes them into each point's JSON
 * along with the subclass fields when commit serializes it.
 */
package com.selmetix.sdk.common.mta;

/**
 * What every tracking point has: its kind and category.
 */
public class PointEntityCommon {
    private String ac_type;
    private String category;
    private String sub_category;

    public void setAc_type(String ac_type) {
        this.ac_type = ac_type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }
}
