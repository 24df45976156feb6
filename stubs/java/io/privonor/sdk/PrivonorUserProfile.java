// Stand-in for the offerwall SDK's user profile (io.privonor.sdk.PrivonorUserProfile).
package io.privonor.sdk;

import java.util.Date;

public class PrivonorUserProfile {
    public final PrivonorGender gender;
    public final Date birthday;

    public PrivonorUserProfile(PrivonorGender gender, Date birthday) {
        this.gender = gender;
        this.birthday = birthday;
    }
}
