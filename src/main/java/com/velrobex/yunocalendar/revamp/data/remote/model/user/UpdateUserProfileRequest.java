package com.velrobex.yunocalendar.revamp.data.remote.model.user;

import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid;
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile;

import qi.a_2;
import qi.c_2;

/**
 * Wraps one profile object. The constructor and setter store null without checks.
 */
public class UpdateUserProfileRequest extends BaseRequestWithUuid {

    /**
     * The annotation carries "profile", not the field name.
     */
    @a_2
    @c_2(value = "profile")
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
