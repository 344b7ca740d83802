// Stand-in for FIDO2's GoogleThirdPartyPaymentExtension (play-services-fido): the third-party payment flag.
package com.google.android.gms.fido.fido2.api.common;

public final class GoogleThirdPartyPaymentExtension {
    public final boolean thirdPartyPayment;

    public GoogleThirdPartyPaymentExtension(boolean thirdPartyPayment) {
        this.thirdPartyPayment = thirdPartyPayment;
    }
}
