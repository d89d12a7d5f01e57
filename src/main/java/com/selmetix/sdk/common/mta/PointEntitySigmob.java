package com.selmetix.sdk.common.mta;

import java.util.List;

/** A tracking point of the SDK's own ads. */
public class PointEntitySigmob extends PointEntityBase {
    /**
     * Serialized with the inherited fields, under these names.
     */
    private List<String> permission;
    private String request_id;

    public void setPermission(List<String> permission) {
        this.permission = permission;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
