/*
 * Wraps an UpdateUserProfile object so that Gson writes it under the JSON key "profile", next to
 * the fields inherited from BaseRequestWithUuid.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.user;

import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid;
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserProfileRequest extends BaseRequestWithUuid {

    @Expose
    @SerializedName(value = "profile")
    private UpdateUserProfile updateUserProfile;

    public UpdateUserProfileRequest(UpdateUserProfile updateUserProfile) {
        this.updateUserProfile = updateUserProfile;
    }

    public UpdateUserProfile getUpdateUserProfile() {
        return updateUserProfile;
    }

    public void setUpdateUserProfile(UpdateUserProfile updateUserProfile) {
        this.updateUserProfile = updateUserProfile;
    }
}
