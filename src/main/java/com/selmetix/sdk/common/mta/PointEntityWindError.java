/*
 * Adds an error message to the wind tracking record and offers two WindError factories that build
 * records with ac_type "7", a category, a sub-category and the message.
 */
package com.selmetix.sdk.common.mta;

public final  class PointEntityWindError extends PointEntityWind {
    private String error_message;
    /**
     * The int overload turns sub_category into decimal text with String.valueOf, so 3 is stored as
     * "3"; otherwise both overloads set the same fields and leave adtype and placement id unset.
     */
    public static PointEntityWindError WindError(String category,int sub_category ,String error_message) {
        PointEntityWindError pointEntityError = new PointEntityWindError();
        pointEntityError.setAc_type("7");
        pointEntityError.setCategory(category);
        pointEntityError.setSub_category(String.valueOf(sub_category));
        pointEntityError.setError_message(error_message);
        return pointEntityError;
    }
    public static PointEntityWindError WindError(String category,String sub_category ,String error_message) {
        PointEntityWindError pointEntityError = new PointEntityWindError();
        pointEntityError.setAc_type("7");
        pointEntityError.setCategory(category);
        pointEntityError.setSub_category(sub_category);
        pointEntityError.setError_message(error_message);
        return pointEntityError;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }
}
